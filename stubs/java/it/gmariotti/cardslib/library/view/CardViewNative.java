// Stand-in for cardslib (com.github.gabrielemariotti.cards:cardslib-core, not served): CardViewNative, the view that shows a Card: its header, content and expand area inflated one below the other.
package it.gmariotti.cardslib.library.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import androidx.cardview.widget.CardView;
import it.gmariotti.cardslib.library.internal.Card;
import it.gmariotti.cardslib.library.internal.base.BaseCard;

public class CardViewNative extends CardView {
    private Card card;
    private LinearLayout column;

    public CardViewNative(Context context) {
        super(context);
    }

    public CardViewNative(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CardViewNative(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public Card getCard() {
        return card;
    }

    /** Shows a card, replacing what was shown. */
    public void setCard(Card card) {
        this.card = card;
        removeAllViews();
        column = new LinearLayout(getContext());
        column.setOrientation(LinearLayout.VERTICAL);
        addView(column, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        if (card == null) {
            return;
        }
        addPart(card.getCardHeader());
        addPart(card);
        // The expand area is built only if the card is already expanded when setCard runs, so a
        // later setExpanded shows nothing until the card is set again; cardslib can expand and
        // collapse a card that is already shown.
        if (card.isExpanded()) {
            addPart(card.getCardExpand());
        }
        if (card.isClickable()) {
            setOnClickListener(v -> card.onClickListener.onClick(card, v));
        }
    }

    private void addPart(BaseCard part) {
        if (part == null) {
            return;
        }
        android.view.View inner = part.getInnerView(getContext(), column);
        part.setupInnerViewElements(column, inner != null ? inner : column);
    }

    public void replaceCard(Card card) {
        setCard(card);
    }

    public void refreshCard(Card card) {
        setCard(card);
    }

    public void updateCard(Card card) {
        setCard(card);
    }
}
