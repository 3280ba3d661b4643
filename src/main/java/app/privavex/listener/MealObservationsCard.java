/*
 * Sets up the header of the meal observations card, giving it a larger title and fixed title and
 * subtitle strings from resources.
 */
package app.privavex.listener;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import co.torravel.ikarian.R;

public final class MealObservationsCard extends it.gmariotti.cardslib.library.internal.CardHeader {

    public MealObservationsCard ( Context context ) {
        super(context, R.layout.card_header);
    }

    @Override
    public void setupInnerViewElements ( ViewGroup parent, View view ) {
        // The base setup runs first so the inflated header views exist before they are looked up.
        super.setupInnerViewElements(parent, view);

        TextView title = (TextView) view.findViewById(R.id.card_header_inner_simple_title);
        TextView subtitle = (TextView) view.findViewById(R.id.card_header_tv_subtitle);

        // Size 20 is in scaled pixels, matching the meal image card.
        title.setTextSize(20);
        title.setText(R.string.card_food_diary_meal_observations_title);
        subtitle.setText(R.string.card_food_diary_meal_observations_description);
    }


}
