/*
 * Inflates the mode toggle card and wraps its two views, the card root and the toggle group found
 * inside it. The root is attached by hand when asked, and a missing toggle group stops
 * construction with an exception that names the absent resource.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBindings;

import co.torravel.ikarian.R;

import com.google.android.material.button.MaterialButtonToggleGroup;
import com.google.android.material.card.MaterialCardView;

public final class CardWithToggleGroup {
    public final MaterialCardView card;
    public final MaterialButtonToggleGroup toggleGroup;

    public CardWithToggleGroup(MaterialCardView card, MaterialButtonToggleGroup toggleGroup) {
        this.card = card;
        this.toggleGroup = toggleGroup;
    }

    /**
     * Inflates layout/item_professional_conversations_mode (the archived/open toggle card of
     * the professional conversations list), whose root is the card.
     */
    public static CardWithToggleGroup inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attach set to false returns the layout root rather than the parent, so
        // the cast to MaterialCardView at the end holds; attaching is then done separately.
        View root = inflater.inflate(R.layout.item_professional_conversations_mode, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        int id = R.id.item_professional_conversations_mode_tg_mode;
        MaterialButtonToggleGroup toggleGroup = ViewBindings.findChildViewById(root, id);
        if (toggleGroup == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }
        return new CardWithToggleGroup((MaterialCardView) root, toggleGroup);
    }
}
