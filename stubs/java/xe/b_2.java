// Stand-in for MPAndroidChart 3.1.0 (com.github.PhilJay:MPAndroidChart, not served), obfuscated ComponentBase (components.ComponentBase): enabled flag, offsets, text size and colour.
package xe;

import android.graphics.Color;

public abstract class b_2 {
    /** enabled */
    public boolean a = true;
    /** x offset (px) */
    public float b = gf.f_2.c(5f);
    /** y offset (px) */
    public float c = gf.f_2.c(5f);
    /** text size (px) */
    public float d = gf.f_2.c(10f);
    /** text colour */
    public int e = Color.BLACK;
}
