package sync;

/** The server side of the dashboard's sync (modules.SyncRepositoryFactory). */
public interface SyncApiClient {
}
