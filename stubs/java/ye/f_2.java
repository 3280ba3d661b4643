// Stand-in for MPAndroidChart 3.1.0 (com.github.PhilJay:MPAndroidChart, not served), obfuscated LineData (data.LineData): the data of a line chart.
package ye;

public class f_2 extends d_2 {
    public f_2() {
    }

    public f_2(g_2... sets) {
        for (g_2 set : sets) {
            i.add(set);
        }
        a();
    }
}
