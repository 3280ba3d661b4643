// Stand-in for MPAndroidChart 3.1.0 (com.github.PhilJay:MPAndroidChart, not served), obfuscated AxisRenderer (renderer.AxisRenderer): computes an axis' label entries and holds its paints.
package ff;

import android.graphics.Color;
import android.graphics.Paint;

public abstract class a_2 {
    /** view port handler */
    public gf.g_2 a;
    /** the axis */
    public xe.a_2 b;
    /** transformer */
    public gf.e_2 c;
    /** grid paint */
    public final Paint d = new Paint();
    /** label paint */
    public final Paint e = new Paint(Paint.ANTI_ALIAS_FLAG);
    /** axis line paint */
    public final Paint f = new Paint();
    /** limit line paint */
    public final Paint g = new Paint(Paint.ANTI_ALIAS_FLAG);

    public a_2(gf.g_2 viewPortHandler, xe.a_2 axis, gf.e_2 trans) {
        this.a = viewPortHandler;
        this.b = axis;
        this.c = trans;
        d.setColor(Color.GRAY);
        d.setStrokeWidth(1f);
        d.setStyle(Paint.Style.STROKE);
        f.setColor(Color.BLACK);
        f.setStrokeWidth(1f);
        f.setStyle(Paint.Style.STROKE);
        g.setStyle(Paint.Style.STROKE);
    }

    /** computeAxis: the label entries for the value range min..max. */
    public void computeAxis(float min, float max) {
        g(min, max);
    }

    /** computeAxisValues: label entries at a rounded interval between min and max. */
    public void g(float min, float max) {
        int labelCount = b.n;
        double range = Math.abs(max - min);
        if (labelCount == 0 || range <= 0 || Double.isInfinite(range)) {
            b.k = new float[0];
            b.l = 0;
            return;
        }
        double rawInterval = range / labelCount;
        double interval = gf.f_2.f(rawInterval);
        if (b.p && interval < b.o) {
            interval = b.o;
        }
        double intervalMagnitude = gf.f_2.f(Math.pow(10, (int) Math.log10(interval)));
        int intervalSigDigit = (int) (interval / intervalMagnitude);
        if (intervalSigDigit > 5) {
            interval = Math.floor(10 * intervalMagnitude);
        }
        if (b.q) {
            interval = (float) range / (float) (labelCount - 1);
            b.l = labelCount;
            if (b.k.length < labelCount) {
                b.k = new float[labelCount];
            }
            float v = min;
            for (int i = 0; i < labelCount; i++) {
                b.k[i] = v;
                v += interval;
            }
        } else {
            double first = interval == 0.0 ? 0.0 : Math.ceil(min / interval) * interval;
            double last = interval == 0.0 ? 0.0 : gf.f_2.e(Math.floor(max / interval) * interval);
            int n = 0;
            if (interval != 0.0) {
                for (double v = first; v <= last; v += interval) {
                    ++n;
                }
            }
            b.l = n;
            if (b.k.length < n) {
                b.k = new float[n];
            }
            for (int i = 0; i < n; i++) {
                if (first == 0.0) {
                    first = 0.0;
                }
                b.k[i] = (float) first;
                first += interval;
            }
        }
        b.m = interval < 1 ? (int) Math.ceil(-Math.log10(interval)) : 0;
    }

    /** Sets the label paint from the axis' text settings. */
    protected void applyTextSettings() {
        e.setTextSize(b.d);
        e.setColor(b.e);
    }
}
