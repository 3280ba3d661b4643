/*
 * Routes a view click to one of four actions chosen by kind, and each kind expects a specific type
 * in target. Kind 0 runs a meal state's open callback, 1 triggers back navigation on an activity,
 * 2 runs a Runnable, and any other value publishes the water intake form's current date-time as a
 * UTC epoch-millis event.
 */
package app.dashboard;

import android.view.View;

import androidx.activity.ComponentActivity;

import co.torravel.nutrium.physicalactivity.view.PhysicalActivitiesSearchActivity;
import co.torravel.nutrium.waterintakelog.view.RecordWaterIntakeActivity;
import co.torravel.nutrium.waterintakelog.view.RecordWaterIntakeViewModel;

import app.event.Event;

import utility.DateTimeUtils;

public final class ClickDispatcher implements View.OnClickListener {
    public final int kind;
    public final Object target;

    /**
     * The argument order is target first, then kind, so the switch in onClick must agree with what
     * each caller passes.
     */
    public ClickDispatcher(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void onClick(View view) {
        int i = this.kind;
        switch (i) {
            case 0:
                DashboardWidgetUiState.PrivaVexUiState.PrivaVexMealUiState mealUiState = (DashboardWidgetUiState.PrivaVexUiState.PrivaVexMealUiState) this.target;
                mealUiState.onOpen.invoke();
                return;
            case 1:
                ComponentActivity activity = (PhysicalActivitiesSearchActivity) this.target;
                activity.onBackPressed();
                return;
            case 2:
                Runnable runnable = (Runnable) this.target;
                runnable.run();
                return;
            default:
                RecordWaterIntakeViewModel viewModel = ((RecordWaterIntakeActivity) this.target).viewModel;
                // postValue lets this run off the main thread; each click wraps the form's
                // date-time, converted to UTC epoch millis, in a new Event.
                viewModel.timestampData.postValue(new Event<>(Long.valueOf(DateTimeUtils.toUtcEpochMillis(viewModel.form.dateTime))));
                return;
        }
    }
}
