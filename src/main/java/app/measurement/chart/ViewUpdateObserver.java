/*
 * Routes LiveData emissions to one of many screens, view models or views, chosen by the kind fixed
 * at construction. Each branch casts target and value to its own types and then updates a hint, a
 * summary, a field error or an adapter, or triggers a follow-up action such as completing a recipe
 * or continuing a session. Several branches unbox a Boolean directly, so a null emission throws
 * NullPointerException there. Kinds 0 to 7 are explicit, and anything else is treated as the
 * image-loading default.
 */
package app.measurement.chart;

import android.graphics.Bitmap;
import android.widget.ImageView;

import androidx.lifecycle.Observer;

import co.torravel.ikarian.R;
import co.torravel.nutrium.enums.MeasurementType;
import co.torravel.nutrium.enums.UnitOfMeasurement;
import co.torravel.nutrium.measurement.view.NewMeasurementFragment;
import co.torravel.nutrium.lanbero.view.LanbeRoAddressFragment;
import co.torravel.nutrium.session.view.SessionActivity;
import co.torravel.nutrium.shoppinglist.view.viewmodel.ShoppingListViewModel;
import co.torravel.nutrium.waterintakelog.view.RecordWaterIntakeActivity;
import co.torravel.nutrium.waterintakelog.view.WaterIntakeLogAdapter;

import app.recipe.card.RecipePredicates;
import app.recipe.card.RecipeSummaryFragment;

import com.stripe.android.paymentsheet.PaymentSheetAddPaymentMethodFragment;
import com.stripe.android.paymentsheet.ui.GooglePayButton;
import com.stripe.android.stripe3ds2.views.ChallengeFragment;


import java.util.List;

import preferences.PatientPreferencesFragment;

/**
 * Wrapper that allow targets of different types.
 */
public final class ViewUpdateObserver implements Observer {

    public final int kind;
    public final Object target;

    public ViewUpdateObserver(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onChanged(Object o) {
        switch (kind) {
            case 0: {
                NewMeasurementFragment fragment = (NewMeasurementFragment) target;
                MeasurementType type = (MeasurementType) o;
                // A null type leaves the existing hint in place.
                if (type != null) {
                    // The hint is the localized type name followed by " *".
                    fragment.binding.valueLayout.setHint(String.format("%s *", fragment.getString(type.getNameRes())));
                }
                break;
            }
            case 1: {
                PatientPreferencesFragment fragment = (PatientPreferencesFragment) target;
                Boolean enabled = (Boolean) o;
                // The summary is picked from the on and off strings before the same Boolean is
                // passed to the preference below; null throws on unboxing.
                fragment.calreTraEnabled.setSummary(enabled.booleanValue()
                        ? R.string.preference_meal_notification_enabled_summary_on
                        : R.string.preference_meal_notification_enabled_summary_off);
                fragment.calreTraEnabled.b(enabled);
                break;
            }
            case 2: {
                LanbeRoAddressFragment fragment = (LanbeRoAddressFragment) target;
                fragment.setFieldError((Boolean) o, fragment.binding.postalCodeTextField);
                break;
            }
            case 3: {
                RecipeSummaryFragment fragment = (RecipeSummaryFragment) target;
                List list = (List) o;
                // allMatch is true for an empty list, so an empty emission also calls complete.
                if (list.stream().allMatch(RecipePredicates.INSTANCE)) {
                    fragment.complete();
                }
                break;
            }
            case 4: {
                SessionActivity activity = (SessionActivity) target;
                Boolean b1 = (Boolean) o;
                // Only a true value continues the session, and false does nothing.
                if (b1) {
                    activity.continueSession();
                }
                break;
            }
            case 5: {
                ShoppingListViewModel viewModel = (ShoppingListViewModel) target;
                Boolean b1 = (Boolean) o;
                // A true emission clears the loading flag, but false leaves it unchanged rather
                // than setting it.
                if (b1) {
                    viewModel.isLoading.postValue(Boolean.FALSE);
                }
                break;
            }
            case 6: {
                RecordWaterIntakeActivity activity = (RecordWaterIntakeActivity) target;
                UnitOfMeasurement unit = (UnitOfMeasurement) o;
                if (unit != null) {
                    WaterIntakeLogAdapter adapter = activity.adapter;
                    // The reference comparison skips the rebind when the unit is unchanged,
                    // avoiding a full redraw on repeated emissions.
                    if (unit != adapter.unitOfMeasurement) {
                        adapter.unitOfMeasurement = unit;
                        // Every row is rebound so that all amounts show the new unit; with 12
                        // items this covers positions 0 to 11.
                        adapter.notifyItemRangeChanged(0, adapter.getItemCount());
                    }
                }
                break;
            }
            case 7:
                // Here the target is a GooglePayButton view, not a fragment.
                PaymentSheetAddPaymentMethodFragment.s((GooglePayButton) target, (Boolean) o);
                break;
            default:
                // Every kind above 7 reaches this branch, with an ImageView target and a Bitmap
                // value.
                ChallengeFragment.p((ImageView) target, (Bitmap) o);
        }
    }
}
