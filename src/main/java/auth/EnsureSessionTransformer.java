package auth;

import account.model.AccountModel;

import androidx.core.util.Pair;

import app.session.SessionCredentials;

import co.torravel.nutrium.account.network.AccountResponse;

import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.SingleSource;
import io.reactivex.rxjava3.core.SingleTransformer;

import retrofit2.Response;

/**
 * Turns a sign-in answer into the signed-in account with its session credentials (or the error the
 * answer stands for), through AccountAuthRepository.ensureSession.
 */
public final class EnsureSessionTransformer
        implements SingleTransformer<Response<AccountResponse>, Pair<AccountModel, SessionCredentials>> {
    public final AccountAuthRepository repository;
    public final int kind;

    public EnsureSessionTransformer(AccountAuthRepository repository, int kind) {
        this.repository = repository;
        this.kind = kind;
    }

    @Override
    public SingleSource<Pair<AccountModel, SessionCredentials>> apply(Single<Response<AccountResponse>> upstream) {
        return AccountAuthRepository.ensureSession(repository, upstream);
    }
}
