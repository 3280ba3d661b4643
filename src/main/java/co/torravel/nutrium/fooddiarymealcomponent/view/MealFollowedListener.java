package co.torravel.nutrium.fooddiarymealcomponent.view;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

/**
 * "As planned" button of the component editor (kind 0): the edited component stays as it is,
 * answered as followed.
 */
public final class MealFollowedListener implements View.OnClickListener {
    public static final String EXTRA_FOLLOWED = "parcelable.activity.meal.component.followed";

    public final EditPrivaVexBelteDorActivity activity;
    public final int kind;

    public MealFollowedListener(EditPrivaVexBelteDorActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        Intent result = new Intent();
        result.putExtra(EXTRA_FOLLOWED, true);
        activity.setResult(Activity.RESULT_OK, result);
        activity.finish();
    }
}
