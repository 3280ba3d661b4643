/*
 * Error step of a sign-in by link token: an error the repository judges a session expiry becomes
 * UnauthorizedTokenException, and every error goes out again as a failed Single. The chain still
 * fails, but callers can tell a refused token from other failures.
 */
package tokensignin;

import account.model.AccountModel;

import androidx.core.util.Pair;

import app.session.SessionCredentials;

import auth.AccountAuthRepository;

import co.torravel.nutrium.account.exceptions.UnauthorizedTokenException;

import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.SingleSource;
import io.reactivex.rxjava3.functions.Function;

/**
 * A sign-in with a link's token that the server refuses fails with UnauthorizedTokenException;
 * other errors pass unchanged.
 */
public final class TokenSignInErrorHandler
        implements Function<Throwable, SingleSource<? extends Pair<AccountModel, SessionCredentials>>> {
    public final AccountAuthRepository repository;
    public final int kind;

    public TokenSignInErrorHandler(AccountAuthRepository repository, int kind) {
        this.repository = repository;
        this.kind = kind;
    }

    @Override
    public SingleSource<? extends Pair<AccountModel, SessionCredentials>> apply(Throwable error) {
        if (repository.isSessionExpired(error)) {
            // The original throwable is dropped here, so its message and cause do not reach
            // subscribers.
            error = new UnauthorizedTokenException();
        }
        // Never recovers to a value.
        return Single.error(error);
    }
}
