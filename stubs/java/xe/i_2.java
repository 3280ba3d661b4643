// Stand-in for MPAndroidChart 3.1.0 (com.github.PhilJay:MPAndroidChart, not served), obfuscated YAxis (components.YAxis), with its AxisDependency (a_2).
package xe;

public class i_2 extends a_2 {
    /** which side of the chart this axis belongs to */
    public enum a_2 {
        LEFT, RIGHT
    }

    /** draw the top label entry */
    public boolean G = true;
    /** draw the bottom label entry */
    public boolean F = true;
    /** label position: 1 outside the chart, 2 inside */
    public int L = 1;
    public final a_2 M;

    public i_2(a_2 dependency) {
        this.M = dependency;
    }

    public a_2 getAxisDependency() {
        return M;
    }
}
