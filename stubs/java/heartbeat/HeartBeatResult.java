// Stand-in for Firebase's com.google.firebase.heartbeatinfo.HeartBeatResult (firebase-common internals, under the
// readable name the code uses): one user agent and the dates it was used on.
package heartbeat;

import java.util.ArrayList;
import java.util.List;

public final class HeartBeatResult {
    private final String userAgent;
    private final List<String> usedDates;

    public HeartBeatResult(String userAgent, List<String> usedDates) {
        this.userAgent = userAgent;
        this.usedDates = new ArrayList<>(usedDates);
    }

    public String getUserAgent() {
        return userAgent;
    }

    public List<String> getUsedDates() {
        return usedDates;
    }
}
