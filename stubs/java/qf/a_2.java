// Stand-in for Google datatransport internals (transport-runtime; the served jar has these only under real names and private members) under the obfuscated name the app code uses: ClientMetrics, a metrics report (window, per-source drops, global metrics, app namespace), with its builder a_3.
package qf;

import java.util.ArrayList;
import java.util.List;

public final class a_2 {
    public static final class a_3 {
        public f_2 a;
        public List<d_2> b = new ArrayList<>();
        public b_2 c;
        public String d = "";
    }

    public final f_2 a;
    public final List<d_2> b;
    public final b_2 c;
    public final String d;

    public a_2(f_2 window, List<d_2> logSourceMetrics, b_2 globalMetrics, String appNamespace) {
        this.a = window;
        this.b = logSourceMetrics;
        this.c = globalMetrics;
        this.d = appNamespace;
    }
}
