// Stand-in for MPAndroidChart 3.1.0 (com.github.PhilJay:MPAndroidChart, not served), obfuscated OnChartGestureListener (listener.OnChartGestureListener): told when a drag on the chart ends.
package ef;

import android.view.MotionEvent;

public interface c_2 {
    /** onChartGestureEnd: a touch gesture (drag) on the chart has ended. */
    default void onChartGestureEnd(MotionEvent event) {
    }

    /** onChartTranslate: the visible range was moved by dX pixels. */
    default void onChartTranslate(MotionEvent event, float dX, float dY) {
    }
}
