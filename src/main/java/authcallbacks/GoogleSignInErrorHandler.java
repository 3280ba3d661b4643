/*
 * Maps the error of a Google sign-in Single. An error that the repository's isSessionExpired check
 * matches is swapped for UnauthorizedGoogleAccountException, and the rest are re-emitted
 * unchanged. The result is always Single.error, so no error ever becomes an account and
 * credentials pair.
 */
package authcallbacks;

import account.model.AccountModel;

import androidx.core.util.Pair;

import app.session.SessionCredentials;

import auth.AccountAuthRepository;

import co.torravel.nutrium.account.exceptions.UnauthorizedGoogleAccountException;

import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.SingleSource;
import io.reactivex.rxjava3.functions.Function;

/**
 * A Google account that the server does not know fails with UnauthorizedGoogleAccountException;
 * other errors pass unchanged.
 */
public final class GoogleSignInErrorHandler
        implements Function<Throwable, SingleSource<? extends Pair<AccountModel, SessionCredentials>>> {
    public final AccountAuthRepository repository;
    public final int kind;

    public GoogleSignInErrorHandler(AccountAuthRepository repository, int kind) {
        this.repository = repository;
        this.kind = kind;
    }

    @Override
    public SingleSource<? extends Pair<AccountModel, SessionCredentials>> apply(Throwable error) {
        if (repository.isSessionExpired(error)) {
            // Callers learn of this case only from the exception type, because the original error
            // is not passed on.
            error = new UnauthorizedGoogleAccountException();
        }
        return Single.error(error);
    }
}
