/*
 * Holds a material card view together with its button toggle group, so callers can hand both
 * widgets around as one fixed pair.
 */
package app.databinding;

import com.google.android.material.button.MaterialButtonToggleGroup;
import com.google.android.material.card.MaterialCardView;

public final class CardToggleHolder {
  public final MaterialCardView cardView;
  public final MaterialButtonToggleGroup toggleGroup;

  public CardToggleHolder(MaterialCardView cardView,
      MaterialButtonToggleGroup toggleGroup) {
    this.cardView = cardView;
    this.toggleGroup = toggleGroup;
  }
}
