package chart;

import android.graphics.Canvas;
import android.graphics.Paint;

import ff.h_2;

import gf.c_2;
import gf.e_2;
import gf.f_2;
import gf.g_2;

/**
 * Draws x-axis labels in fake bold, centred on their position, and recomputes axis entries with
 * rounded intervals.
 */
public final class AxisRenderer extends h_2 {

	public final Paint.FontMetrics fontMetrics = new Paint.FontMetrics();

	public AxisRenderer(g_2 viewPortHandler, xe.h_2 xAxis, e_2 trans) {
		super(viewPortHandler, xAxis, trans);
		this
				.e.setFakeBoldText(true);
	}

	@Override
	public final void g(float min, float max) {
		int labelCount = b.n;
		double range = Math.abs(max - min);

		// No labels, a zero-width range or an infinite range leaves the axis with no entries, so
		// later passes never divide by zero.
		if (labelCount == 0 || range <= 0 || Double.isInfinite(range)) {
			this.b.k = new float[0];
			this.b.l = 0;
			return;
		}

		// Find out how much spacing (in y value space) between axis values
		double rawInterval = range / labelCount;
		double interval = f_2.f(rawInterval);

		// If granularity is enabled, then do not allow the interval to go below specified granularity.
		if (this.b.p && interval < this.b.o) {
			interval = this.b.o;
		} else {
			// Normalize interval
			double intervalMagnitude = f_2.f(Math.pow(10, (int) Math.log10(interval)));
			// Leading digit of the interval, e.g. 0.7 over magnitude 0.1 gives 7, which exceeds 5
			// and rounds the interval up to 1.
			final int intervalSigDigit = (int) (interval / intervalMagnitude);
			if (intervalSigDigit > 5) {
				// Use one order of magnitude higher to get a nice round interval
				interval = Math.floor(10 * intervalMagnitude);
			}
		}

		if (this.b.q) {
			// Spread the labels evenly from min to max
			interval = (float) range / (labelCount - 1);
			this.b.l = labelCount;

			if (this.b.k.length < labelCount)
				this.b.k = new float[labelCount];

			for (int i = 0; i < labelCount; i++) {
				this.b.k[i] = min;
				min = (float) (min + interval);
			}
		} else {
			// First multiple of the interval at or above min, e.g. min 3 and interval 2 give 4.
			double first = interval == 0.0 ? 0.0 : Math.ceil(min / interval) * interval;

			double last = interval == 0.0 ? 0.0 : f_2.e(Math.floor(max / interval) * interval);

			double f;
			int n = 0;

			// Counts entries by repeated addition, so floating-point drift can drop or add the
			// last step.
			if (interval != 0.0)
				for (f = first; f <= last; f += interval)
					++n;

			this.b.l = n;

			// The array is only grown, never shrunk, so entries past index n may hold stale
			// values; the count in l is what bounds them.
			if (this.b.k.length < n)
				// Ensure the entries array holds at least n elements.
				this.b.k = new float[n];

			for (int i = 0; i < n; ++i) {
				if (first ==
						0.0)
					// Fix for negative zero case (Where value == -0.0, and 0.0 == -0.0)
					first = 0.0;

				this.b.k[i] = (float) first;

				first += interval;
			}
		}

		// Set decimals
		int decimals;
		if (interval < 1) {
			// One decimal per order of magnitude below 1, e.g. interval 0.05 needs 2 decimals.
			decimals = (int) Math.ceil(-Math.log10(interval));
		} else {
			decimals = 0;
		}

		this.b.m = decimals;
		h();
	}

	@Override
	public final void j(Canvas c, String label, float x, float y, c_2 anchor) {
		if (hq.SearchUtils.isNotEmpty(label)) {
			// Width is truncated to whole pixels before halving, so the label is centred on x to
			// within half a pixel.
			final float labelWidth = (int) e.measureText(label) / 2f;
			x = x - labelWidth;
			e.getFontMetrics(fontMetrics);
			// Ascent is negative, so subtracting it moves the baseline down and the text's top
			// sits at y.
			y = y - fontMetrics.ascent;
			final Paint.Align align = e.getTextAlign();
			// Left alignment is needed because x was already shifted by half the width; the
			// previous alignment is restored afterwards.
			e.setTextAlign(Paint.Align.LEFT);
			c.drawText(label, x, y, e);
			e.setTextAlign(align);
		}
	}
}
