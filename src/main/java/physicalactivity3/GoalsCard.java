package physicalactivity3;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cards.Card;
import cards.CardExpand;
import cards.CardHeader;
import cards.CardOptions;

import co.torravel.ikarian.R;

import goals.PhysicalActivityGoal;

import java.util.ArrayList;
import java.util.List;

import lists.ListUtils;

import org.joda.time.Interval;

import app.physicalactivity.schedule.PhysicalActivitySchedule;
import app.physicalactivity.schedule.PhysicalActivityScheduleEditor;

/**
 * Card that lists physical activity schedules as goals for one interval, with a header and an
 * expandable list.
 */
public final class GoalsCard
    extends Card
{
    public static final Integer layoutGoal = R.layout.card_physical_activity_goal;

    public PhysicalActivityGoal goalsData;

    public Interval interval;

    public ArrayList goalItems;

    public GoalsCard(Context context, PhysicalActivityGoal goalsData, Interval _interval, Integer layout) {
        super(context, R.layout.card_physical_activity_goals_content);
        this.goalsData = goalsData;
        List<PhysicalActivitySchedule> schedules = goalsData.schedules.getSchedules();

        goalItems = (ArrayList) ListUtils.createEditors(goalsData.context, schedules);

        // Each schedule gets the card interval, and its current index is recomputed against that
        // interval.
        for (PhysicalActivityScheduleEditor item : (ArrayList<PhysicalActivityScheduleEditor>)goalItems) {
            item.schedule.interval = _interval;
            item.schedule.currentIndex = item.schedule.findCurrentIndex();
        }

        CardHeader header = new GoalHeaderCard(this, this.context);
        header.onClickListener = new CardHeaderStub();
        cardHeader = header;
        // The header is given this card as its parent only after it is installed as the card
        // header.
        header.parentCard = this;

        CardExpand expand = new GoalsContentCard(this.context);
        CardOptions recyclerViewOptions = new CardOptions();
        recyclerViewOptions.enabled = true;
        recyclerViewOptions.columns = 2;
        cardExpand = expand;
        expand.parentCard = this;
        this.recyclerViewOptions = recyclerViewOptions;

        // The layout argument replaces the content layout passed to super.
        layoutId = layout;

        this.goalsData.interval = _interval;
        this.interval = _interval;
    }

    public final class GoalsContentCard extends CardExpand {
        public GoalsContentCard(Context context) {
            super(context);
        }

        @Override
        public final void setupInnerViewElements(final ViewGroup _parent, final View view) {
            if (view != null) {
                TextView titleView = (TextView) view.findViewById(it.gmariotti.cardslib.library.R.id.card_expand_inner_simple_title);
                if (titleView != null) {
                    titleView.setText(title);
                }
            }

            // Nothing is set up until a view exists; the list below needs it.
            if (view == null) {
                return;
            }

            RecyclerView componentsRv = (RecyclerView) view.findViewById(R.id.card_physical_activity_goals_content_rv_components);
            componentsRv.setHasFixedSize(true);
            componentsRv.setNestedScrollingEnabled(false);
            componentsRv.setFocusable(false);
            // Fixed size with nested scrolling off lets the list sit inside the card scroll.
            componentsRv.setLayoutManager(new LinearLayoutManager(context));

            componentsRv.setAdapter(
                new GoalComponentAdapter(GoalsCard.this, GoalsCard.this.goalItems, GoalsCard.this.interval)
            );
        }
    }
}
