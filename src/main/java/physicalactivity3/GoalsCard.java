/*
 * Physical activity goals card built from a GoalProgressLoader. The constructor wraps each
 * component schedule of the loader's model in a PhysicalActivityScheduleEditor, gives every
 * schedule the model's DAO session and the card's interval, and sets each on its current choice.
 * It then attaches a GoalHeaderCard header and a GoalsContentCard expand area. The expand area
 * binds a GoalComponentAdapter over the same goalItems list, so the header, the rows and the click
 * listeners all work on the state prepared here.
 */
package physicalactivity3;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import it.gmariotti.cardslib.library.internal.Card;
import it.gmariotti.cardslib.library.internal.CardExpand;
import it.gmariotti.cardslib.library.internal.CardHeader;

import co.torravel.ikarian.R;

import app.activity2.GoalProgressLoader;

import java.util.ArrayList;
import java.util.List;


import org.joda.time.Interval;

import app.physicalactivity.schedule.PhysicalActivitySchedule;
import app.physicalactivity.schedule.PhysicalActivityScheduleEditor;

public final class GoalsCard
    extends Card
{
    public static final Integer layoutGoal = R.layout.card_physical_activity_goal;

    public GoalProgressLoader goalsData;

    public Interval interval;

    /**
     * Holds PhysicalActivityScheduleEditor items in component order.
     */
    public ArrayList goalItems;
    /** Told when a component's shown choice changes, so the screen can redraw the card. */
    public androidx.lifecycle.Observer<GoalsCard> listener = card -> { };

    public GoalsCard(Context context, GoalProgressLoader goalsData, Interval _interval, Integer layout) {
        super(context, R.layout.card_physical_activity_goals_content);
        this.goalsData = goalsData;
        List<PhysicalActivitySchedule> schedules = goalsData.model.getComponents();

        goalItems = new ArrayList();
        for (PhysicalActivitySchedule schedule : schedules) {
            schedule.daoSession = goalsData.model.daoSession;
            goalItems.add(new PhysicalActivityScheduleEditor(goalsData.context, schedule));
        }

        // A second pass after all editors exist: each schedule gets the interval before
        // findCurrentIndex runs on it.
        for (PhysicalActivityScheduleEditor item : (ArrayList<PhysicalActivityScheduleEditor>)goalItems) {
            item.schedule.interval = _interval;
            item.schedule.currentIndex = item.schedule.findCurrentIndex();
        }

        // The header and the expand area each get a back-link to this card.
        CardHeader header = new GoalHeaderCard(this, this.context);
        header.otherButtonClickListener = new CardHeaderStub();
        cardHeader = header;
        header.parentCard = this;

        CardExpand expand = new GoalsContentCard(this.context);
        cardExpand = expand;
        expand.parentCard = this;

        // A null layout keeps the library's default inner layout.
        if (layout != null) {
            innerLayout = layout;
        }

        this.goalsData.interval = _interval;
        // The adapter copies this interval when the expand area is set up, so a later change to it
        // reaches only adapters made afterwards.
        this.interval = _interval;
    }

    public final class GoalsContentCard extends CardExpand {
        public GoalsContentCard(Context context) {
            super(context);
        }

        @Override
        public final void setupInnerViewElements(final ViewGroup _parent, final View view) {
            if (view != null) {
                TextView titleView = (TextView) view.findViewById(R.id.card_expand_inner_simple_title);
                if (titleView != null) {
                    titleView.setText(title);
                }
            }

            if (view == null) {
                return;
            }

            // The layout must contain this RecyclerView; nested scrolling is turned off so the
            // list moves with the card.
            RecyclerView componentsRv = (RecyclerView) view.findViewById(R.id.card_physical_activity_goals_content_rv_components);
            componentsRv.setHasFixedSize(true);
            componentsRv.setNestedScrollingEnabled(false);
            componentsRv.setFocusable(false);
            componentsRv.setLayoutManager(new LinearLayoutManager(context));

            componentsRv.setAdapter(
                new GoalComponentAdapter(GoalsCard.this, GoalsCard.this.goalItems, GoalsCard.this.interval)
            );
        }
    }
}
