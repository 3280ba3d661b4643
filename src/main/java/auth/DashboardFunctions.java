/*
 * Bundles several small callbacks into one class, with the kind field choosing behaviour inside
 * each interface method; the public constants are shared instances for kinds 0 to 8. apply() does
 * the real dispatch: identity casts, sorting meals, unwrapping a holder, replacing a list with an
 * empty one, or wrapping an order in a summary. readJson and onSuccess ignore kind, and
 * openProfile is a click handler that does not read kind at all.
 */
package auth;

import android.content.Context;
import android.content.Intent;
import android.util.JsonReader;
import android.view.View;

import app.order.BrandOrderWithItems;
import app.orders.ui.BrandOrderSummary;
import co.torravel.nutrium.dashboard.view.PatientDashboardActivity;
import co.torravel.nutrium.patient.view.PatientProfileActivity;
import kotlin.collections.CollectionsKt;
import comparators.Comparators;
import pridavel.MealPrimarySortKey;
import pridavel.MealSecondarySortKey;
import holders.ValueHolder;
import json.JsonParser;
import io.reactivex.rxjava3.functions.Function;
import com.google.android.gms.tasks.OnSuccessListener;
import ui.ClickBindings;

import java.io.IOException;
import java.util.List;

public final class DashboardFunctions implements OnSuccessListener, ClickBindings.ClickListener, Function, JsonParser.ElementParser {
    public static final DashboardFunctions listPassthrough = new DashboardFunctions(0);
    public static final DashboardFunctions listFallbackMapper = new DashboardFunctions(1);
    public static final DashboardFunctions listIdentityMapper = new DashboardFunctions(2);
    public static final DashboardFunctions mealsMapper = new DashboardFunctions(3);
    public static final DashboardFunctions valueGetter = new DashboardFunctions(4);
    public static final DashboardFunctions emptyListMapper = new DashboardFunctions(5);
    public static final DashboardFunctions wrapperMapper = new DashboardFunctions(6);
    public static final DashboardFunctions defaultListMapper = new DashboardFunctions(7);
    public static final DashboardFunctions passthroughMapper = new DashboardFunctions(8);
    /**
     * Fixed at construction; in apply() kinds 0, 1, 7 and 8 all fall to the default branch and
     * return the input list unchanged.
     */
    public final int kind;

    public DashboardFunctions(final int i) {
        this.kind = i;
    }

    public final void openProfile(final View view) {
        final int pageIndex = PatientDashboardActivity.DEFAULT_PAGE_INDEX;
        final Context context = view.getContext();
        // Launches the profile screen from the clicked view's own context, with no extras put on
        // the intent.
        context.startActivity(new Intent(context, PatientProfileActivity.class));
    }

    private static BrandOrderSummary toBrandOrderSummary(final BrandOrderWithItems brandOrderWithItems) {
        return new BrandOrderSummary(brandOrderWithItems);
    }

    private static List sortedMeals(final List list) {
        // Returns a new sorted list and leaves the input untouched; meals are ordered by the
        // primary key, and ties are broken by the secondary key.
        return CollectionsKt.sortedWith(list, Comparators.INSTANCE.comparing(MealPrimarySortKey.INSTANCE, MealSecondarySortKey.INSTANCE));
    }

    @Override
    public final void onSuccess(final Object o) {
        switch (this.kind) {

            default: {
                final Void void1 = (Void) o;
                final AccountSessionManager manager = AccountSessionManager.instance;
            }
        }
    }

    @Override
    public final Object readJson(final JsonReader jsonReader) throws IOException {
        switch (this.kind) {

            default: {
                // Every kind parses the same way, handing the whole value at the reader's position
                // to the shared JSON parser.
                return JsonParser.parseValue(jsonReader);
            }
        }
    }

    @Override
    public final Object apply(final Object o) {
        switch (this.kind) {

            case 2: {
                return (List) o;
            }
            case 3: {
                return sortedMeals((List) o);
            }
            case 4: {
                return ((ValueHolder) o).getValue();
            }
            case 5: {
                final List list = (List) o;
                // Kind 5 discards its input and always yields an immutable empty list.
                return java.util.Collections.emptyList();
            }
            case 6: {
                return toBrandOrderSummary((BrandOrderWithItems) o);
            }
            default: {
                return (List) o;
            }
        }
    }
}
