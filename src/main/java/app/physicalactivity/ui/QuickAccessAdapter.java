/*
 * Builds the nested quick-access list on the search screen from two sources, both read once in the
 * constructor. The first is the activities of the latest goal for the current week. The second is
 * up to three of this week's logged activities that are not already in that goal. The rows are a
 * header, the goal items, then the suggested items, or a single placeholder when both lists are
 * empty. Tapping a goal item goes through QuickAccessClickListener and a suggested item through
 * ItemClickListener, and those listeners read fromSearch and context through the view holders.
 */
package app.physicalactivity.ui;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import co.torravel.ikarian.R;
import co.torravel.nutrium.Application;

import com.mikepenz.iconics.view.IconicsImageView;

import java.util.Collection;
import java.util.stream.Collectors;

import app.physicalactivity3.PhysicalActivityChoiceView;
import app.physicalactivity3.PhysicalActivityComponentChoice;
import app.activity2.PhysicalActivityGoal;
import activitylog.PhysicalActivityLog;
import activitylog.PhysicalActivityLogItem;
import entity.BaseEntity;
import app.physicalactivity.schedule.PhysicalActivitySchedule;
import ui.ViewInflater;
import patientlist.ItemClickListener;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.joda.time.DateTime;
import org.joda.time.Interval;

