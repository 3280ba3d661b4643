package app.databinding;

import com.google.android.material.button.MaterialButtonToggleGroup;
import com.google.android.material.card.MaterialCardView;

/**
 * Holds a card together with its toggle group so that both can be passed around as one.
 */
public final class CardWithToggleGroup {
    public final MaterialCardView card;
    public final MaterialButtonToggleGroup toggleGroup;

    public CardWithToggleGroup(MaterialCardView card, MaterialButtonToggleGroup toggleGroup) {
        this.card = card;
        this.toggleGroup = toggleGroup;
    }
}
