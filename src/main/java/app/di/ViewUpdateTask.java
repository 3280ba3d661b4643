package app.di;

import android.view.View;

/**
 * A pending update of a view: the text to show in target and the visibility flags (View.VISIBLE,
 * INVISIBLE, GONE) it gets; app.di.CallableTask kind 0 applies it through uiutils.UiUtils.update.
 */
public final class ViewUpdateTask {
    public final View target;
    public final CharSequence source;
    public final int options;

    public ViewUpdateTask(View target, CharSequence source, int options) {
        this.target = target;
        this.source = source;
        this.options = options;
    }
}
