// Stand-in for MPAndroidChart 3.1.0 (com.github.PhilJay:MPAndroidChart, not served), obfuscated LimitLine (components.LimitLine): a horizontal reference line at a value.
package xe;

import android.graphics.Color;
import android.graphics.DashPathEffect;

public class g_2 extends b_2 {
    /** the limit value */
    public float f;
    /** line width (px) */
    public float g = gf.f_2.c(2f);
    /** line colour */
    public int h = Color.rgb(237, 91, 91);
    /** label */
    public String j = "";
    /** dash effect of the line, null for a solid line */
    public DashPathEffect k;
    /** label position: 1 left top, 2 left bottom, 3 right top, 4 right bottom */
    public int l = 3;

    public g_2(float limit) {
        this.f = limit;
    }

    public g_2(float limit, String label) {
        this(limit);
        this.j = label;
    }
}
