package uiutils;

import android.view.View;
import android.widget.TextView;

/** View updates run off a callable (app.di.CallableTask kind 0). */
public final class UiUtils {
    private UiUtils() {
    }

    /** Shows text in target when it is a TextView and gives it the visibility flags in options. */
    public static void update(View target, CharSequence text, int options) {
        if (target instanceof TextView) {
            ((TextView) target).setText(text);
        }
        target.setVisibility(options);
    }
}
