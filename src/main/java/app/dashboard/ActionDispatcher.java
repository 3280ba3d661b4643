/*
 * Wraps two captured objects and a kind code in one callback that serves both as an RxJava mapping
 * function and as a Play Services task continuation. As a continuation it removes a request key
 * from a tracker's pending set under the tracker's lock and hands the task back unchanged. As a
 * function, kind picks one of three mappings of the incoming value: build the current-or-next meal
 * state, or save an activity log or a shopping list item through a view model's repository. The
 * required types of first and second depend on kind, so a mismatched pairing fails with a
 * ClassCastException.
 */
package app.dashboard;

import co.torravel.nutrium.enums.MealType;
import co.torravel.nutrium.physicalactivity.view.viewmodel.PhysicalActivityRecordViewModel;
import co.torravel.nutrium.shoppinglist.view.viewmodel.NewShoppingListItemViewModel;

import app.dao.entity.ShoppingListItem;
import app.meal.model.Meal;

import messaging.RequestTracker;

import java.time.LocalTime;
import java.time.temporal.ChronoUnit;

import java.util.List;

import activitylog.PhysicalActivityLog;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

import utility.DateTimeUtils;

import io.reactivex.rxjava3.functions.Function;
public final class ActionDispatcher implements Function, Continuation {
    /**
     * Selects the branch of apply: 0 builds the meal state, 1 saves an activity log, and any other
     * value saves a shopping list item.
     */
    public final int kind;
    public final Object first;
    public final Object second;

    public ActionDispatcher(Object first, Object second, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object then(Task task) {
        RequestTracker requestTracker = (RequestTracker) this.first;
        String str = (String) this.second;
        // The removal holds the tracker's own monitor, so it cannot interleave with other code
        // that synchronizes on the same tracker; the original task is returned so later
        // continuations still see its result.
        synchronized (requestTracker) {
            requestTracker.pendingRequests.remove(str);
            return task;
        }
    }

    @Override
    public final Object apply(Object obj) {
        switch (this.kind) {
            case 0:
                Meal meal = (Meal) this.first;
                String str = (String) this.second;
                List list = (List) obj;
                Long id = meal.id;
                MealType mealType = meal.getMealType();
                // The shown time drops seconds and below, so a meal at 12:30:45 displays as 12:30.
                LocalTime truncatedTo = DateTimeUtils.toLocalTime2(meal.getUtcDate()).truncatedTo(ChronoUnit.MINUTES);
                // The comparison uses the untruncated time, so at 12:30:10 a meal at 12:30:45
                // still counts as upcoming even though it displays as 12:30.
                boolean isBefore = LocalTime.now().isBefore(DateTimeUtils.toLocalTime2(meal.getUtcDate()));
                // Unboxing here throws a NullPointerException if the meal has no id.
                long longValue = id.longValue();
                return new DashboardWidgetUiState.CurrentOrNextMealUiState(longValue, mealType, truncatedTo, list, isBefore, str);
            case 1:
                PhysicalActivityRecordViewModel physicalActivityRecordViewModel = (PhysicalActivityRecordViewModel) this.first;
                PhysicalActivityLog physicalActivityLog = (PhysicalActivityLog) this.second;
                // The incoming value is the id passed to save along with the captured log, and the
                // save result is returned unchanged.
                Long recordId = (Long) obj;
                return physicalActivityRecordViewModel.repository.save(recordId, physicalActivityLog);
            default:
                NewShoppingListItemViewModel newShoppingListItemViewModel = (NewShoppingListItemViewModel) this.first;
                ShoppingListItem shoppingListItem = (ShoppingListItem) this.second;
                Long listId = (Long) obj;
                return newShoppingListItemViewModel.itemRepository.save(listId, shoppingListItem);
        }
    }
}
