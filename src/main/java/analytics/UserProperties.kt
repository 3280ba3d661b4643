package analytics

import java.time.LocalDateTime

/**
 * The user properties sent to analytics: account type, the permissions, notifications and
 * integrations the user has on, the care company, and (filled in later from the session) the
 * number of sessions and the first login date.
 */
data class UserProperties @JvmOverloads constructor(
    @JvmField val accountType: String,
    @JvmField val permissions: List<String>,
    @JvmField val notifications: List<String>,
    @JvmField val integrations: List<String>,
    @JvmField val careCompanyName: String?,
    @JvmField val numberOfDays: Int? = null,
    @JvmField val firstLoginDate: LocalDateTime? = null
)
