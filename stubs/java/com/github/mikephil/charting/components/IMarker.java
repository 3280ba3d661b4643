// Stand-in for MPAndroidChart 3.1.0 (com.github.PhilJay:MPAndroidChart, not served), IMarker: the view drawn at a highlighted value.
package com.github.mikephil.charting.components;

import android.graphics.Canvas;
import com.github.mikephil.charting.data.Entry;

public interface IMarker {
    /** Fills the marker with the highlighted entry. */
    void refreshContent(Entry entry);

    /** Draws the marker at the highlighted point (pixels). */
    void drawMarker(Canvas canvas, float x, float y);
}
