/*
 * View holder for the food diary dashboard widget: a card root that holds a list and a see-all
 * button. inflate builds the layout and then delegates to bind, which finds both child views and
 * throws as soon as either is missing.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import co.torravel.ikarian.R;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

public final class CardListButtonHolder {
    public final MaterialCardView card;
    public final RecyclerView list;
    public final MaterialButton button;

    public CardListButtonHolder(
            MaterialCardView card,
            RecyclerView list,
            MaterialButton button
    ) {
        this.card = card;
        this.list = list;
        this.button = button;
    }

    /** The card itself is the root of item_food_diary_patient_dashboard_widget. */
    public MaterialCardView getRoot() {
        return card;
    }

    /** The card's button opens the whole food diary. */
    public MaterialButton getSeeAll() {
        return button;
    }

    /**
     * Always inflates detached and adds the view afterwards itself, so attachToParent true with a
     * null parent throws once addView is reached.
     */
    public static CardListButtonHolder inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_food_diary_patient_dashboard_widget, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Looks up the list and the button in an inflated item_food_diary_patient_dashboard_widget. */
    public static CardListButtonHolder bind(View rootView) {
        // id always holds the id last looked up, so the exception below names the first missing
        // view; the list is checked before the button.
        int id = R.id.item_food_diary_patient_dashboard_widget_list;
        RecyclerView list = ViewBindings.findChildViewById(rootView, id);
        if (list != null) {
            id = R.id.item_food_diary_patient_dashboard_widget_see_all;
            MaterialButton button = ViewBindings.findChildViewById(rootView, id);
            if (button != null) {
                // The root must itself be a MaterialCardView, otherwise this cast throws
                // ClassCastException.
                return new CardListButtonHolder((MaterialCardView) rootView, list, button);
            }
        }
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
