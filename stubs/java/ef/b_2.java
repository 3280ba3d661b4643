// Stand-in for MPAndroidChart 3.1.0 (com.github.PhilJay:MPAndroidChart, not served), obfuscated ChartTouchListener (listener.ChartTouchListener): remembers the last highlighted value.
package ef;

import com.github.mikephil.charting.highlight.Highlight;

public class b_2 {
    /** the last highlighted value */
    public Highlight d;
}
