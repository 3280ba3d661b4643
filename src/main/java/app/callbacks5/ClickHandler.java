/*
 * Adapts one object to several callback interfaces; kind chooses the branch, and target is the
 * object each branch casts and acts on. Activity results either reload fitness data on the
 * dashboard fragment after RESULT_OK, or pass on to a payment-sheet callback or flow controller. A
 * task success wraps a PendingIntent into an IntentSenderRequest posted to the session view model.
 * apply maps data for RxJava chains: meal plan responses into sorted parsed plans, shopping lists
 * into sync requests, goal responses into linked entity lists, and product lists into cart items.
 * Event-observer results show a toast, and Bundle events are forwarded unchanged.
 */
package app.callbacks5;

import analytics.EventReceiver;

import android.app.Activity;
import android.app.PendingIntent;
import android.os.Bundle;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.IntentSenderRequest;

import app.activity.PhysicalActivityGoalRepository;
import app.callbacks2.MappingFunction;
import app.dao.entity.DietEntry;
import app.patient.collections.ItemBuckets;
import app.physicalactivity.schedule.PhysicalActivitySchedule;

import cart.ProductCartStore;

import kotlin.jvm.internal.Intrinsics;

import app.physicalactivity3.PhysicalActivityComponentChoice;

import co.torravel.nutrium.fitness.view.viewmodel.FitnessDataViewModel;
import co.torravel.nutrium.mealplans.network.MealPlansResponse;
import co.torravel.nutrium.patientdashboardwidget.ui.PatientDashboardWidgetsFragment;
import co.torravel.nutrium.physicalactivitycomponent.network.PhysicalActivityComponentAttributes;
import co.torravel.nutrium.physicalactivitycomponent.network.PhysicalActivityComponentRelationships;
import co.torravel.nutrium.physicalactivitycomponentchoice.network.PhysicalActivityComponentChoiceAttributes;
import co.torravel.nutrium.physicalactivitycomponentchoice.network.PhysicalActivityComponentChoiceRelationships;
import co.torravel.nutrium.physicalactivitygoal.network.PhysicalActivityGoalAttributes;
import co.torravel.nutrium.session.view.SessionViewModel;
import co.torravel.nutrium.shoppinglist.network.SyncShoppingListRequest;
import co.torravel.nutrium.util.restclient.response.RestElement;
import co.torravel.nutrium.util.restclient.response.RestResponse;

import com.stripe.android.paymentsheet.DefaultPaymentSheetLauncher;
import com.stripe.android.paymentsheet.PaymentOptionResult;
import com.stripe.android.paymentsheet.PaymentSheetResult;
import com.stripe.android.paymentsheet.PaymentSheetResultCallback;
import com.stripe.android.paymentsheet.flowcontroller.DefaultFlowController;

import crashreporting.EventForwarder;

import app.event.EventObserver;

import io.reactivex.rxjava3.functions.Function;

import app.activity2.PhysicalActivityGoal;

import java.time.LocalTime;
import java.util.stream.Collectors;

import java.util.List;
import java.util.Objects;

import preferences.PatientPreferencesFragment;
import shoppinglistrepository.ShoppingListRepositoryImpl;
import shoppinglistrepository.UndeletedItemPredicate;
import com.google.android.gms.tasks.OnSuccessListener;
import androidx.core.util.Pair;
import utility.DateTimeUtils;

public final class ClickHandler implements Function, ActivityResultCallback, EventObserver.ResultListener, OnSuccessListener, EventReceiver {
    /**
     * Fixed at construction, kind decides the branch in onActivityResult and apply; the other
     * callbacks ignore it.
     */
    public final int kind;
    public final Object target;

    /**
     * Kind plays no part here: target must be an EventForwarder, and the bundle goes to its
     * receiver as is.
     */
    @Override // analytics.EventReceiver
    public final void onEvent(Bundle bundle) {
        ((EventForwarder) this.target).receiver.onEvent(bundle);
    }

