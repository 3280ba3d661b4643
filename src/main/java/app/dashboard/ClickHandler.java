/*
 * Handles a click by kind: 0 shows recipes for a result item, 1 toggles the floating action menu
 * and swaps its icon, and any other value opens the system app-details settings screen for this
 * app. Target must match the type its kind expects, or the cast in onClick throws.
 */
package app.dashboard;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;

import co.torravel.ikarian.R;
import co.torravel.nutrium.patientdashboardwidget.ui.PatientDashboardWidgetsFragment;

import app.databinding.ListScreenViews;

import base.BaseActivity;

import kotlin.jvm.internal.Intrinsics;

import com.github.clans.fab.FloatingActionMenu;

import resources.DrawableResources;

public final class ClickHandler implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public ClickHandler(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void onClick(View view) {
        int i = this.kind;
        Drawable drawable;
        switch (i) {
            case 0:
                DashboardWidgetUiState.CurrentOrNextMealUiState.BelteDorUiState.Item recipeResultUiState = (DashboardWidgetUiState.CurrentOrNextMealUiState.BelteDorUiState.Item) this.target;
                // Clicks on items without recipes do nothing.
                if (recipeResultUiState.hasRecipes) {
                    recipeResultUiState.onShowRecipes.invoke();
                    return;
                }
                return;
            case 1:
                PatientDashboardWidgetsFragment fragment = (PatientDashboardWidgetsFragment) this.target;
                ListScreenViews binding = fragment.binding;
                // checkNotNull throws if the fragment's binding is null, so this branch must only
                // run while the fragment holds its view binding.
                Intrinsics.checkNotNull(binding);
                FloatingActionMenu floatingActionMenu = binding.fabMenu;
                // Both the toggle and the icon choice use this state from before the toggle: an
                // open menu is closed and gets the plus icon, and a closed menu is opened and gets
                // the close icon.
                boolean opened = floatingActionMenu.isOpened();
                if (opened) {
                    // The false argument is the animate flag, so the menu changes state at once.
                    floatingActionMenu.close(false);
                } else {
                    floatingActionMenu.open(false);
                }
                ImageView menuIconView = floatingActionMenu.getMenuIconView();
                if (opened) {
                    drawable = DrawableResources.getDrawable(floatingActionMenu.getContext(), R.drawable.ic_cmd_plus);
                } else {
                    drawable = DrawableResources.getDrawable(floatingActionMenu.getContext(), R.drawable.ic_cmd_close);
                }
                if (drawable != null) {
                    // -1 is the ARGB int 0xFFFFFFFF, opaque white, and the tint is skipped when
                    // the resource lookup returns null.
                    drawable.setTint(-1);
                }
                menuIconView.setImageDrawable(drawable);
                return;
            default:
                Context context = (BaseActivity) this.target;
                Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                // A package URI built from this app's own package name makes settings open this
                // app's details page.
                intent.setData(Uri.fromParts("package", context.getPackageName(), null));
                context.startActivity(intent);
                return;
        }
    }
}
