/*
 * RecyclerView adapter that draws one row per schedule editor of a goals card. Each bind reads the
 * schedule's current activity choice and wraps it in a PhysicalActivityChoiceView for labels and
 * colour. The row then shows that choice's duration, its weekly frequency and its completions
 * within the card's interval. Rows with more than one choice get a ChoiceNextClickListener that
 * moves the schedule to its next choice and redraws every row.
 */
package physicalactivity3;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.physicalactivity3.PhysicalActivityChoiceView;
import app.physicalactivity3.PhysicalActivityComponentChoice;

import co.torravel.ikarian.R;

import com.balysv.materialripple.MaterialRippleLayout;

import ui.ViewInflater;

import java.util.List;
import java.util.Objects;


import org.joda.time.Interval;

import app.physicalactivity.schedule.PhysicalActivityScheduleEditor;

public final class GoalComponentAdapter
    extends RecyclerView.Adapter<RecyclerView.ViewHolder>
{
    public GoalsCard goalsCard;
    public List<PhysicalActivityScheduleEditor> items;
    public Interval interval;

    /**
     * Caches the row's views once per inflated row and keeps a link to its adapter, so
     * ChoiceNextClickListener can reach goalsCard.
     */
    public final class ComponentViewHolder extends RecyclerView.ViewHolder {
        // the adapter this holder belongs to
        public final GoalComponentAdapter adapter = GoalComponentAdapter.this;

        public TextView duration;
        public TextView finishedGoals;
        public TextView multipleChoicesLabel;
        public TextView timesPerWeek;
        public TextView title;

        public View highlighter;

        public MaterialRippleLayout ripple;

        /**
         * Every id must exist in the row layout; a missing one leaves its field null, and binding
         * then fails.
         */
        public ComponentViewHolder(final View view) {
            super(view);
            this.title = (TextView) view.findViewById(R.id.physical_activity_goal_component_choice_tv_choice);
            this.duration = (TextView) view.findViewById(R.id.physical_activity_goal_component_choice_tv_duration);
            this.timesPerWeek = (TextView) view.findViewById(R.id.physical_activity_goal_component_choice_tv_times_a_week);
            this.finishedGoals = (TextView) view.findViewById(R.id.physical_activity_goal_component_choice_tv_finished_goals);
            this.highlighter = (View) view.findViewById(R.id.physical_activity_goal_component_choice_v_highlighter);
            this.multipleChoicesLabel = (TextView) view.findViewById(R.id.physical_activity_goal_component_choice_tv_contain_multiple_choices);
            this.ripple = (MaterialRippleLayout) view.findViewById(R.id.physical_activity_goal_component_choice_mrl_ripple);
        }
    }

    public GoalComponentAdapter(GoalsCard goalsCard, List<PhysicalActivityScheduleEditor> items, Interval interval) {
        this.goalsCard = goalsCard;
        this.items = items;
        this.interval = interval;
    }

    @Override
    public final void onBindViewHolder(final RecyclerView.ViewHolder _holder, final int position) {
        // Holders come only from onCreateViewHolder, so this cast holds.
        ComponentViewHolder holder = (ComponentViewHolder) _holder;

        PhysicalActivityScheduleEditor item = items.get(position);
        ComponentViewHolder viewHolder = Objects.requireNonNull(holder);

        PhysicalActivityComponentChoice currentActivity = item.schedule.getCurrentActivity();
        // A schedule with no current activity throws NullPointerException here rather than showing
        // an empty row.
        PhysicalActivityChoiceView choiceEditor =
                new PhysicalActivityChoiceView(item.context, Objects.requireNonNull(currentActivity));
        // A null timesAWeek counts as 0.
        int timesAWeek = choiceEditor.activity.timesAWeek == null ? 0 : choiceEditor.activity.timesAWeek;

        viewHolder.title.setText(choiceEditor.getChoiceLabel());
        viewHolder.duration.setText(choiceEditor.formatDuration());

        // Below 7, the plural string is used with the count, e.g. 3; at 7 or more, the every-day
        // text is shown.
        viewHolder.timesPerWeek.setText(timesAWeek < 7 ?
              choiceEditor.context.getResources().getQuantityString(R.plurals.time_per_week,
                      timesAWeek, timesAWeek)
              : choiceEditor.context.getString(R.string.every_day_of_week)
        );


          TextView finishedGoals = viewHolder.finishedGoals;
          Interval interval = this.interval;
          final int finishedCount = choiceEditor.activity.countCompletionsIn(interval);

          // Completions above the target are capped: 5 done against 3 a week shows 3/3, and 2 done
          // against a target of 0 shows 0/0.
          int totalFinishedCount = finishedCount > timesAWeek ? timesAWeek : finishedCount;
          finishedGoals.setText(totalFinishedCount + "/" + timesAWeek);
          // The same progress colour tints the count and the highlighter strip.
          viewHolder.finishedGoals.setTextColor(choiceEditor.getProgressColor(this.interval));


        // draw left colored rectangle
        viewHolder.highlighter.setBackgroundColor(choiceEditor.getProgressColor(this.interval));

        List<PhysicalActivityComponentChoice> choices = item.schedule.getActivities();
        List<PhysicalActivityComponentChoice> editors = choices;
        // Only rows with more than one choice are clickable, and a click moves the row to the next
        // choice.
        if (editors.size() > 1) {
            viewHolder.multipleChoicesLabel.setVisibility(View.VISIBLE);

            viewHolder.ripple.setEnabled(true);
            viewHolder.ripple.setOnClickListener(new ChoiceNextClickListener(viewHolder, item));
        } else {
            viewHolder.multipleChoicesLabel.setVisibility(View.GONE);
            // disable ripple effect
            viewHolder.ripple.setClickable(false);
            viewHolder.ripple.setEnabled(false);
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        View view = ViewInflater.inflate(parent, R.layout.physical_activity_goal_component_choice, parent, false);
        return new ComponentViewHolder(view);
    }

    @Override
    public final int getItemCount() {
        // items is shared with GoalsCard, so changes to it need a notify call before they show.
        return items.size();
    }
}
