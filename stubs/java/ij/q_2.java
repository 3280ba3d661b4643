// Stand-in for Firebase Crashlytics' report thread model (CrashlyticsReport.Session.Event.Application.Execution.Thread;
// Crashlytics internals are stand-ins here) under the shrunk name the app code uses (ij.q_2): name,
// importance and frames; b_2 is its builder (a name, b importance, c frames, a() builds).
package ij;

import java.util.List;

public final class q_2 {
    public final String name;
    public final int importance;
    public final List<Object> frames;

    public q_2(String name, int importance, List<Object> frames) {
        this.name = name;
        this.importance = importance;
        this.frames = frames;
    }

    public static final class b_2 {
        public String a;
        public Integer b;
        public b0_2 c;

        public q_2 a() {
            String missing = "";
            if (a == null) missing += " name";
            if (b == null) missing += " importance";
            if (c == null) missing += " frames";
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            return new q_2(a, b, c);
        }
    }
}
