package app.beltedor;

import android.content.Context;
import android.text.TextUtils;

import co.torravel.ikarian.R;
import co.torravel.nutrium.Application;
import co.torravel.nutrium.enums.BelteDorWrapperStatus;
import co.torravel.nutrium.beltedor.BelteDor;
import co.torravel.nutrium.mealcomponentwrapper.BelteDorWrapper;

import app.ui.enumitems.BelteDorStatusItem;

import formatting.FoodFormatter;

import mealwrappers.MealWrapperItem;

import entity.BaseEntity;
import base.BaseMealItem;

import java.util.List;

/**
 * List item wrapping one meal component, labelled by the names of its foods joined with a
 * localized "or".
 */
public final class BelteDorItem extends BaseMealItem implements MealWrapperItem {

    public BelteDor belteDor;

    public BelteDorItem(Context context, BelteDor belteDor) {
        super(context, belteDor);
        // The component's config is set from the application config, so the context must belong to
        // the nutrium Application or the cast fails.
        this.belteDor.config = ((Application) context.getApplicationContext()).getConfig();
    }

    @Override
    public final String buildLabel() {
        // For foods "Rice" and "Pasta" the label reads "Rice or Pasta" with the localized word
        // between each pair.
        List<String> foodNames = FoodFormatter.formatNames(context, belteDor.getBelteDorChoices());
        return TextUtils.join(" " + context.getString(R.string.view_word_or) + " ", foodNames);
    }

    @Override
    public final BelteDorStatusItem createFollowedPlanView(Context context) {
        return new BelteDorStatusItem(context, BelteDorWrapperStatus.FOLLOWED_PLAN);
    }

    @Override
    public final BelteDorWrapper getBelteDor() {
        return belteDor;
    }

    @Override
    public final void setBelteDor(BaseEntity entity) {
        // Replaces the wrapped component; the entity must be a BelteDor or the cast throws.
        this.belteDor = (BelteDor) entity;
    }

    @Override
    public final String toString() {
        return buildLabel();
    }
}
