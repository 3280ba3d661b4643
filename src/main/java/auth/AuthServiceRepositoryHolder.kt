package auth

import authstate.AuthState
import co.torravel.nutrium.account.network.AccountResponse
import co.torravel.nutrium.account.network.AuthService
import io.reactivex.rxjava3.core.Single
import retrofit2.Response

/**
 * Holds the request that renews the session from an [AuthState] (auth.DispatchingCallback kind 0
 * runs it for each state it gets).
 */
class AuthServiceRepositoryHolder(
    @JvmField val authService: AuthStateRequest,
)

/** The renewal request of one auth state: the account refresh call of [AuthService]. */
class AuthStateRequest(
    private val service: AuthService,
    private val state: () -> AuthState,
) {
    fun request(): Single<Response<AccountResponse>> =
        state().let { service.refresh(it.refreshToken, it.uid) }
}
