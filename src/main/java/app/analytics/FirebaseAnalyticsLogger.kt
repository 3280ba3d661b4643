/*
 * Forwards account properties and named events to Firebase Analytics. setUserProperties turns each
 * property into a string, joining lists with commas and writing empty strings for missing values.
 * The Completable overload sets the analytics user id and then runs that method with the session
 * count as the day count, but only once it is subscribed. logEvent packs the event's category,
 * optional label, typed value and optional source into one Bundle and logs it under the given
 * name.
 */
package app.analytics

import android.os.Bundle
import analytics.EventProperties
import analytics.UserProperties
import com.google.firebase.analytics.FirebaseAnalytics
import io.reactivex.rxjava3.core.Completable
import java.time.ZoneId
import java.time.format.DateTimeFormatter

class FirebaseAnalyticsLogger(
    val firebaseAnalytics: FirebaseAnalytics
) : AnalyticsLogger {

    override fun setUserProperties(userProperties: UserProperties) {
        firebaseAnalytics.apply {
            setUserProperty("account_type", userProperties.accountType)
            // Lists are joined with a bare comma and no space, so an empty list is stored as an
            // empty string.
            setUserProperty("permission", userProperties.permissions.joinToString(","))
            setUserProperty("notifications", userProperties.notifications.joinToString(","))
            setUserProperty("integration", userProperties.integrations.joinToString(","))
            setUserProperty("number_of_days", userProperties.numberOfDays?.toString().orEmpty())
            setUserProperty("nutrium_care_company", userProperties.careCompanyName.orEmpty())
            // The date is placed in the device's default zone and formatted with ISO_DATE_TIME, so
            // the text carries that zone's offset; a null date gives an empty string.
            setUserProperty("first_login_date", userProperties.firstLoginDate?.atZone(ZoneId.systemDefault())?.toOffsetDateTime()?.format(
                DateTimeFormatter.ISO_DATE_TIME) ?: "")
        }
    }

    /**
     * Also makes the account id the analytics user id (none when it is null).
     */
    override fun setUserProperties(accountId: Long?, userProperties: UserProperties, sessionCount: Int): Completable =
        Completable.fromAction {
            firebaseAnalytics.setUserId(accountId?.toString())
            setUserProperties(userProperties.copy(numberOfDays = sessionCount))
        }

    override fun logLogin(bundle: Bundle) {
        // logs the event directly through the SDK's internal client
        firebaseAnalytics.logEvent("login", bundle)
    }

    override fun <T> logEvent(name: String, event: EventProperties<T>) {
        Bundle().apply {
            putString("category", event.getCategory())
            event.getLabel()?.let { putString("label", it) }
            // A value of any other type, such as Boolean, matches no branch and is left out of the
            // bundle.
            when (val rawValue = event.value) {
                is Int -> putInt("value", rawValue)
                is Long -> putLong("value", rawValue)
                is Float -> putFloat("value", rawValue)
                is Double -> putDouble("value", rawValue)
                is Byte -> putByte("value", rawValue)
                is String -> putString("value", rawValue)
                null -> Unit
            }
            event.getSource()?.let { putString("source", it) }
        }.let {
            firebaseAnalytics.logEvent(name, it)
        }
    }
}
