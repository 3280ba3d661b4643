/*
 * Presents one meal component (a BelteDor) as a list item titled by its choices, each formatted as
 * a serving and joined by a localized separator. The constructor depends on the superclass
 * constructor having stored the component, then gives it the application's config as its
 * daoSession. The same object is handed out as the provider's wrapper.
 */
package app.beltedor;

import android.content.Context;
import android.text.TextUtils;

import co.torravel.ikarian.R;
import co.torravel.nutrium.Application;
import co.torravel.nutrium.enums.BelteDorWrapperStatus;
import co.torravel.nutrium.beltedor.BelteDor;
import co.torravel.nutrium.mealcomponentwrapper.BelteDorWrapper;

import app.ui.enumitems.BelteDorStatusItem;

import app.beldevan.BelteDorProvider;
import app.talnorix.BelteDorServing;
import co.torravel.nutrium.mealcomponentchoice.BelteDorChoice;
import java.util.ArrayList;


import entity.BaseEntity;
import base.BaseMealItem;

import java.util.List;

public final class BelteDorItem extends BaseMealItem implements BelteDorProvider {

    public BelteDor belteDor;

    public BelteDorItem(Context context, BelteDor belteDor) {
        super(context, belteDor);
        // belteDor is read right after super(...), so the superclass constructor must assign it. A
        // field with no initializer keeps a value set during that call.
        this.belteDor.daoSession = ((Application) context.getApplicationContext()).getConfig();
    }

    @Override
    public final String getTitle() {
        // Example: two choices give "A sep B", one choice gives its name alone, and no choices
        // give an empty string.
        List<String> foodNames = formatNames(context, belteDor.getBelteDorChoices());
        return TextUtils.join(" " + context.getString(R.string.view_word_or) + " ", foodNames);
    }

    @Override
    public final BelteDorStatusItem buildComponent(Context context) {
        // The status is fixed here, whatever the wrapped component holds.
        return new BelteDorStatusItem(context, BelteDorWrapperStatus.FOLLOWED_PLAN);
    }

    @Override
    public final BelteDorWrapper getBelteDorWrapper() {
        return belteDor;
    }

    @Override
    public final void setEntity(BaseEntity entity) {
        // Replaces the wrapped component; the entity must be a BelteDor or the cast throws.
        this.belteDor = (BelteDor) entity;
    }

    @Override
    public final String toString() {
        return getTitle();
    }

    /** Each choice as the meal lists it (quantity, measure and food). */
    public static List<String> formatNames(Context context, List<BelteDorChoice> choices) {
        List<String> names = new ArrayList<>();
        for (BelteDorChoice choice : choices) {
            names.add(new BelteDorServing(context, choice).toString());
        }
        return names;
    }
}
