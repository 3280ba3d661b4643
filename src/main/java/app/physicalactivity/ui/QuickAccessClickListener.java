/*
 * Handles a tap on a goal item in the quick-access list. When the adapter is in search mode, it
 * returns the activity's code and any planned duration to the search screen. Otherwise it opens
 * the record screen with the same values as intent extras.
 */
package app.physicalactivity.ui;

import android.content.Intent;
import android.view.View;

import app.physicalactivity3.PhysicalActivityChoiceView;
import co.torravel.nutrium.physicalactivity.view.PhysicalActivitiesSearchActivity;
import co.torravel.nutrium.physicalactivity.view.PhysicalActivityRecordActivity;

import java.util.Objects;

public final class QuickAccessClickListener implements View.OnClickListener {

    public final QuickAccessAdapter.QuickAccessViewHolder holder;
    public final PhysicalActivityChoiceView item;

    public QuickAccessClickListener(QuickAccessAdapter.QuickAccessViewHolder quickAccessViewHolder, PhysicalActivityChoiceView physicalActivityChoice) {
        this.holder = quickAccessViewHolder;
        this.item = physicalActivityChoice;
    }

    @Override
    public final void onClick(View view) {
        QuickAccessAdapter.QuickAccessViewHolder quickAccessViewHolder = this.holder;
        PhysicalActivityChoiceView activityItem = this.item;
        // The holder is needed for its adapter, which supplies both fromSearch and the context.
        Objects.requireNonNull(quickAccessViewHolder);
        String code = activityItem.activity.getPhysicalActivity().code;
        QuickAccessAdapter quickAccessAdapter = quickAccessViewHolder.adapter;
        // In search mode the adapter's context must be the search screen itself, or the cast
        // throws ClassCastException.
        if (quickAccessAdapter.fromSearch) {
            ((PhysicalActivitiesSearchActivity) quickAccessAdapter.context).finishWithResult(code, activityItem.getDurationMinutes() == null ? null : activityItem.getDurationMinutes().intValue());
            return;
        }
        Intent intent = new Intent(view.getContext(), PhysicalActivityRecordActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("physical_activity_record.extra.activity_code", code);
        // The duration extra is added only when the choice has one, so without a duration the
        // record screen finds no such key rather than a null.
        if (activityItem.getDurationMinutes() != null) {
            intent.putExtra("physical_activity_record.extra.activity_duration", activityItem.getDurationMinutes().intValue());
        }
        view.getContext().startActivity(intent);
    }
}
