/*
 * Builds a cardslib card that lists a recipe's ingredient lines. The constructor sets the content
 * layout, adds a header whose title comes from a string resource and applies the card type.
 * setupInnerViewElements then fills the content's linear layout with one plain TextView for each
 * summary string, in list order.
 */
package app.recipe.card;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

import co.torravel.ikarian.R;
import it.gmariotti.cardslib.library.internal.Card;
import it.gmariotti.cardslib.library.internal.CardHeader;

/**
 * The recipe's ingredients card: one line per component (ComponentSummaries).
 */
public final class IngredientsCard extends Card {
    public final List<String> summaries;

    public IngredientsCard(Context context, List<String> summaries, Integer cardType) {
        super(context, R.layout.card_recipe_ingredients_content);
        this.summaries = summaries;
        CardHeader header = new CardHeader(context, R.layout.card_header);
        header.title = context.getString(R.string.card_with_ingredients_title);
        // The header is linked back to this card before it is attached.
        header.parentCard = this;
        addCardHeader(header);
        setType(cardType);
    }

    @Override
    public void setupInnerViewElements(ViewGroup parent, View view) {
        LinearLayout items = view.findViewById(R.id.card_recipe_ingredients_content_ll_items);
        // Clearing first keeps the lines from doubling if the same view is set up more than once.
        items.removeAllViews();
        for (String summary : summaries) {
            TextView line = new TextView(view.getContext());
            line.setText(summary);
            items.addView(line);
        }
    }
}
