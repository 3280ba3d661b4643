// Stand-in for the Firebase Crashlytics report JSON encoder (firebase-encoders-json DataEncoder built by
// CrashlyticsReportJsonTransform), as serialization.Json holds it; it writes values with Gson.
package encoding;

import com.google.gson.Gson;

public final class JsonFactory {
    private final Gson gson = new Gson();

    public String encode(Object value) {
        return gson.toJson(value);
    }
}
