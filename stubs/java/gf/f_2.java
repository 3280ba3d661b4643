// Stand-in for MPAndroidChart 3.1.0 (com.github.PhilJay:MPAndroidChart, not served), obfuscated Utils (utils.Utils): dp to pixels, text height, number rounding.
package gf;

import android.content.res.Resources;
import android.graphics.Paint;
import android.graphics.Rect;

public final class f_2 {
    private f_2() {
    }

    /** convertDpToPixel */
    public static float c(float dp) {
        return dp * Resources.getSystem().getDisplayMetrics().density;
    }

    /** calcTextHeight */
    public static int a(Paint paint, String demoText) {
        Rect r = new Rect();
        paint.getTextBounds(demoText, 0, demoText.length(), r);
        return r.height();
    }

    /** calcTextWidth */
    public static int b(Paint paint, String demoText) {
        return (int) paint.measureText(demoText);
    }

    /** roundToNextSignificant: the number rounded to its first significant digit. */
    public static float f(double number) {
        if (Double.isInfinite(number) || Double.isNaN(number) || number == 0.0) {
            return 0;
        }
        final float d = (float) Math.ceil((float) Math.log10(number < 0 ? -number : number));
        final int pw = 1 - (int) d;
        final float magnitude = (float) Math.pow(10, pw);
        final long shifted = Math.round(number * magnitude);
        return shifted / magnitude;
    }

    /** nextUp, leaving 0 as it is */
    public static double e(double d) {
        if (d == Double.POSITIVE_INFINITY) {
            return d;
        }
        double next = d + 0.0;
        return Double.longBitsToDouble(Double.doubleToRawLongBits(next) + ((next >= 0.0) ? +1L : -1L));
    }
}
