package googlefit;

import java.util.List;

/**
 * What an import from Google Fit brought: the activity logs it stored.
 */
public final class GoogleFitSyncResult {
    public final List<?> importedLogs;

    public GoogleFitSyncResult(List<?> importedLogs) {
        this.importedLogs = importedLogs;
    }
}
