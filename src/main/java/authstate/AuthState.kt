package authstate

/**
 * The signed-in state that a new request of the auth service starts from: the account's email
 * (uid) and its refresh token.
 */
class AuthState(
    @JvmField val uid: String?,
    @JvmField val refreshToken: String?,
)
