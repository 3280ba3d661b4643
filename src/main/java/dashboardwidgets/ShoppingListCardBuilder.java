package dashboardwidgets;

import android.graphics.drawable.Drawable;

import io.reactivex.rxjava3.functions.Function3;

/**
 * Builds the shopping list card of the patient dashboard from its title, description and icon
 * (auth.DispatchCallback kind 8 zips the three).
 */
public final class ShoppingListCardBuilder implements Function3<Object, Object, Object, Object> {
    /** The card as the dashboard shows it. */
    public static final class Card {
        public final CharSequence title;
        public final String description;
        public final Drawable icon;

        public Card(CharSequence title, String description, Drawable icon) {
            this.title = title;
            this.description = description;
            this.icon = icon;
        }
    }

    public final Object viewModel;

    public ShoppingListCardBuilder(Object viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public Object apply(Object title, Object description, Object icon) {
        return new Card((CharSequence) title, (String) description, (Drawable) icon);
    }
}
