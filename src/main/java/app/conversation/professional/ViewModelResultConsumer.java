/*
 * RxJava consumer that applies one emitted result to a target, with the handling chosen by the
 * kind set at construction. The target is typed Object because kind 3 receives a MutableLiveData
 * rather than a view model. Some branches ignore the emitted value and only trigger work: kind 0
 * invalidates paging, and kind 4 logs and then refreshes. Kind 2 rewrites the cached meals of
 * every date before a coroutine handles the new flag. Kind 6 either fills a name field or posts a
 * close event, depending on the result type.
 */
package app.conversation.professional;

import androidx.lifecycle.MutableLiveData;

import app.callback.MeasurementHelper;

import kotlin.jvm.internal.Intrinsics;

import co.torravel.nutrium.conversation.view.viewmodel.ProfessionalConversationsViewModel;
import co.torravel.nutrium.dashboard.view.ProfessionalDashboardUiState;
import co.torravel.nutrium.dashboard.view.viewmodel.ProfessionalDashboardViewModel;
import co.torravel.nutrium.mealplan.ui.PridaVelViewModel;
import co.torravel.nutrium.physicalactivity.view.viewmodel.PhysicalActivitiesViewModel;
import co.torravel.nutrium.recommendation.view.viewmodel.RecommendationsViewModel;
import co.torravel.nutrium.shoppinglist.view.viewmodel.EditShoppingListViewModel;
import co.torravel.nutrium.waterintake.view.DisableWaterIntakeNotificationsViewModel;

import kotlin.collections.CollectionsKt;

import c0.ViewFinder;

import pridavel.PridaVelUiState;
import pridavel.MealAnalysisUpdateLambda;

import app.event.Event;

import io.reactivex.rxjava3.functions.Consumer;

import app.waterintake.coroutine.NotifyStatusUpdatedCoroutine;

import logging.Logger;

import recommendation.SeeAllGoalsCoroutine;

import androidx.lifecycle.ViewModelKt;

import shoppinglistrepository.ShoppingListResult;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

public final class ViewModelResultConsumer implements Consumer {

    // Selects which callback accept runs.
    public final int kind;

    public final Object target;

    public ViewModelResultConsumer(Object target, int i) {
        this.kind = i;
        this.target = target;
    }

