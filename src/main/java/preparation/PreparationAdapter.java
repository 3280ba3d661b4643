/*
 * Shows a recipe's preparation steps as a numbered timeline in a RecyclerView, or a single
 * placeholder row when there are no steps. getItemViewType labels each row by its position, and
 * onCreateViewHolder inflates the step or empty layout for that label. Each StepViewHolder sets
 * its timeline flags from the same label. onBindViewHolder draws a check or an empty circle from
 * each step's checked flag and attaches a StepClickListener, which toggles that flag and swaps the
 * marker. context and grayColor are captured when holders are created, so binding relies on
 * onCreateViewHolder having run first.
 */
package preparation;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import co.torravel.ikarian.R;

import com.github.vipulasri.timelineview.TimelineView;
import com.mikepenz.community_material_typeface_library.CommunityMaterial;

import androidx.core.content.ContextCompat;

import java.util.List;

import com.mikepenz.iconics.IconicsDrawable;


/**
 * Adapter to bind the preparation steps to the recycler view
 */
public final class PreparationAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public List<StepItem> steps;
    public Context context;
    public int grayColor;

    public PreparationAdapter(List<StepItem> steps) {
        this.steps = steps;
    }

    /**
     * Returns -1 for the placeholder, 3 for a lone step, 1 for the first row, 2 for the last and 0
     * for rows between. With four steps, positions 0 to 3 give 1, 0, 0, 2.
     */
    @Override
    public int getItemViewType(int position) {
        // The empty check must come first, because getItemCount reports 1 for an empty list and
        // that row would otherwise get the lone-step code 3.
        if (steps.isEmpty()) {
            return -1;
        }

        final int ss = getItemCount();

        if (ss == 1) {
            return 3;
        }

        if (position == 0) {
            return 1;
        }

        return position == ss - 1 ? 2 : 0;
    }

    public final class StepViewHolder extends RecyclerView.ViewHolder {

        // Timeline line
        public TimelineView timelineView;

        public View cardView;
        public TextView numberView;
        public TextView descriptionView;

        /**
         * type is the code from getItemViewType. Codes 1, 2 and 3 each set the two timeline flags
         * to a distinct pair, and any other code gets the middle-row pair.
         */
        public StepViewHolder(View itemView, int type) {
            super(itemView);

            numberView = (TextView) itemView.findViewById(R.id.preparation_step_actv_number);
            descriptionView = (TextView) itemView.findViewById(R.id.preparation_step_actv_description);

            timelineView = (TimelineView) itemView.findViewById(R.id.preparation_step_tlv_line);
            cardView = itemView.findViewById(R.id.preparation_step_cv_card);

            final TimelineView tlv = timelineView;
            if (type == 1) {
                tlv.J1 = false;
                tlv.K1 = true;
            } else if (type == 2) {
                tlv.J1 = true;
                tlv.K1 = false;
            } else if (type == 3) {
                tlv.J1 = false;
                tlv.K1 = false;
            } else {
                tlv.J1 = true;
                tlv.K1 = true;
            }

            tlv.b();
        }
    }

    public final class EmptyViewHolder extends RecyclerView.ViewHolder {
        public EmptyViewHolder(View itemView) {
            super(itemView);
        }
    }

    public final class StepClickListener implements View.OnClickListener {

        public StepViewHolder holder;
        public StepItem item;

        /**
         * Writes the given context into the adapter's shared field rather than keeping its own, so
         * the listener built last decides the adapter's context.
         */
        public StepClickListener(Context context, StepViewHolder holder, StepItem item) {
            PreparationAdapter.this.context = context;
            this.holder = holder;
            this.item = item;
        }

        @Override
        public void onClick(View view) {
            // The timeline is hidden while its marker is replaced and shown again at the end. The
            // markers match those onBindViewHolder draws, at the same 22dp size.
            holder.timelineView.setVisibility(View.GONE);
            // A checked step turns into an unchecked gray circle, and an unchecked step turns into
            // a checked primary-colored icon.
            if (item.data.checked) {
                final IconicsDrawable marker = new IconicsDrawable(view.getContext());
                marker.icon(CommunityMaterial.Icon.cmd_checkbox_blank_circle_outline);
                marker.color(grayColor);
                marker.sizeDp(22);
                holder.timelineView.setMarker(marker);
                item.data.checked = false;
            } else {
                final IconicsDrawable marker = new IconicsDrawable(view.getContext());
                marker.icon(CommunityMaterial.Icon.cmd_check_circle);
                marker.color(ContextCompat.getColor(context, R.color.primary));
                marker.sizeDp(22);
                holder.timelineView.setMarker(marker);
                item.data.checked = true;
            }
            holder.timelineView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Stores the parent's context and the gray color on the adapter. Binding and click
        // handling read these fields, so they only hold values once a holder has been created.
        this.grayColor = ContextCompat.getColor(context = parent.getContext(), R.color.gray_60);

        LayoutInflater inflater = LayoutInflater.from(context);

        if (viewType != -1) {
            View view = inflater.inflate(R.layout.preparation_step, parent, false);
            return new StepViewHolder(view, viewType);
        } else {
            View view = inflater.inflate(R.layout.preparation_step_empty, parent, false);
            return new EmptyViewHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // An empty list has only the placeholder row, which has nothing to bind. Otherwise every
        // row was created as a StepViewHolder, which the cast relies on.
        if (!steps.isEmpty()) {
            final StepItem step = steps.get(position);
            final StepViewHolder stepHolder = (StepViewHolder) holder;
            // A new listener is made on each bind, so a recycled holder always toggles the step it
            // currently shows.
            final StepClickListener listener = new StepClickListener(context, stepHolder, step);

            if (step.data.checked) {
                final IconicsDrawable marker = new IconicsDrawable(context);
                marker.icon(CommunityMaterial.Icon.cmd_check_circle);
                marker.color(ContextCompat.getColor(context, R.color.primary));
                marker.sizeDp(22);
                stepHolder.timelineView.setMarker(marker);
            } else {
                final IconicsDrawable marker = new IconicsDrawable(context);
                marker.icon(CommunityMaterial.Icon.cmd_checkbox_blank_circle_outline);
                marker.color(grayColor);
                marker.sizeDp(22);
                stepHolder.timelineView.setMarker(marker);
            }

            stepHolder.cardView.setOnClickListener(listener);
            stepHolder.timelineView.setOnClickListener(listener);

            // Numbers shown are 1-based: position 0 shows 1.
            stepHolder.numberView.setText(String.valueOf(position + 1));
            stepHolder.descriptionView.setText(step.data.description);
        }
    }

    @Override
    public int getItemCount() {
        // Reports one row for an empty list so the placeholder still appears.
        return steps.isEmpty() ? 1 : steps.size();
    }
}
