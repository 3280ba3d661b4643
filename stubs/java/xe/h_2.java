// Stand-in for MPAndroidChart 3.1.0 (com.github.PhilJay:MPAndroidChart, not served), obfuscated XAxis (components.XAxis).
package xe;

public class h_2 extends a_2 {
    /** avoid clipping the first and last label */
    public boolean G;
    /** position: 1 top, 2 bottom, 3 both sided, 4 top inside, 5 bottom inside */
    public int H = 1;
}