    @Override // androidx.activity.result.ActivityResultCallback
    public final void onActivityResult(Object obj) {
        // Kind 1 handles the dashboard fragment and kind 8 a payment-sheet callback. Every other
        // kind, including 0, treats target as a DefaultFlowController and obj as a
        // PaymentOptionResult.
        switch (this.kind) {
            case 1:
                PatientDashboardWidgetsFragment patientDashboardWidgetsFragment = (PatientDashboardWidgetsFragment) this.target;
                ActivityResult result = (ActivityResult) obj;
                int flag = PatientDashboardWidgetsFragment.stableFlag;
                Intrinsics.checkNotNullParameter(patientDashboardWidgetsFragment, "this$0");
                // Any result code other than RESULT_OK, such as a cancel, returns without
                // reloading.
                if (result.getResultCode() == Activity.RESULT_OK) {
                    FitnessDataViewModel fitnessDataViewModel = patientDashboardWidgetsFragment.fitnessDataViewModel;
                    // fitnessDataViewModel is a late-initialised property, so reaching this point
                    // before it is set throws instead of silently skipping the reload.
                    if (fitnessDataViewModel == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("fitnessDataViewModel");
                        throw null;
                    }
                    fitnessDataViewModel.reload();
                    return;
                }
                return;
            case 8:
                ((PaymentSheetResultCallback) this.target).onPaymentSheetResult((PaymentSheetResult) obj);
                return;
            default:
                ((DefaultFlowController) this.target).onPaymentOptionResult$payments_core_release((PaymentOptionResult) obj);
                return;
        }
    }

    /**
     * Kind plays no part here: target must be a SessionViewModel and obj a PendingIntent.
     */
    @Override // tasks.SuccessListener
    public final void onSuccess(Object obj) {
        SessionViewModel sessionViewModel = (SessionViewModel) this.target;
        PendingIntent pendingIntent = (PendingIntent) obj;
        Objects.requireNonNull(sessionViewModel);
        // postValue delivers the request to LiveData observers even when this callback runs off
        // the main thread. The request carries a null fill-in intent and zero for both the flag
        // mask and the flag values.
        sessionViewModel.pendingIntent.postValue(new IntentSenderRequest(pendingIntent.getIntentSender(), null, 0, 0));
    }

