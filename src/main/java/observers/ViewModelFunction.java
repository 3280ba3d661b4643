package observers;

import co.torravel.nutrium.fooddiaries.viewmodel.FoodDiariesViewModel;

import java.time.LocalDate;

import kotlin.jvm.functions.Function1;

/**
 * Whether the food diaries screen offers the previous day for the shown date: any shown date has
 * one (the diary goes back without limit); nothing is offered before a date is shown.
 */
public final class ViewModelFunction<T> implements Function1<T, Boolean> {
    public final FoodDiariesViewModel viewModel;

    public ViewModelFunction(FoodDiariesViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public Boolean invoke(T shownDate) {
        return shownDate instanceof LocalDate;
    }
}
