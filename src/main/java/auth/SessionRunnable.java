/*
 * Empties the session cache held by the repository's deviceStore each time it runs.
 */
package auth;

public final class SessionRunnable implements Runnable {
    public final AccountAuthRepository repository;

    public SessionRunnable(AccountAuthRepository repository) {
        this.repository = repository;
    }

    @Override
    public final void run() {
        this.repository.deviceStore.getSessionCache().clear();
    }
}
