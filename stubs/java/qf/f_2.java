// Stand-in for Google datatransport internals (transport-runtime; the served jar has these only under real names and private members) under the obfuscated name the app code uses: TimeWindow, the start and end (ms) of a metrics report.
package qf;

public final class f_2 {
    public final long a;
    public final long b;

    public f_2(long startMs, long endMs) {
        this.a = startMs;
        this.b = endMs;
    }
}
