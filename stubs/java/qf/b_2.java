// Stand-in for Google datatransport internals (transport-runtime; the served jar has these only under real names and private members) under the obfuscated name the app code uses: GlobalMetrics, the storage metrics of a report.
package qf;

public final class b_2 {
    public final e_2 a;

    public b_2(e_2 storageMetrics) {
        this.a = storageMetrics;
    }
}
