package app.databinding;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

/**
 * Plain holder for a card, the list inside it and its button; it has no behaviour of its own.
 */
public final class CardListButtonHolder {
    public final MaterialCardView card;
    public final RecyclerView list;
    public final MaterialButton button;

    public CardListButtonHolder(
            MaterialCardView card,
            RecyclerView list,
            MaterialButton button
    ) {
        // The fields are final and set once, so a new holder is needed for other views.
        this.card = card;
        this.list = list;
        this.button = button;
    }
}
