package authcallbacks;

import auth.AccountAuthRepository;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.CompletableSource;
import io.reactivex.rxjava3.functions.Function;

/**
 * When storing a new session fails part way (the profile could not be loaded), the half-stored
 * account is removed again, so the next start asks for a sign-in; the error is passed on.
 */
public final class SaveSessionErrorHandler implements Function<Throwable, CompletableSource> {
    public final AccountAuthRepository repository;
    public final int kind;

    public SaveSessionErrorHandler(AccountAuthRepository repository, int kind) {
        this.repository = repository;
        this.kind = kind;
    }

    @Override
    public CompletableSource apply(Throwable error) {
        repository.configStore.removeAccount();
        return Completable.error(error);
    }
}
