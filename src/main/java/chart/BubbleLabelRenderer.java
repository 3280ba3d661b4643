/*
 * Draws axis labels inside filled rounded rectangles and draws horizontal limit lines. The label
 * pass reads each label's y from the interleaved positions array and pads a box around the text.
 * The limit-line pass reuses one position array, path and clip rectangle for every line, saving
 * and restoring the canvas around each so clipping does not carry over.
 */
package chart;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

import ff.i_2;

import gf.e_2;
import gf.f_2;
import gf.g_2;

import java.util.ArrayList;

public final class BubbleLabelRenderer extends i_2 {

	public final Paint bgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	public final RectF textBounds = new RectF();
	public final int paddingY;
	public final int paddingX;

	public BubbleLabelRenderer(g_2 viewPortHandler, xe.i_2 yAxis, e_2 trans, int backgroundColor,
			int paddingY, int paddingX) {
		super(viewPortHandler, yAxis, trans);
		this.paddingY = paddingY;
		this.paddingX = paddingX;
		this.bgPaint.setColor(backgroundColor);
	}

	@Override
	public final void h(Canvas canvas, float pos, float[] positions, float offset) {
		final int from = h.G ? h.l : h.l - 1;
		// Index 0 is never drawn, and the upper bound drops by one when h.G is false.
		for (int i = 1; i < from; i++) {
			final String label = h.c(i);
			if (!hq.SearchUtils.isEmpty(label)) {
				final float labelHeight = f_2.a(e, "0");
				final float labelWidth = (int) e.measureText(label);
				final float xOffset = pos - paddingX;
				final float yOffset = positions[(i * 2) + 1] + offset;
				// Box example: width 40, pos 100 and paddingX 8 give xOffset 92 and a box from x
				// 44 to 100; labelHeight 10 and paddingY 4 make it reach 14 above the baseline and
				// 4 below.
				final float x = xOffset - labelWidth - paddingX;
				final float y = yOffset - labelHeight - paddingY;
				textBounds.set(x, y, xOffset + paddingX, yOffset + paddingY);
				canvas.drawRoundRect(textBounds, 10, 10, bgPaint);
				canvas.drawText(label, xOffset, yOffset, e);
			}
		}
	}

	@Override
	public final void o(Canvas canvas) {
		final ArrayList limitLines = h.u;
		if (limitLines == null || limitLines.isEmpty()) {
			return;
		}
		final float[] position = p;

		position[0] = 0;
		position[1] = 0;

		// draw the limit-lines
		final Path limitLinePath = o;
		limitLinePath.reset();
		final int size = limitLines.size();
		for (int i = 0; i < size; i++) {
			final xe.g_2 l = (xe.g_2) limitLines.get(i);
			if (l.a) {
				int clipRestoreCount = canvas.save();
				position[1] = l.f;
				q.set(((g_2) a).b);
				// A negative inset grows the clip vertically by the stroke width on each side, so
				// a thick line is not cut off.
				q.inset(0, -l.g);
				g.setStyle(Paint.Style.STROKE);
				g.setColor(l.h);
				g.setStrokeWidth(l.g);
				g.setPathEffect(l.k);
				c.f(position);
				canvas.clipRect(q);
				limitLinePath.moveTo(((g_2) a).b.left, position[1]);
				limitLinePath.lineTo(((g_2) a).b.right, position[1]);
				canvas.drawPath(limitLinePath, g);
				// Resetting after each draw keeps earlier lines out of the next line's path.
				limitLinePath.reset();
				canvas.restoreToCount(clipRestoreCount);
			}
		}
	}
}
