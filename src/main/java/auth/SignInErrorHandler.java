/*
 * Works as the error mapper of an email and password sign-in Single, fitting RxJava's
 * onErrorResumeNext. An error that the repository's isSessionExpired check matches becomes
 * UnauthorizedEmailAndPasswordException, and every error still ends the stream as an error.
 */
package auth;

import account.model.AccountModel;

import androidx.core.util.Pair;

import app.session.SessionCredentials;

import co.torravel.nutrium.account.exceptions.UnauthorizedEmailAndPasswordException;

import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.SingleSource;
import io.reactivex.rxjava3.functions.Function;

/**
 * An email and password sign-in that the server refuses fails with
 * UnauthorizedEmailAndPasswordException; other errors pass unchanged.
 */
public final class SignInErrorHandler
        implements Function<Throwable, SingleSource<? extends Pair<AccountModel, SessionCredentials>>> {
    public final AccountAuthRepository repository;
    public final int kind;

    public SignInErrorHandler(AccountAuthRepository repository, int kind) {
        this.repository = repository;
        this.kind = kind;
    }

    @Override
    public SingleSource<? extends Pair<AccountModel, SessionCredentials>> apply(Throwable error) {
        if (repository.isSessionExpired(error)) {
            // The original error is not handed to the replacement, so its message does not carry
            // on.
            error = new UnauthorizedEmailAndPasswordException();
        }
        return Single.error(error);
    }
}
