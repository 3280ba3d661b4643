package auth;

import io.reactivex.rxjava3.core.CompletableSource;
import io.reactivex.rxjava3.functions.Function;

/**
 * Last step of a patient's sign-in, once the patient and their professional are stored: the
 * periodic syncs of the patient's entities are enqueued.
 */
public final class PatientProfileMapper implements Function<Object, CompletableSource> {
    public final AccountAuthRepository repository;
    public final int kind;

    public PatientProfileMapper(AccountAuthRepository repository, int kind) {
        this.repository = repository;
        this.kind = kind;
    }

    @Override
    public CompletableSource apply(Object professional) {
        return repository.accountRepository.invoke();
    }
}