    @Override // Function
    public final Object apply(Object obj) {
        // Kinds 0, 2 and 4 have their own branches. The default label appears before case 2 in the
        // source but still serves only the remaining kinds, such as 1 or 3.
        switch (this.kind) {
            case 0:
                MealPlanRepository mealPlanRepository = (MealPlanRepository) this.target;
                MealPlansResponse mealPlansResponse = (MealPlansResponse) obj;
                Objects.requireNonNull(mealPlanRepository);
                // Plans are first sorted with the repository's date comparator and collected, and
                // only then parsed one by one, so the returned list keeps the sorted order.
                return (List) ((List) mealPlansResponse.getMealPlans().stream().sorted(new MealPlanDateComparator(mealPlanRepository)).collect(Collectors.toList())).stream().map(new MealPlanParsingFunction(mealPlanRepository)).collect(Collectors.toList());
            default:
                ShoppingListRepositoryImpl shoppingListRepositoryImpl = (ShoppingListRepositoryImpl) this.target;
                DietEntry dietEntry = (DietEntry) obj;
                Objects.requireNonNull(shoppingListRepositoryImpl);
                SyncShoppingListRequest syncShoppingListRequest = new SyncShoppingListRequest(dietEntry.id);
                // A repeating entry yields a request marked deleted, with no items and no name.
                // Otherwise the request gets the list's items that pass UndeletedItemPredicate,
                // each mapped for sync, and the entry description as its name.
                if (dietEntry.repeating) {
                    syncShoppingListRequest.setDeleted(true);
                } else {
                    syncShoppingListRequest.addShoppingListItems((List) (shoppingListRepositoryImpl.daoSession.shoppingListItemDao.findByShoppingListId(dietEntry.id)).stream().filter(UndeletedItemPredicate.INSTANCE).map(new MappingFunction(shoppingListRepositoryImpl, 1)).collect(Collectors.toList()));
                    syncShoppingListRequest.setName(dietEntry.description);
                }
                return syncShoppingListRequest;
            case 2:
                PhysicalActivityGoalRepository physicalActivityGoalRepository = (PhysicalActivityGoalRepository) this.target;
                RestResponse restResponse = (RestResponse) obj;
                Objects.requireNonNull(physicalActivityGoalRepository);
                // The response is flattened into three lists (goals, their component schedules,
                // and each schedule's choices) plus a lookup from choice id to choice code.
                ItemBuckets itemBuckets = new ItemBuckets();
                for (RestElement restElement : (List<RestElement>) restResponse.getData()) {
                    PhysicalActivityGoal physicalActivityGoal = (PhysicalActivityGoal) restElement.getModel(PhysicalActivityGoal.class);
                    itemBuckets.firstList.add(physicalActivityGoal);
                    // Each goal's id is copied into lastSyncedAt of every schedule built beneath
                    // it, which links the schedule back to its goal.
                    Long goalId = physicalActivityGoal.id;
                    for (RestElement<PhysicalActivityComponentAttributes, PhysicalActivityComponentRelationships> restElement2 : ((PhysicalActivityGoalAttributes) restElement.getAttributes()).getPhysicalActivityComponents()) {
                        PhysicalActivitySchedule physicalActivitySchedule = (PhysicalActivitySchedule) restElement2.getModel(PhysicalActivitySchedule.class);
                        physicalActivitySchedule.lastSyncedAt = goalId;
                        itemBuckets.secondList.add(physicalActivitySchedule);
                        Long componentId = physicalActivitySchedule.id;
                        for (RestElement<PhysicalActivityComponentChoiceAttributes, PhysicalActivityComponentChoiceRelationships> restElement3 : restElement2.getAttributes().getPhysicalActivityComponentChoices()) {
                            PhysicalActivityComponentChoice physicalActivityComponentChoice = (PhysicalActivityComponentChoice) restElement3.getModel(PhysicalActivityComponentChoice.class);
                            // For example, one goal with two components of three choices each
                            // yields 1, 2 and 6 entries in the three lists. The lookup gets up to
                            // 6 entries, fewer if choice ids repeat, since put replaces. Each
                            // choice is also given its parent component's id.
                            itemBuckets.lookup.put(physicalActivityComponentChoice.id, restElement3.getAttributes().getCode());
                            physicalActivityComponentChoice.physicalActivityComponentId = componentId;
                            itemBuckets.thirdList.add(physicalActivityComponentChoice);
                        }
                    }
                }
                return itemBuckets;
            case 4:
                // Kind 4 turns a list of products into cart items using the store's own method.
                return ((ProductCartStore) this.target).getCartItemsForProducts((List) obj);
        }
    }

    /** EventObserver hands each event over here; onResult handles it. */
    @Override
    public final void onEvent(Object content) {
        onResult(content);
    }

    @Override // events.EventObserver.ResultListener
    public final void onResult(Object obj) {
        // Kind plays no part here: target must be a PatientPreferencesFragment and obj a Pair of
        // two LocalTime values.
        PatientPreferencesFragment patientPreferencesFragment = (PatientPreferencesFragment) this.target;
        Pair pair = (Pair) obj;
        Long defaultStartTimeMillis = PatientPreferencesFragment.defaultStartTimeMillis;
        // Both times in the pair are put in short time form and placed into the water-intake
        // notification range error string, then shown briefly.
        Toast.makeText(patientPreferencesFragment.getActivity(), patientPreferencesFragment.getString(co.torravel.ikarian.R.string.preference_water_intake_notification_time_range_upper_error, DateTimeUtils.formatShortTime((LocalTime) pair.first), DateTimeUtils.formatShortTime((LocalTime) pair.second)), Toast.LENGTH_SHORT).show();
    }

    public ClickHandler(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }
}
