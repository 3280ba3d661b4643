/*
 * Routes a view click to one of two targets, chosen by kind and held untyped in modules.
 */
package app.avatardialog;

import android.view.View;

import co.torravel.nutrium.fooddiarymeal.view.UpdatePrivaVexMealActivity;

/**
 * Click listener shared by two screens. kind 0 expects an AvatarNotificationFragment; any other
 * value expects an UpdatePrivaVexMealActivity.
 */
public final class ClickDispatcher implements View.OnClickListener {
    public final int kind;
    public final Object modules;

    /**
     * The target comes first and the kind second; if they don't match, onClick fails with
     * ClassCastException.
     */
    public ClickDispatcher(Object obj, int kind) {
        this.kind = kind;
        this.modules = obj;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                ((AvatarNotificationFragment) this.modules).listener.onPositiveClick();
                return;
            default:
                UpdatePrivaVexMealActivity updatePrivaVexMealActivity = (UpdatePrivaVexMealActivity) this.modules;
                updatePrivaVexMealActivity.saveMeal();
                return;
        }
    }
}