    @Override
    public void accept(Object obj) {
        switch (this.kind) {
            case 0: {
                ProfessionalConversationsViewModel viewModel = (ProfessionalConversationsViewModel) this.target;
                Intrinsics.checkNotNullParameter(viewModel, "this$0");
                // The emitted value is ignored; each emission triggers one invalidation of the
                // paging source factory.
                viewModel.pagingSourceFactory.invalidate();
                break;
            }
            case 1: {
                ProfessionalDashboardViewModel viewModel2 = (ProfessionalDashboardViewModel) this.target;
                Throwable throwable = (Throwable) obj;
                ProfessionalDashboardUiState dashboardUiState = viewModel2.dashboardState;
                ProfessionalDashboardUiState.HeaderUiState headerUiState = dashboardUiState.getHeaderUiState();
                // Keeps the current header and records the throwable, writing the field before the
                // LiveData post so that both hold the same state.
                ProfessionalDashboardUiState newState = new ProfessionalDashboardUiState(throwable, headerUiState);
                viewModel2.dashboardState = newState;
                viewModel2.dashboardLiveData.postValue(newState);
                break;
            }
            case 2: {
                PridaVelViewModel pridaVelViewModel = (PridaVelViewModel) this.target;
                Boolean mealAnalysisEnabled = (Boolean) obj;
                Intrinsics.checkNotNullParameter(pridaVelViewModel, "this$0");
                // Replaces every day's meals with copies carrying the new analysis flag.
                for (Map.Entry entry : (Set<Map.Entry>) pridaVelViewModel.mealsByDate.entrySet()) {
                    Object selectedDate = entry.getKey();
                    Iterable mealsPerDate = (Iterable) entry.getValue();
                    // Presized to the list's size when it is a Collection, and to 10 otherwise.
                    List updatedMeals = new ArrayList(CollectionsKt.collectionSizeOrDefault(mealsPerDate, 10));
                    for (PridaVelUiState.MealUiState oldMealUiState : (Iterable<PridaVelUiState.MealUiState>) mealsPerDate) {
                        Intrinsics.checkNotNullExpressionValue(mealAnalysisEnabled, "mealAnalysisEnabled");
                        boolean analysisEnabled = mealAnalysisEnabled.booleanValue();
                        // Each old meal is replaced in the new list by the copy returned here,
                        // which carries the new analysis flag and false.
                        updatedMeals.add(PridaVelUiState.MealUiState.copy(oldMealUiState, analysisEnabled, false, 239));
                    }
                    // Only the value of a key already in the map is replaced during iteration, so
                    // the set of dates stays the same.
                    pridaVelViewModel.mealsByDate.put(selectedDate, updatedMeals);
                }
                // Launched after every date has been rewritten, so the coroutine starts with the
                // map already carrying the new flag.
                ViewFinder.launch$default(ViewModelKt.getViewModelScope(pridaVelViewModel), null, 0, new MealAnalysisUpdateLambda(pridaVelViewModel, mealAnalysisEnabled, null), 3);
                break;
            }
            case 3: {
                ((MutableLiveData) this.target).postValue((Boolean) obj);
                break;
            }
            case 4: {
                PhysicalActivitiesViewModel viewModel5 = (PhysicalActivitiesViewModel) this.target;
                // The emitted value is ignored: every emission logs one
                // click_delete_physical_activity event and then refreshes the activities.
                MeasurementHelper.logAnalyticsEvent("physical_activity", null, "patient_physical_activity", viewModel5.analytics, "click_delete_physical_activity");
                viewModel5.refresh();
                break;
            }
            case 5: {
                RecommendationsViewModel recommendationsViewModel = (RecommendationsViewModel) this.target;
                RecommendationsViewModel.SeeAllGoals seeAllGoals = (RecommendationsViewModel.SeeAllGoals) obj;
                Intrinsics.checkNotNullParameter(recommendationsViewModel, "this$0");
                ViewFinder.launch$default(ViewModelKt.getViewModelScope(recommendationsViewModel), null, 0, new SeeAllGoalsCoroutine(recommendationsViewModel, seeAllGoals, null), 3);
                break;
            }
            case 6: {
                EditShoppingListViewModel editShoppingListViewModel = (EditShoppingListViewModel) this.target;
                ShoppingListResult shoppingListResult = (ShoppingListResult) obj;
                Objects.requireNonNull(editShoppingListViewModel);
                // Any result that is not ShoppingListLoaded, whatever its type, posts a close
                // Event instead of setting the name.
                if (shoppingListResult instanceof ShoppingListResult.ShoppingListLoaded) {
                    ShoppingListResult.ShoppingListLoaded shoppingListLoaded = (ShoppingListResult.ShoppingListLoaded) shoppingListResult;
                    editShoppingListViewModel.nameField.setName(shoppingListLoaded.list.description);
                    break;
                } else {
                    editShoppingListViewModel.closeEvent.postValue(new Event<>(Boolean.TRUE));
                    break;
                }
            }
            default: {
                DisableWaterIntakeNotificationsViewModel disableWaterIntakeNotificationsViewModel = (DisableWaterIntakeNotificationsViewModel) this.target;
                Throwable throwable = (Throwable) obj;
                Intrinsics.checkNotNullParameter(disableWaterIntakeNotificationsViewModel, "this$0");
                // The error is logged, then a coroutine is started that notifies a status update;
                // the throwable itself is not passed to that coroutine.
                Logger.getInstance().report(throwable);
                ViewFinder.launch$default(ViewModelKt.getViewModelScope(disableWaterIntakeNotificationsViewModel), null, 0, new NotifyStatusUpdatedCoroutine(disableWaterIntakeNotificationsViewModel, null), 3);
                break;
            }
        }
    }
}
