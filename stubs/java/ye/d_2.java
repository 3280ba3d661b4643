// Stand-in for MPAndroidChart 3.1.0 (com.github.PhilJay:MPAndroidChart, not served), obfuscated ChartData (data.ChartData): the data sets of a chart and their bounds.
package ye;

import java.util.ArrayList;

public abstract class d_2 {
    public float a = -Float.MAX_VALUE;
    public float b = Float.MAX_VALUE;
    public float c = -Float.MAX_VALUE;
    public float d = Float.MAX_VALUE;
    /** the data sets */
    public ArrayList<e_2> i = new ArrayList<>();

    /** calcMinMax(): bounds over every data set. */
    public void a() {
        a = -Float.MAX_VALUE;
        b = Float.MAX_VALUE;
        c = -Float.MAX_VALUE;
        d = Float.MAX_VALUE;
        if (i == null) {
            return;
        }
        for (e_2 set : i) {
            set.calcMinMax();
            b(set);
        }
    }

    /** calcMinMax(set): widens the bounds by one data set. */
    public void b(e_2 set) {
        if (set.getEntryCount() == 0) {
            return;
        }
        if (set.getYMax() > a) {
            a = set.getYMax();
        }
        if (set.getYMin() < b) {
            b = set.getYMin();
        }
        if (set.getXMax() > c) {
            c = set.getXMax();
        }
        if (set.getXMin() < d) {
            d = set.getXMin();
        }
    }

    public float getYMax() {
        return a;
    }

    public float getYMin() {
        return b;
    }

    public float getXMax() {
        return c;
    }

    public float getXMin() {
        return d;
    }

    public int getDataSetCount() {
        return i == null ? 0 : i.size();
    }

    public int getEntryCount() {
        int count = 0;
        for (e_2 set : i) {
            count += set.getEntryCount();
        }
        return count;
    }
}
