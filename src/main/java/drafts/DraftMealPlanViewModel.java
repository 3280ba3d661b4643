package drafts;

import androidx.lifecycle.ViewModel;

import mealplans.DraftMealPlanRepository;

/**
 * The draft meal plan screen's state holder: the versions come from its repository.
 */
public class DraftMealPlanViewModel extends ViewModel {
    public final DraftMealPlanRepository repository;

    public DraftMealPlanViewModel(DraftMealPlanRepository repository) {
        this.repository = repository;
    }
}
