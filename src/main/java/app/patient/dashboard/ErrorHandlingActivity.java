/*
 * Base activity that shows service errors while in the foreground: the receiver is created in
 * onCreate, registered for broadcast.error_id in onResume and removed in onPause, and each
 * broadcast calls showError with the string resource from its extra.
 */
package app.patient.dashboard;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import co.torravel.ikarian.R;

import utility.AppEventBroadcaster;

public abstract class ErrorHandlingActivity extends UserBaseActivity {
    public final class ErrorReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // A broadcast without the extra falls back to R.string.error_default.
            int errorR = intent.getIntExtra("service.error.res_id", R.string.error_default);
            ErrorHandlingActivity.this.showError(errorR);
        }
    }

    public ErrorReceiver errorReceiver;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.errorReceiver = new ErrorReceiver();
    }

    @Override
    public void onPause() {
        super.onPause();
        AppEventBroadcaster.unregister(this, this.errorReceiver);
    }

    @Override
    public void onResume() {
        super.onResume();
        AppEventBroadcaster.register(this, this.errorReceiver, "broadcast.error_id");
    }
}
