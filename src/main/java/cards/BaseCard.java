package cards;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import it.gmariotti.cardslib.library.internal.Card;
import it.gmariotti.cardslib.library.internal.CardHeader;

/**
 * A card of a CardsFragment list: a cardslib Card whose header is set through the header field,
 * whose list view type is the columns value, and whose inner view is filled by bindContent.
 */
public abstract class BaseCard extends Card {
    public CardHeader header;
    public Integer columns;

    public BaseCard(Context context, int innerLayout) {
        super(context, innerLayout);
    }

    @Override
    public CardHeader getCardHeader() {
        return header != null ? header : cardHeader;
    }

    @Override
    public int getType() {
        return columns != null ? columns : type;
    }

    @Override
    public void setupInnerViewElements(ViewGroup parent, View view) {
        bindContent(parent, view);
    }

    /** Fills the inflated content view of the card. */
    public abstract void bindContent(ViewGroup parent, View view);
}
