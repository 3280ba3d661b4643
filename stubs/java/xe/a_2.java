// Stand-in for MPAndroidChart 3.1.0 (com.github.PhilJay:MPAndroidChart, not served), obfuscated AxisBase (components.AxisBase): the axis range, its label entries and formatter, limit lines.
package xe;

import com.github.mikephil.charting.formatter.ValueFormatter;
import java.util.ArrayList;

public abstract class a_2 extends b_2 {
    /** the value formatter of the labels; null formats with the computed decimals */
    public ValueFormatter f;
    /** grid colour */
    public int g = 0xFF808080;
    /** label entries (values) */
    public float[] k = new float[0];
    /** number of label entries in use */
    public int l;
    /** decimals of the labels */
    public int m;
    /** wanted number of labels */
    public int n = 6;
    /** granularity: the smallest interval between labels */
    public float o = 1f;
    /** granularity enabled */
    public boolean p;
    /** force exactly n labels spread from min to max */
    public boolean q;
    /** draw the axis line */
    public boolean r = true;
    /** draw grid lines */
    public boolean s = true;
    /** draw labels */
    public boolean t = true;
    /** limit lines */
    public ArrayList<g_2> u = new ArrayList<>();
    /** the same limit line list, by the name some callers use */
    public ArrayList<g_2> limitLines = u;
    /** custom minimum set */
    public boolean y;
    /** custom maximum set */
    public boolean z;
    /** axis maximum */
    public float A;
    /** axis minimum */
    public float B;
    /** axis range (A - B) */
    public float C;
    /** minimum number of labels */
    public int D = 2;
    /** maximum number of labels */
    public int E = 25;

    /** setDrawLabels(true): labels of this axis are drawn. */
    public void a() {
        t = true;
    }

    /** getFormattedLabel: the label of entry index. */
    public String c(int index) {
        if (index < 0 || index >= k.length) {
            return "";
        }
        return format(k[index]);
    }

    /** A value as this axis shows it. */
    public String format(float value) {
        if (f != null) {
            return f.format(value);
        }
        return String.format(java.util.Locale.getDefault(), "%." + Math.max(0, m) + "f", value);
    }

    public void setValueFormatter(ValueFormatter formatter) {
        this.f = formatter;
    }

    public ValueFormatter getValueFormatter() {
        return f;
    }

    /** calculate: the axis range from the data unless custom bounds are set. */
    public void calculate(float dataMin, float dataMax) {
        float min = y ? B : dataMin;
        float max = z ? A : dataMax;
        if (Math.abs(max - min) == 0f) {
            max = max + 1f;
            min = min - 1f;
        }
        B = min;
        A = max;
        C = Math.abs(max - min);
    }
}
