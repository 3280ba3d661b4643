// Stand-in for MPAndroidChart 3.1.0 (com.github.PhilJay:MPAndroidChart, not served), obfuscated YAxisRenderer (renderer.YAxisRenderer): draws the y axis labels and its limit lines.
package ff;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import java.util.ArrayList;

public class i_2 extends a_2 {
    public xe.i_2 h;
    /** path of the limit lines */
    public final Path o = new Path();
    /** buffer of the limit line position */
    public final float[] p = new float[2];
    /** clipping rectangle of the limit lines */
    public final RectF q = new RectF();

    public i_2(gf.g_2 viewPortHandler, xe.i_2 yAxis, gf.e_2 trans) {
        super(viewPortHandler, yAxis, trans);
        this.h = yAxis;
        e.setTextAlign(Paint.Align.LEFT);
    }

    /** The widest label (px) plus the x offset: room the axis needs beside the content. */
    public float requiredWidth() {
        applyTextSettings();
        float width = 0f;
        for (int i = 0; i < b.l; i++) {
            width = Math.max(width, e.measureText(b.c(i)));
        }
        return width + 2 * b.b;
    }

    /** drawYLabels: label i at positions[2i+1] + offset, x at fixedPosition. */
    public void h(Canvas canvas, float fixedPosition, float[] positions, float offset) {
        final int from = h.F ? 0 : 1;
        final int to = h.G ? h.l : h.l - 1;
        for (int i = from; i < to; i++) {
            canvas.drawText(h.c(i), fixedPosition, positions[i * 2 + 1] + offset, e);
        }
    }

    /** renderAxisLabels: the labels beside the content, on the axis' side. */
    public void renderAxisLabels(Canvas canvas) {
        if (!b.a || !b.t) {
            return;
        }
        applyTextSettings();
        float[] positions = new float[h.l * 2];
        for (int i = 0; i < h.l; i++) {
            positions[i * 2 + 1] = h.k[i];
        }
        c.f(positions);
        float offset = gf.f_2.a(e, "A") / 2.5f + b.c;
        float x;
        if (h.getAxisDependency() == xe.i_2.a_2.LEFT) {
            e.setTextAlign(Paint.Align.RIGHT);
            x = h.L == 1 ? a.b.left - b.b : a.b.left + b.b;
            if (h.L != 1) {
                e.setTextAlign(Paint.Align.LEFT);
            }
        } else {
            e.setTextAlign(Paint.Align.LEFT);
            x = h.L == 1 ? a.b.right + b.b : a.b.right - b.b;
            if (h.L != 1) {
                e.setTextAlign(Paint.Align.RIGHT);
            }
        }
        h(canvas, x, positions, offset);
    }

    /** renderGridLines: a horizontal line at each label entry. */
    public void renderGridLines(Canvas canvas) {
        if (!b.a || !b.s) {
            return;
        }
        float[] positions = new float[h.l * 2];
        for (int i = 0; i < h.l; i++) {
            positions[i * 2 + 1] = h.k[i];
        }
        c.f(positions);
        for (int i = 0; i < h.l; i++) {
            float y = positions[i * 2 + 1];
            canvas.drawLine(a.b.left, y, a.b.right, y, d);
        }
    }

    /** renderLimitLines: each enabled limit line across the content at its value. */
    public void o(Canvas canvas) {
        ArrayList<xe.g_2> limitLines = h.u;
        if (limitLines == null || limitLines.isEmpty()) {
            return;
        }
        for (xe.g_2 line : limitLines) {
            if (!line.a) {
                continue;
            }
            p[0] = 0;
            p[1] = line.f;
            c.f(p);
            o.reset();
            o.moveTo(a.b.left, p[1]);
            o.lineTo(a.b.right, p[1]);
            g.setStyle(Paint.Style.STROKE);
            g.setColor(line.h);
            g.setStrokeWidth(line.g);
            g.setPathEffect(line.k);
            canvas.drawPath(o, g);
        }
    }
}
