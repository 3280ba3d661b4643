// Stand-in for cardslib (com.github.gabrielemariotti.cards:cardslib-core, not served): Card, a card with an optional header and expand area around its content layout.
package it.gmariotti.cardslib.library.internal;

import android.content.Context;
import android.view.View;
import it.gmariotti.cardslib.library.internal.base.BaseCard;

public class Card extends BaseCard {
    public interface OnCardClickListener {
        void onClick(Card card, View view);
    }

    public CardHeader cardHeader;
    public CardExpand cardExpand;
    public OnCardClickListener onClickListener;
    public boolean expanded;
    /** the card's view type in a card list (cardslib Card.setType / getType) */
    public int type;

    public Card(Context context) {
        super(context);
    }

    public Card(Context context, int innerLayout) {
        super(context);
        this.innerLayout = innerLayout;
    }

    public void addCardHeader(CardHeader header) {
        this.cardHeader = header;
        if (header != null) {
            header.parentCard = this;
        }
    }

    public CardHeader getCardHeader() {
        return cardHeader;
    }

    public void addCardExpand(CardExpand expand) {
        this.cardExpand = expand;
        if (expand != null) {
            expand.parentCard = this;
        }
    }

    public CardExpand getCardExpand() {
        return cardExpand;
    }

    public void setOnClickListener(OnCardClickListener listener) {
        this.onClickListener = listener;
    }

    public boolean isClickable() {
        return onClickListener != null;
    }

    public boolean isExpanded() {
        return expanded;
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