public final class QuickAccessAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public final Context context;
    public final boolean fromSearch;
    /**
     * Holds the PhysicalActivityChoiceView items made from the goal's activity choices; row i,
     * counting from 1, shows index i - 1.
     */
    public final ArrayList quickAccessItems;
    /**
     * Holds the log items built from this week's remaining logs, at most three.
     */
    public final ArrayList suggestedItems;

    /**
     * Used for the lone placeholder row shown when there is nothing to offer.
     */
    public static final class EmptyViewHolder extends RecyclerView.ViewHolder {
        public EmptyViewHolder(View view) {
            super(view);
        }
    }

    public static final class HeaderViewHolder extends RecyclerView.ViewHolder {
        public final Context context;
        public final TextView descriptionView;

        public HeaderViewHolder(View view) {
            super(view);
            this.context = view.getContext();
            this.descriptionView = (TextView) view.findViewById(R.id.field_physical_activity_tv_description);
        }
    }

    public final class ActivityViewHolder extends RecyclerView.ViewHolder {
        public final TextView descriptionView;
        public final TextView durationView;
        public final RelativeLayout baseLayout;
        // Enclosing adapter, read by the click listener (patientlist.ItemClickListener)
        public final QuickAccessAdapter adapter = QuickAccessAdapter.this;

        public ActivityViewHolder(View view) {
            super(view);
            this.descriptionView = (TextView) view.findViewById(R.id.field_physical_activity_tv_description);
            this.durationView = (TextView) view.findViewById(R.id.field_physical_activity_tv_duration);
            this.baseLayout = (RelativeLayout) view.findViewById(R.id.field_physical_activity_rl_base);
        }
    }

    public final class QuickAccessViewHolder extends RecyclerView.ViewHolder {
        public final TextView descriptionView;
        public final TextView durationView;
        public final IconicsImageView goalIcon;
        public final RelativeLayout baseLayout;
        // Enclosing adapter, read by the click listener
        public final QuickAccessAdapter adapter = QuickAccessAdapter.this;

        public QuickAccessViewHolder(View view) {
            super(view);
            this.descriptionView = (TextView) view.findViewById(R.id.field_physical_activity_tv_description);
            this.durationView = (TextView) view.findViewById(R.id.field_physical_activity_tv_duration);
            this.goalIcon = (IconicsImageView) view.findViewById(R.id.field_physical_activity_iiv_goal);
            this.baseLayout = (RelativeLayout) view.findViewById(R.id.field_physical_activity_rl_base);
        }
    }

    public QuickAccessAdapter(Context context, boolean fromSearch) {
        // Current week, from Monday to now
        DateTime dateTimeWithTimeAtStartOfDay = new DateTime().withDayOfWeek(1).withTimeAtStartOfDay();
        Interval interval = new Interval(dateTimeWithTimeAtStartOfDay, new DateTime());
        // Without a goal the choice list stays empty and only suggestions can appear.
        PhysicalActivityGoal physicalActivityGoal = PhysicalActivityGoal.findLatest(context, interval);
        ArrayList arrayList = new ArrayList();
        if (physicalActivityGoal != null) {
            // The goal, and each schedule in turn, is given the application's DAO session before
            // getComponents or getActivities is called on it.
            physicalActivityGoal.daoSession = ((Application) context.getApplicationContext()).getDaoSession();
            Iterator it = physicalActivityGoal.getComponents().iterator();
            while (it.hasNext()) {
                PhysicalActivitySchedule schedule = (PhysicalActivitySchedule) it.next();
                schedule.daoSession = physicalActivityGoal.daoSession;
                // Collects the choices of every schedule in the goal's order, keeping duplicates.
                arrayList.addAll(schedule.getActivities());
            }
        }
        this.fromSearch = fromSearch;
        this.context = context;
        this.quickAccessItems = mapToItems(context, arrayList);
        // The log query gets its own copy of the week interval.
        Interval interval2 = new Interval(interval);
        // Only logs that pass ActivityVisibilityFilter remain, meaning not pending sync and with a
        // searchable activity.
        List weekLogs = (List) (PhysicalActivityLog.findByDateRange(((Application) context.getApplicationContext()).getDaoSession(), interval2)).stream().filter(ActivityVisibilityFilter.INSTANCE).collect(Collectors.toList());
        // Logged activities already offered as quick access are not suggested again
        Iterator it2 = weekLogs.iterator();
        ArrayList arrayList2 = new ArrayList();
        // Gathers the activity id of every goal choice, so the next loop can drop each log whose
        // activity is already offered as quick access.
        Iterator it3 = arrayList.iterator();
        while (it3.hasNext()) {
            arrayList2.add(((PhysicalActivityComponentChoice) it3.next()).activityId);
        }
        while (it2.hasNext()) {
            if (arrayList2.contains(((PhysicalActivityLog) it2.next()).activityId)) {
                // Removing through the iterator lets the list shrink during the walk without a
                // ConcurrentModificationException.
                it2.remove();
            }
        }
        // With four or more remaining logs only the first three are taken, otherwise all of them;
        // e.g. 5 logs give 3 suggestions and 2 logs give 2.
        this.suggestedItems = mapToItems(context, weekLogs.size() >= 4 ? weekLogs.subList(0, 3) : weekLogs);
    }

    @Override
    public final int getItemCount() {
        // The extra 1 is the header row; with both lists empty it is instead the single
        // placeholder row.
        return this.quickAccessItems.size() + this.suggestedItems.size() + 1;
    }

    // 0 header, 1 quick-access item, 2 suggested item, 3 empty placeholder
    @Override
    public final int getItemViewType(int i) {
        // When there is nothing to show, every position reports the placeholder type, and the
        // count of 1 means only position 0 exists.
        if (this.quickAccessItems.isEmpty() && this.suggestedItems.isEmpty()) {
            return 3;
        }
        if (i == 0) {
            return 0;
        }
        // Example with 2 goal items and 3 suggestions: position 0 is the header, 1 and 2 are goal
        // items, and 3 to 5 are suggestions; with no goal items every position after 0 is a
        // suggestion.
        return (this.quickAccessItems.isEmpty() || i > this.quickAccessItems.size()) ? 2 : 1;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        // The placeholder row has no data to bind.
        if (this.suggestedItems.isEmpty() && this.quickAccessItems.isEmpty()) {
            return;
        }
        if (getItemViewType(i) == 0) {
            HeaderViewHolder headerViewHolder = (HeaderViewHolder) holder;
            headerViewHolder.descriptionView.setText(headerViewHolder.context.getText(R.string.activity_physical_search_quick_access));
            return;
        }
        if (getItemViewType(i) == 1) {
            QuickAccessViewHolder quickAccessViewHolder = (QuickAccessViewHolder) holder;
            // The index is shifted by 1 for the header row.
            PhysicalActivityChoiceView activityItem = (PhysicalActivityChoiceView) this.quickAccessItems.get(i - 1);
            quickAccessViewHolder.descriptionView.setText(activityItem.getChoiceLabel());
            quickAccessViewHolder.durationView.setVisibility(View.VISIBLE);
            quickAccessViewHolder.durationView.setText(activityItem.formatDuration());
            quickAccessViewHolder.goalIcon.setVisibility(View.VISIBLE);
            quickAccessViewHolder.baseLayout.setOnClickListener(new QuickAccessClickListener(quickAccessViewHolder, activityItem));
            return;
        }
        if (getItemViewType(i) == 2) {
            // Example: with 2 goal items, position 3 gives index 3 - 2 - 1 = 0, the first
            // suggestion.
            int size = (i - this.quickAccessItems.size()) - 1;
            ActivityViewHolder activityViewHolder = (ActivityViewHolder) holder;
            PhysicalActivityLogItem activityLog = (PhysicalActivityLogItem) this.suggestedItems.get(size);
            activityViewHolder.descriptionView.setText(activityLog.getDisplayName());
            activityViewHolder.durationView.setVisibility(View.VISIBLE);
            activityViewHolder.durationView.setText(activityLog.getDurationText());
            activityViewHolder.baseLayout.setOnClickListener(new ItemClickListener(activityViewHolder, activityLog, 1));
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View viewInflate;
        if (i == 0) {
            viewInflate = ViewInflater.inflate(viewGroup, R.layout.field_header_physical_activity, viewGroup, false);
            return new HeaderViewHolder(viewInflate);
        }
        if (i == 1) {
            viewInflate = ViewInflater.inflate(viewGroup, R.layout.field_physical_activity, viewGroup, false);
            return new QuickAccessViewHolder(viewInflate);
        }
        if (i == 3) {
            viewInflate = ViewInflater.inflate(viewGroup, R.layout.field_empty_item_physical_activity, viewGroup, false);
            return new EmptyViewHolder(viewInflate);
        }
        // View type 2 falls through to here and uses the same row layout as goal items, but its
        // holder never touches the goal icon.
        viewInflate = ViewInflater.inflate(viewGroup, R.layout.field_physical_activity, viewGroup, false);
        return new ActivityViewHolder(viewInflate);
    }

    /** The view items of entities (a choice gives its choice view, a log its log item). */
    public static ArrayList mapToItems(Context context, List entities) {
        ArrayList items = new ArrayList();
        // Each entity is cast to BaseEntity and converted by its own createItem, so the element
        // type follows the entities passed in; an empty input gives an empty list.
        for (Object entity : entities) {
            items.add(((BaseEntity) entity).createItem(context));
        }
        return items;
    }
}
