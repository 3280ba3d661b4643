// Stand-in for Google datatransport internals (transport-runtime; the served jar has these only under real names and private members) under the obfuscated name the app code uses: LogSourceMetrics, the dropped-event counts of one log source (c: default count).
package qf;

import java.util.List;

public final class d_2 {
    public static final int c = 0;

    public final String a;
    public final List<c_2> b;

    public d_2(String logSource, List<c_2> logEventDropped) {
        this.a = logSource;
        this.b = logEventDropped;
    }
}
