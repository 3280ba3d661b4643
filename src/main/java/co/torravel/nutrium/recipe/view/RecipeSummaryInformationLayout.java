/*
 * Lays out every item of a SummaryAdapter side by side in one horizontal row and restyles each
 * item's highlighter and description. setAdapter must run before populate, which rebuilds the row
 * from scratch on each call.
 */
package co.torravel.nutrium.recipe.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.recipe.card.SummaryAdapter;

import co.torravel.ikarian.R;

import androidx.core.content.ContextCompat;

public class RecipeSummaryInformationLayout
    extends LinearLayout
{

    public SummaryAdapter adapter;

    public RecipeSummaryInformationLayout(
        final Context context,
        final AttributeSet attrs
    )
    {
        super(context, attrs);
    }

    public void setAdapter(final SummaryAdapter adapter)
    {
        this.adapter = adapter;
    }

    /**
     * Populates the items in the layout.
     */

    public final void populate()
    {
        removeAllViews();
        setOrientation(LinearLayout.HORIZONTAL);
        // The weight sum equals the item count, so items weighted 1 each share the width equally;
        // with 4 items, each takes a quarter.
        setWeightSum(adapter.getCount());

        for (int position = 0; position < adapter.getCount(); ++position) {
            // A null convertView and a null parent make the adapter build a fresh view for each
            // item, since the old children were just removed.
            View view = adapter.getView(position, null, null);
            View highlighter = view.findViewById(R.id.card_summary_element_v_highlighter);
            TextView valueDescription = view.findViewById(R.id.card_summary_element_tv_description);
            // Overrides the adapter's styling for this layout: no highlight colour and gray
            // description text.
            highlighter.setBackgroundColor(ContextCompat.getColor(getContext(), android.R.color.transparent));
            valueDescription.setTextColor(ContextCompat.getColor(getContext(), R.color.gray_80));

            addView(view, position);
        }
    }
}
