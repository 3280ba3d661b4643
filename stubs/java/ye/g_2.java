// Stand-in for MPAndroidChart 3.1.0 (com.github.PhilJay:MPAndroidChart, not served), obfuscated LineDataSet (data.LineDataSet): the entries of one line and how it is drawn.
package ye;

import java.util.ArrayList;
import java.util.List;

public class g_2 extends e_2 {
    /** draw horizontal highlight indicator */
    public boolean u = true;
    /** draw vertical highlight indicator */
    public boolean v = true;
    /** fill colour */
    public int x = 0xFF8CEAFF;
    /** fill alpha */
    public int y = 85;
    /** line width (px) */
    public float z = gf.f_2.c(1f);
    /** draw filled */
    public boolean A;
    /** circle colours */
    public List<Integer> C = new ArrayList<>();
    /** circle radius (px) */
    public float E = gf.f_2.c(4f);
    /** circle hole radius (px) */
    public float F = gf.f_2.c(2f);

    public g_2() {
        a.add(0xFF8CEAFF);
        C.add(0xFF8CEAFF);
    }
}
