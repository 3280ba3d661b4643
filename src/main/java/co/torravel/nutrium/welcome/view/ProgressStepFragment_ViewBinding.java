/*
 * Binds and releases the progress bar field of ProgressStepFragment. The constructor looks the
 * view up by id and fails if it is missing or of another type. unbind nulls the field and the
 * target, so a second unbind throws.
 */
package co.torravel.nutrium.welcome.view;

import android.view.View;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.torravel.ikarian.R;

public class ProgressStepFragment_ViewBinding implements Unbinder {
    public ProgressStepFragment target;

    public ProgressStepFragment_ViewBinding(ProgressStepFragment target, View source) {
        this.target = target;

        target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.fragment_progress_step_pb_loader, "field 'mProgressBar'", ProgressBar.class);
    }

    @Override
    public final void unbind() {
        ProgressStepFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mProgressBar = null;
    }
}
