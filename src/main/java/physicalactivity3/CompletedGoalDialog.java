/*
 * Shows a dialog with the completed-goal layout, drawn with rounded corners and stretched to the
 * full screen width.
 */
package physicalactivity3;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;

import co.torravel.ikarian.R;

import com.afollestad.materialdialogs.MaterialDialog;

import preferences.PreferencesStore;


public final class CompletedGoalDialog {
    public Context context;
    public PreferencesStore preferences;

    public CompletedGoalDialog(final Context context) {
        this.context = context;
        // Preferences are read from a private shared preferences file opened once per instance.
        this.preferences = new PreferencesStore(context.getSharedPreferences("nutrium.shared_preferences", Context.MODE_PRIVATE));
    }


    public final void showDialog() {
        MaterialDialog.Builder builder = new MaterialDialog.Builder(context);
        LayoutInflater inflater = LayoutInflater.from(context);
        // Inflated with no parent, so the window layout set below decides the size.
        View view = inflater.inflate(R.layout.physical_activity_completed_goal_dialog, null);
        builder = builder.customView(view, false);
        MaterialDialog dialog = builder.build();
        dialog.getWindow().setBackgroundDrawableResource(R.drawable.dialogs_rounded_corners);
        // The window only exists after build(); its width is set in pixels from the display, while
        // its height wraps the content.
        dialog.getWindow().setLayout(context.getResources().getDisplayMetrics().widthPixels, WindowManager.LayoutParams.WRAP_CONTENT);
        dialog.show();
    }
}
