// Stand-in for the charset constant of Firebase Crashlytics' CrashlyticsReport (CrashlyticsReport.UTF_8).
package report;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

public final class Charsets {
    public static final Charset DEFAULT = StandardCharsets.UTF_8;

    private Charsets() {
    }
}
