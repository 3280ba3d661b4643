// Stand-in for MPAndroidChart 3.1.0 (com.github.PhilJay:MPAndroidChart, not served), obfuscated DataSet (data.DataSet): a list of entries with its bounds, and entry lookup by x (Rounding a_2).
package ye;

import com.github.mikephil.charting.data.Entry;
import java.util.ArrayList;
import java.util.List;

public abstract class e_2 {
    /** rounding when the x is between two entries */
    public enum a_2 {
        UP, DOWN, CLOSEST
    }

    /** colours */
    public List<Integer> a = new ArrayList<>();
    /** the axis the set belongs to */
    public xe.i_2.a_2 d = xe.i_2.a_2.LEFT;
    /** highlight enabled */
    public boolean e = true;
    /** label */
    public String f = "DataSet";
    /** draw values */
    public boolean j = true;
    /** the entries, ordered by x */
    @SuppressWarnings("rawtypes")
    public List o = new ArrayList<Entry>();
    public float p = -Float.MAX_VALUE;
    public float q = Float.MAX_VALUE;
    public float r = -Float.MAX_VALUE;
    public float s = Float.MAX_VALUE;

    /** calcMinMax(entry): widens the bounds by one entry. */
    public void d0(Entry e) {
        if (e == null) {
            return;
        }
        if (e.getX() < s) {
            s = e.getX();
        }
        if (e.getX() > r) {
            r = e.getX();
        }
        if (e.getY() < q) {
            q = e.getY();
        }
        if (e.getY() > p) {
            p = e.getY();
        }
    }

    /** calcMinMax(): bounds of all entries. */
    public void calcMinMax() {
        p = -Float.MAX_VALUE;
        q = Float.MAX_VALUE;
        r = -Float.MAX_VALUE;
        s = Float.MAX_VALUE;
        for (Object e : o) {
            d0((Entry) e);
        }
    }

    public Entry getEntry(int index) {
        return (Entry) o.get(index);
    }

    public int getEntryCount() {
        return o.size();
    }

    public float getYMin() {
        return q;
    }

    public float getYMax() {
        return p;
    }

    public float getXMin() {
        return s;
    }

    public float getXMax() {
        return r;
    }

    /**
     * getEntryIndex(x, closestToY, rounding): the index of the entry at x, or where x falls between
     * entries the one chosen by rounding (UP: the next one, which is where a new entry of that x
     * goes). Among entries of the same x the one closest to closestToY (NaN: the first).
     */
    public int f0(float xValue, float closestToY, a_2 rounding) {
        if (o == null || o.isEmpty()) {
            return -1;
        }
        int low = 0;
        int high = o.size() - 1;
        int closest = high;
        while (low < high) {
            int m = (low + high) / 2;
            final float d1 = getEntry(m).getX() - xValue;
            final float d2 = getEntry(m + 1).getX() - xValue;
            final float ad1 = Math.abs(d1);
            final float ad2 = Math.abs(d2);
            if (ad2 < ad1) {
                low = m + 1;
            } else if (ad1 < ad2) {
                high = m;
            } else {
                if (d1 >= 0.0) {
                    high = m;
                } else if (d1 < 0.0) {
                    low = m + 1;
                }
            }
            closest = high;
        }
        if (closest != -1) {
            float closestXValue = getEntry(closest).getX();
            if (rounding == a_2.UP) {
                if (closestXValue < xValue && closest < o.size() - 1) {
                    ++closest;
                }
            } else if (rounding == a_2.DOWN) {
                if (closestXValue > xValue && closest > 0) {
                    --closest;
                }
            }
            if (!Float.isNaN(closestToY)) {
                while (closest > 0 && getEntry(closest - 1).getX() == closestXValue) {
                    closest -= 1;
                }
                float closestYValue = getEntry(closest).getY();
                int closestYIndex = closest;
                while (true) {
                    closest += 1;
                    if (closest >= o.size()) {
                        break;
                    }
                    final Entry value = getEntry(closest);
                    if (value.getX() != closestXValue) {
                        break;
                    }
                    if (Math.abs(value.getY() - closestToY) <= Math.abs(closestYValue - closestToY)) {
                        closestYValue = closestToY;
                        closestYIndex = closest;
                    }
                }
                closest = closestYIndex;
            }
        }
        return closest;
    }
}
