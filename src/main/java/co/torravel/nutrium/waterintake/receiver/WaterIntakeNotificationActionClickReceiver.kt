/*
 * Handles a tap on the water intake notification's action. The notification is always dismissed.
 * When the intent carries a positive quantity, the tap is also logged to analytics and a water
 * intake entry is queued for the current time.
 */
package co.torravel.nutrium.waterintake.receiver

import app.analytics.AnalyticsLogger
import android.content.Context
import android.content.Intent
import androidx.core.app.NotificationManagerCompat
import analytics.EventPropertiesWithoutValue
import java.time.LocalDateTime
import javax.inject.Inject
import receiver.BaseBroadcastReceiver
import app.callback.MeasurementHelper.logAnalyticsEvent as logFeatureEvent
import app.work2.ReminderRepository

class WaterIntakeNotificationActionClickReceiver: BaseBroadcastReceiver() {

	@Inject lateinit var notificationManager: NotificationManagerCompat
	@Inject lateinit var workerBuilderManager: ReminderRepository
	@Inject lateinit var analyticsService: AnalyticsLogger

	override fun onReceive(context: Context, receivedIntent: Intent) {
		super.onReceive(context, receivedIntent)

		// This is the same tag and id the water intake notification is posted with, so it is
		// removed whatever the quantity.
		notificationManager.cancel("water_intake_notification", 97070012)

		// A missing extra reads as -1, so an absent, zero or negative quantity only dismisses the
		// notification.
		val quantity = receivedIntent.getFloatExtra("param_quantity", -1.0f)
		if (quantity > 0.0f) {
			analyticsService.logEvent("click_notification_action", EventPropertiesWithoutValue("notifications", "register_water_intake"))
			logFeatureEvent("water_intake", null, "patient_water_intake_reminder_notification", analyticsService, "click_submit_add_water_intake")

			workerBuilderManager.enqueueWaterIntakeLog(LocalDateTime.now(), quantity).enqueue()
		}
	}
}
