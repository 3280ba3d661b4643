/*
 * Header for the physical activity goals card. It shows a title, the finished goals against the
 * total target, and a tinted progress bar, all read from the owning GoalsCard's GoalProgressLoader
 * whenever the inner views are set up.
 */
package physicalactivity3;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import it.gmariotti.cardslib.library.internal.CardHeader;

import co.torravel.ikarian.R;

import app.activity2.GoalProgressLoader;

public final class GoalHeaderCard
    extends CardHeader
{
    public final GoalsCard owner;

    public GoalHeaderCard(GoalsCard owner, Context context) {
        super(context, R.layout.card_physical_activity_goal_header);
        this.owner = owner;
    }

    @Override
    public final void setupInnerViewElements(final ViewGroup parent, final View view) {
        // Runs the library's default header setup before the goal views are filled.
        super.setupInnerViewElements(parent, view);
        TextView titleView = (TextView) view.findViewById(R.id.card_physical_activity_goal_header_title);
        TextView numberOfGoalFinishedView = (TextView) view.findViewById(R.id.card_physical_activity_goal_header_number_of_goals_finished);
        ProgressBar progressBar = (ProgressBar) view.findViewById(R.id.card_physical_activity_goal_header_pb_active_progress);

        final Resources res = context.getResources();
        titleView.setText(res.getString(R.string.card_physical_activity_goal_title_goal));

        final GoalProgressLoader goalsData = owner.goalsData;
        final int finishedCount = goalsData.sumProgress();

        // Progress above the target is capped: 9 against a target of 6 shows 6/6, while 4 shows
        // 4/6.
        int totalFinishedCount = finishedCount > goalsData.sumTargets() ? goalsData.sumTargets() : finishedCount;
        numberOfGoalFinishedView.setText(totalFinishedCount + "/" + goalsData.sumTargets());
        numberOfGoalFinishedView.setTextColor(owner.goalsData.progressColor());


        // The count and the bar share progressColor(); progressPercent() is set against the bar's
        // maximum, which is 100 unless the layout changes it.
        progressBar.setProgressTintList(ColorStateList.valueOf(owner.goalsData.progressColor()));
        progressBar.setProgress(owner.goalsData.progressPercent());
    }
}
