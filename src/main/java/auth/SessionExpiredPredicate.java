package auth;

import java.util.function.Predicate;

/**
 * True for an error that means the session (or the credentials) were refused, as
 * AccountAuthRepository.isSessionExpired judges it.
 */
public final class SessionExpiredPredicate implements Predicate<Throwable> {
    public final AccountAuthRepository repository;
    public final int kind;

    public SessionExpiredPredicate(AccountAuthRepository repository, int kind) {
        this.repository = repository;
        this.kind = kind;
    }

    @Override
    public boolean test(Throwable throwable) {
        return repository.isSessionExpired(throwable);
    }
}
