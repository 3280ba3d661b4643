package chartutils;

import android.content.res.Resources;

/**
 * Chart sizes: density-independent pixels to pixels, with the system display density.
 */
public final class ChartUtils {
    private ChartUtils() {
    }

    public static float convertDpToPixel(float dp) {
        return dp * Resources.getSystem().getDisplayMetrics().density;
    }
}
