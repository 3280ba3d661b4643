// Stand-in for MPAndroidChart 3.1.0 (com.github.PhilJay:MPAndroidChart, not served), obfuscated ViewPortHandler (utils.ViewPortHandler): the content area and the allowed x zoom.
package gf;

import android.graphics.Matrix;
import android.graphics.RectF;

public class g_2 {
    /** the touch matrix (scale/translation of the content) */
    public final Matrix a = new Matrix();
    /** the content rectangle, inside the offsets */
    public final RectF b = new RectF();
    public float c;
    public float d;
    /** the scale on x: how many times the visible range fits in the whole axis range */
    public float scaleX = 1f;
    /** minimum scale on x */
    public float g = 1f;
    /** maximum scale on x */
    public float h = Float.MAX_VALUE;

    /** setChartDimens + restrainViewPort: the content area for a chart of the given size and offsets. */
    public void setDimens(float width, float height, float left, float top, float right, float bottom) {
        c = width;
        d = height;
        b.set(left, top, width - right, height - bottom);
    }

    /** limitTransAndScale: keeps the x scale of the matrix within [g, h]. */
    public void k(Matrix matrix, RectF content) {
        float[] values = new float[9];
        matrix.getValues(values);
        float sx = Math.min(Math.max(g, values[Matrix.MSCALE_X]), h);
        values[Matrix.MSCALE_X] = sx;
        matrix.setValues(values);
        scaleX = sx;
    }

    public float contentLeft() {
        return b.left;
    }

    public float contentRight() {
        return b.right;
    }

    public float contentTop() {
        return b.top;
    }

    public float contentBottom() {
        return b.bottom;
    }
}
