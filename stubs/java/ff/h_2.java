// Stand-in for MPAndroidChart 3.1.0 (com.github.PhilJay:MPAndroidChart, not served), obfuscated XAxisRenderer (renderer.XAxisRenderer): draws the x axis labels below the content.
package ff;

import android.graphics.Canvas;
import android.graphics.Paint;

public class h_2 extends a_2 {
    public xe.h_2 h;
    /** widest label (px), from computeSize */
    public float labelWidth;
    /** label height (px), from computeSize */
    public float labelHeight;

    public h_2(gf.g_2 viewPortHandler, xe.h_2 xAxis, gf.e_2 trans) {
        super(viewPortHandler, xAxis, trans);
        this.h = xAxis;
        e.setTextAlign(Paint.Align.CENTER);
    }

    @Override
    public void g(float min, float max) {
        super.g(min, max);
        h();
    }

    /** computeSize: the size of the widest label. */
    public void h() {
        applyTextSettings();
        float width = 0f;
        for (int i = 0; i < b.l; i++) {
            width = Math.max(width, e.measureText(b.c(i)));
        }
        labelWidth = width;
        labelHeight = gf.f_2.a(e, "Q");
    }

    /** drawLabel: one label at x/y. */
    public void j(Canvas canvas, String label, float x, float y, gf.c_2 anchor) {
        canvas.drawText(label, x, y, e);
    }

    /** renderAxisLabels: every label entry below the content area. */
    public void renderAxisLabels(Canvas canvas) {
        if (!b.a || !b.t) {
            return;
        }
        applyTextSettings();
        float[] positions = new float[b.l * 2];
        for (int i = 0; i < b.l; i++) {
            positions[i * 2] = b.k[i];
        }
        c.f(positions);
        float y = a.b.bottom + b.c;
        gf.c_2 anchor = new gf.c_2(0.5f, 0f);
        for (int i = 0; i < b.l; i++) {
            float x = positions[i * 2];
            if (x < a.b.left - 1f || x > a.b.right + 1f) {
                continue;
            }
            j(canvas, b.c(i), x, y, anchor);
        }
    }

    /** renderGridLines: a vertical line at each label entry. */
    public void renderGridLines(Canvas canvas) {
        if (!b.a || !b.s) {
            return;
        }
        float[] positions = new float[b.l * 2];
        for (int i = 0; i < b.l; i++) {
            positions[i * 2] = b.k[i];
        }
        c.f(positions);
        for (int i = 0; i < b.l; i++) {
            float x = positions[i * 2];
            if (x >= a.b.left && x <= a.b.right) {
                canvas.drawLine(x, a.b.top, x, a.b.bottom, d);
            }
        }
    }
}
