// Stand-in for MPAndroidChart 3.1.0 (com.github.PhilJay:MPAndroidChart, not served), obfuscated Transformer (utils.Transformer): turns chart values into pixels of the content area.
package gf;

public class e_2 {
    public final g_2 viewPortHandler;
    private float xMin;
    private float xRange = 1f;
    private float yMin;
    private float yRange = 1f;

    public e_2(g_2 viewPortHandler) {
        this.viewPortHandler = viewPortHandler;
    }

    /** prepareMatrixValuePx: the visible value window (x from xMin over xRange, y likewise). */
    public void prepare(float xMin, float xRange, float yMin, float yRange) {
        this.xMin = xMin;
        this.xRange = xRange == 0f ? 1f : xRange;
        this.yMin = yMin;
        this.yRange = yRange == 0f ? 1f : yRange;
    }

    /** pointValuesToPixel: pairs of (x, y) values are replaced by pixel positions. */
    public void f(float[] pts) {
        android.graphics.RectF r = viewPortHandler.b;
        for (int i = 0; i + 1 < pts.length; i += 2) {
            pts[i] = r.left + (pts[i] - xMin) / xRange * r.width();
            pts[i + 1] = r.bottom - (pts[i + 1] - yMin) / yRange * r.height();
        }
    }

    /** getValuesByTouchPoint: the x value at a pixel x. */
    public float xValueAt(float pixelX) {
        android.graphics.RectF r = viewPortHandler.b;
        return r.width() == 0f ? xMin : xMin + (pixelX - r.left) / r.width() * xRange;
    }
}
