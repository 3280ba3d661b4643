// Stand-in for Firebase's com.google.firebase.heartbeatinfo.HeartBeatInfoStorage (firebase-common internals):
// the heartbeats stored per user agent, kept in memory here.
package heartbeat;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class HeartBeatStorage {
    private final Map<String, Set<String>> datesByAgent = new LinkedHashMap<>();

    /** Records that the user agent was used on the date (yyyy-MM-dd). */
    public synchronized void storeHeartBeat(String userAgent, String date) {
        datesByAgent.computeIfAbsent(userAgent, agent -> new LinkedHashSet<>()).add(date);
    }

    public synchronized List<HeartBeatResult> getAllHeartBeats() {
        List<HeartBeatResult> results = new ArrayList<>();
        for (Map.Entry<String, Set<String>> entry : datesByAgent.entrySet()) {
            results.add(new HeartBeatResult(entry.getKey(), new ArrayList<>(entry.getValue())));
        }
        return results;
    }

    public synchronized void deleteAllHeartBeats() {
        datesByAgent.clear();
    }
}
