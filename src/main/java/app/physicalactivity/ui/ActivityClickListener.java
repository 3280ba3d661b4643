/*
 * Handles taps on one row of the paged activity list. For kind 0 the target is the row's view
 * holder and the item is its PhysicalActivityItem. The holder's adapter then decides whether the
 * tap hands the activity code back to the search screen or opens the record screen for it. Every
 * other kind returns without doing anything.
 */
package app.physicalactivity.ui;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import co.torravel.nutrium.physicalactivity.PhysicalActivityItem;
import co.torravel.nutrium.physicalactivity.view.PhysicalActivitiesSearchActivity;
import co.torravel.nutrium.physicalactivity.view.PhysicalActivityRecordActivity;


public final class ActivityClickListener implements View.OnClickListener {

    public final int kind;
    public final Object target;
    public final Object item;

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                ActivityListAdapter.ActivityViewHolder activityViewHolder = (ActivityListAdapter.ActivityViewHolder) this.target;
                PhysicalActivityItem physicalActivityItem = (PhysicalActivityItem) this.item;
                // In search mode the code goes back through finishWithResult with no duration, and
                // if the view's context is not the search screen the tap does nothing.
                if (activityViewHolder.adapter.fromSearch) {
                    Context context = view.getContext();
                    if (context instanceof PhysicalActivitiesSearchActivity) {
                        ((PhysicalActivitiesSearchActivity) context).finishWithResult(physicalActivityItem.item.code, null);
                    }
                } else {
                    Intent intent = new Intent(view.getContext(), PhysicalActivityRecordActivity.class);
                    // With CLEAR_TOP, a record screen already in the task gets this intent and the
                    // screens above it are closed, rather than a second record screen being
                    // stacked.
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    intent.putExtra("physical_activity_record.extra.activity_code", physicalActivityItem.item.code);
                    view.getContext().startActivity(intent);
                }
                return;
            default:
                // Kinds 1 and 2 were the row clicks of Stripe's payment method and shipping method
                // adapters (library internals merged here); nothing in the app builds them.
                return;
        }
    }

    /**
     * The arguments come in the order target, item, kind, which differs from the field order.
     */
    public ActivityClickListener(Object obj, Object obj2, int i) {
        this.kind = i;
        this.target = obj;
        this.item = obj2;
    }
}
