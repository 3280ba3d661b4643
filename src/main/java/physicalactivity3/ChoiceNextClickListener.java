/*
 * Click handler for goal rows with several activity choices: it advances the schedule to its next
 * choice and redraws the goals card.
 */
package physicalactivity3;

import android.view.View;

import app.physicalactivity.schedule.PhysicalActivitySchedule;
import app.physicalactivity.schedule.PhysicalActivityScheduleEditor;

public final class ChoiceNextClickListener
    implements View.OnClickListener
{

    public final GoalComponentAdapter.ComponentViewHolder holder;
    public final PhysicalActivityScheduleEditor item;

    public ChoiceNextClickListener(GoalComponentAdapter.ComponentViewHolder holder, PhysicalActivityScheduleEditor item) {
        this.holder = holder;
        this.item = item;
    }

    @Override
    public final void onClick(final View v) {
        PhysicalActivitySchedule schedule = item.schedule;
        // The index wraps: with three activities, 2 goes back to 0, while 0 and 1 step up by one.
        if (schedule.currentIndex == schedule.activities.size() - 1) {
            schedule.currentIndex = 0;
        } else {
            schedule.currentIndex += 1;
        }

        holder.adapter.notifyDataSetChanged();
        // The card's listener is told only after the rows are redrawn.
        holder.adapter.goalsCard.listener.onChanged(holder.adapter.goalsCard);
    }
}
