/*
 * Builds one MealUiState from the component list produced upstream, the captured meal name, the
 * flag and the view model. Its time field is the meal's UTC date converted to a LocalTime and cut
 * to whole minutes. The two callback objects built here both capture the meal and the view model,
 * so the UI state carries what it needs to act on this meal later.
 */
package pridavel;

import io.reactivex.rxjava3.functions.Function;
import kotlin.jvm.internal.Intrinsics;
import co.torravel.nutrium.mealplan.ui.PridaVelViewModel;
import utility.DateTimeUtils;
import entity.BaseEntity;
import java.time.LocalTime;
import java.time.temporal.ChronoUnit;
import app.meal.model.Meal;

import java.util.List;

public final class MealResultMapper implements Function {
    public final Meal meal;
    public final String mealName;
    public final boolean flag;
    public final Meal original;
    public final PridaVelViewModel viewModel;

    public MealResultMapper(Meal meal, String mealName, boolean flag, Meal originalMeal, PridaVelViewModel pridaVelViewModel) {
        this.meal = meal;
        this.mealName = mealName;
        this.flag = flag;
        this.original = originalMeal;
        this.viewModel = pridaVelViewModel;
    }

    @Override
    public final Object apply(Object obj) {
        Meal meal = this.meal;
        String mealName = this.mealName;
        boolean flag = this.flag;
        BaseEntity baseEntity = this.original;
        PridaVelViewModel pridaVelViewModel = this.viewModel;
        List list = (List) obj;
        // Null meal, view model, id, name or list each fail one of these checks before any state
        // is built.
        Intrinsics.checkNotNullParameter(meal, "$meal");
        Intrinsics.checkNotNullParameter(pridaVelViewModel, "this$0");
        Number number = meal.id;
        Intrinsics.checkNotNullExpressionValue(number, "meal.id");
        long longValue = number.longValue();
        Intrinsics.checkNotNullExpressionValue(mealName, "mealName");
        // Truncating to minutes drops seconds and fractions, so a meal at 08:30:45.5 is shown as
        // 08:30.
        LocalTime truncatedTo = DateTimeUtils.toLocalTime2(meal.getUtcDate()).truncatedTo(ChronoUnit.MINUTES);
        Intrinsics.checkNotNullExpressionValue(truncatedTo, "convertDateToLocalTime(m\u2026tedTo(ChronoUnit.MINUTES)");
        Intrinsics.checkNotNullExpressionValue(list, "it");
        // The sixth argument is true only when an original meal is given and its id equals this
        // meal's id; with a null original it is always false, because this meal's id was already
        // checked non-null.
        return new PridaVelUiState.MealUiState(longValue, mealName, truncatedTo, list, flag, Intrinsics.areEqual(meal.id, baseEntity != null ? baseEntity.id : null), new DeviceRemovalCallback(flag, pridaVelViewModel, meal), new ClickHandler(pridaVelViewModel, meal));
    }
}
