/*
 * An Rx consumer that handles a result for one of three view models, chosen by kind. Kind 0 posts
 * a saved activity log as an event and logs a submit analytics event. Kind 1 hands a throwable to
 * the recommendations view model. Any other kind logs a shopping-list analytics event and posts a
 * close event.
 */
package app.physicalactivity2;

import app.callback.MeasurementHelper;
import app.dao.entity.ShoppingListItem;

import co.torravel.nutrium.base.BaseViewModel;
import co.torravel.nutrium.physicalactivity.view.viewmodel.PhysicalActivityRecordViewModel;
import co.torravel.nutrium.recommendation.view.viewmodel.RecommendationsViewModel;
import co.torravel.nutrium.shoppinglist.view.viewmodel.NewShoppingListItemViewModel;

import activitylog.PhysicalActivityLog;

import app.event.Event;

public final class ViewModelResultConsumer implements io.reactivex.rxjava3.functions.Consumer {
    public final int kind;
    public final BaseViewModel viewModel;

    public ViewModelResultConsumer(BaseViewModel viewModel, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
    }

    @Override
    public final void accept(Object result) {
        switch (this.kind) {
            case 0:
                // The cast must match the kind; if it does not, ClassCastException is thrown
                // before anything is posted.
                PhysicalActivityRecordViewModel recordViewModel = (PhysicalActivityRecordViewModel) viewModel;
                PhysicalActivityLog log = (PhysicalActivityLog) result;
                // postValue lets this consumer run on any thread. The event is posted before the
                // analytics call, the reverse of the order in the default branch.
                recordViewModel.eventLiveData.postValue(new Event(log));
                MeasurementHelper.logAnalyticsEvent("physical_activity", null, "patient_physical_activity", recordViewModel.analytics, "click_submit_add_physical_activity");
                break;
            case 1:
                RecommendationsViewModel.handleError((RecommendationsViewModel) viewModel, (Throwable) result);
                break;
            default:
                NewShoppingListItemViewModel shoppingViewModel = (NewShoppingListItemViewModel) viewModel;
                ShoppingListItem item = (ShoppingListItem) result;
                MeasurementHelper.logAnalyticsEvent("update_shopping_list", null, "patient_shopping_list", shoppingViewModel.analytics, "add_to_shopping_list");
                // The close event carries true and is posted after the analytics call.
                shoppingViewModel.closeEvent.postValue(new Event<>(true));
        }
    }
}
