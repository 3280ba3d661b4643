package analytics

/**
 * The user traits known from the account type alone: user properties of that type with no
 * permissions, notifications, integrations or care company yet.
 */
fun UserTraits(accountType: String): UserProperties =
    UserProperties(accountType, emptyList(), emptyList(), emptyList(), null)
