/*
 * Adapts a list of cardslib cards to a RecyclerView, with each row a new full-width CardViewNative
 * that is given the row's Card on binding. Every holder is built the same way whatever its view
 * type, so view types only keep recycling within cards of one type.
 */
package cardlist;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import it.gmariotti.cardslib.library.internal.Card;
import it.gmariotti.cardslib.library.internal.base.BaseCard;
import it.gmariotti.cardslib.library.view.CardViewNative;

import java.util.List;

/**
 * Shows the cards of a CardsFragment, one CardViewNative a row. When cardIndices is set, a card's
 * view type is its type's position in cardIndices, so cards of one type share recycled views.
 */
public final class CardListAdapter extends RecyclerView.Adapter<CardListAdapter.CardHolder> {
    public final Context context;
    public List<BaseCard> cards;
    public int[] cardIndices;

    public CardListAdapter(Context context, List<BaseCard> cards) {
        this.context = context;
        this.cards = cards;
    }

    @Override
    public int getItemViewType(int position) {
        BaseCard card = cards.get(position);
        int type = card instanceof Card ? ((Card) card).getType() : 0;
        // A Card's own type is used only when cardIndices is set and the type is a valid index
        // into it, and otherwise the view type is 0. With cardIndices of length 3, type 2 gives 2
        // and type 5 gives 0.
        if (cardIndices != null && type >= 0 && type < cardIndices.length) {
            return type;
        }
        return 0;
    }

    @Override
    public CardHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        CardViewNative view = new CardViewNative(parent.getContext());
        view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        return new CardHolder(view);
    }

    @Override
    public void onBindViewHolder(CardHolder holder, int position) {
        BaseCard card = cards.get(position);
        // Only Card entries are bound, and any other entry leaves the holder's view as it was.
        if (card instanceof Card) {
            holder.cardView.setCard((Card) card);
        }
    }

    @Override
    public int getItemCount() {
        return cards.size();
    }

    public static final class CardHolder extends RecyclerView.ViewHolder {
        public final CardViewNative cardView;

        public CardHolder(CardViewNative cardView) {
            super(cardView);
            this.cardView = cardView;
        }
    }
}
