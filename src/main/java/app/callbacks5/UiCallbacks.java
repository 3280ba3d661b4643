/*
 * Bundles many small callbacks in one class: caseId picks the behavior, and the target, cast to a
 * different type in each branch, supplies the state it works on. One instance can serve as an Rx
 * SingleTransformer, an Rx Function, an event result listener, an Rx Action or a dialog button
 * callback. Each method switches on caseId on its own, so an instance only fits the method and
 * case it was built for; other pairings fail on a cast. Several branches build Rx chains and leave
 * subscribing to the caller, while onResult, onClick and run act on screens and view models at
 * once.
 */
package app.callbacks5;

import io.reactivex.rxjava3.functions.Action;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.core.SingleTransformer;
import io.reactivex.rxjava3.core.SingleSource;
import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.core.Single;
import android.content.Intent;
import android.graphics.Bitmap;
import android.widget.Toast;

import co.torravel.nutrium.mealplans.network.SingleMealPlanResponse;
import co.torravel.nutrium.measurement.view.MeasurementsFragment;
import co.torravel.nutrium.order.network.response.OrdersResponse;
import co.torravel.nutrium.patient.Patient;
import co.torravel.nutrium.physicalactivity.view.PhysicalActivitiesActivity;
import co.torravel.nutrium.lanbero.view.LanbeRoOrderSuccessFragment;
import co.torravel.nutrium.lanbero.view.viewmodel.LanbeRoCheckoutViewModel;
import co.torravel.nutrium.shoppinglist.worker.SyncShoppingListsWorker;
import co.torravel.nutrium.util.restclient.RetrofitException;
import co.torravel.nutrium.waterintake.view.WaterIntakeActivity;
import co.torravel.nutrium.waterintakelog.view.RecordWaterIntakeActivity;

import com.afollestad.materialdialogs.MaterialDialog;

import java.io.InputStream;
import java.util.List;
import java.util.Objects;

import app.activity.PhysicalActivityGoalRepository;
import app.callback.ActionRouter;
import app.di.ActionDispatcher;
import app.di.CallbackAdapter;
import app.diary.MultiActionFunction;
import app.dispatch2.EventHandler;
import app.privavex.data.AttachImageFunction;
import app.privavex.data.PrivaVexMealRepositoryImpl;
import app.lanmedex.PrivaVexMeal;
import app.orders.ui.OrderSuccessToOrderListDirections;
import app.service.PatientRepository;
import app.welcome.CompletionObserver;
import app.welcome.WelcomeDialogFragment;
import app.event.Event;
import app.event.EventObserver;
import k9.PagedResult;
import physicalactivity.PhysicalActivityRepositoryImpl;
import privacypolicy.PrivacyPolicyConsentAction;
import privacypolicy.PrivacyPolicyConsentManager;
import review.TeldeTecWidgetManager;
import shoppinglistrepository.ShoppingListItemRepositoryImpl;
import streams.InputStreamCallable;
import utility.NetworkUtils;
import entity.WaterIntakeLogEntity;

public final class UiCallbacks implements SingleTransformer, Function, EventObserver.ResultListener, Action, MaterialDialog.SingleButtonCallback {

    /**
     * Chooses the branch in both apply methods and in onResult; onClick and run ignore it.
     */
    public final int caseId;

    public final Object target;

    /**
     * The target comes first and the case number second.
     */
    public UiCallbacks(Object obj, int i) {
        this.caseId = i;
        this.target = obj;
    }

    /**
     * Wraps a Single from the target repository. Case 0 defers to MealPlanRepository.mapMealPlans,
     * case 1 adds two maps, and any other case adds one map and a subscription scheduler.
     */
    @Override // SingleTransformer
    public final SingleSource apply(Single observable) {
        switch (this.caseId) {
            case 0:
                return MealPlanRepository.mapMealPlans((MealPlanRepository) this.target, observable);
            case 1:
                PhysicalActivityGoalRepository physicalActivityGoalRepository = (PhysicalActivityGoalRepository) this.target;
                Objects.requireNonNull(physicalActivityGoalRepository);
                ClickHandler clickHandler = new ClickHandler(physicalActivityGoalRepository, 2);
                Objects.requireNonNull(observable);
                // ClickHandler's output feeds ActionRouter, so the two mapping steps must stay in
                // this order.
                Single mapped = observable.map(clickHandler);
                return mapped.map(new ActionRouter(physicalActivityGoalRepository, 8));
            default:
                ShoppingListItemRepositoryImpl shoppingListItemRepositoryImpl = (ShoppingListItemRepositoryImpl) this.target;
                Objects.requireNonNull(shoppingListItemRepositoryImpl);
                ActionDispatcher actionDispatcher = new ActionDispatcher(shoppingListItemRepositoryImpl, 9);
                Objects.requireNonNull(observable);
                // subscribeOn moves the subscription onto Schedulers.single(), along with any
                // upstream work that does not switch threads itself.
                return observable.map(actionDispatcher).subscribeOn(Schedulers.single());
        }
    }

    @Override // Function
    public final Object apply(Object obj) {
        switch (this.caseId) {
            case 0:
                Double fallback = (Double) this.target;
                Double recommendedDailyEnergyExpenditure = ((Patient) obj).recommendedDailyEnergyExpenditure;
                // A stored value such as 1800.0 is returned as is, while a null value yields the
                // Double held as target.
                return recommendedDailyEnergyExpenditure != null ? recommendedDailyEnergyExpenditure : fallback;
            case 1:
                PrivaVexMealRepositoryImpl privaVexMealRepositoryImpl = (PrivaVexMealRepositoryImpl) this.target;
                PrivaVexMeal privaVexMeal = (PrivaVexMeal) obj;
                Objects.requireNonNull(privaVexMealRepositoryImpl);
                Maybe result;
                // With a conversationId the meal first goes through CallbackAdapter, and if that
                // Maybe completes empty, the image attach and final map are skipped. The attach
                // runs on the io scheduler, and results arrive on Schedulers.single().
                if (privaVexMeal.conversationId != null) {
                    Single mealSource = Single.just(privaVexMeal);
                    Maybe checkedMeal = mealSource.flatMapMaybe(new CallbackAdapter(privaVexMealRepositoryImpl, 1));
                    Maybe attached = checkedMeal.flatMapSingle(new AttachImageFunction(privaVexMealRepositoryImpl, privaVexMeal)).subscribeOn(Schedulers.io()).observeOn(Schedulers.single());
                    result = attached.map(new MultiActionFunction(privaVexMealRepositoryImpl, privaVexMeal, 1));
                } else {
                    // Without a conversationId, the server image with the meal's serverId is
                    // deleted instead. The mapped response becomes a Maybe, so both paths return
                    // the same type.
                    Single deleteRequest = privaVexMealRepositoryImpl.mealService.deleteImage(privaVexMeal.serverId).subscribeOn(Schedulers.io()).observeOn(Schedulers.single());
                    result = deleteRequest.map(new app.avatardialog.ActionDispatcher(privaVexMealRepositoryImpl, privaVexMeal, 1)).toMaybe();
                }
                return result;
            case 2:
                MealPlanRepository mealPlanRepository = (MealPlanRepository) this.target;
                SingleMealPlanResponse singleMealPlanResponse = (SingleMealPlanResponse) obj;
                Objects.requireNonNull(mealPlanRepository);
                // The flag is read here, before any scheduler switch, and travels to
                // SaveParserFunction with the repository.
                boolean hasUnsavedHistory = singleMealPlanResponse.hasUnsavedHistory();
                // Because of observeOn, SaveParserFunction's database writes run on
                // Schedulers.single(), not on the io thread that ran EventHandler.
                Single mealPlanSource = (Single.just(singleMealPlanResponse.getMealPlan())).map(new EventHandler(mealPlanRepository, 4)).subscribeOn(Schedulers.io()).observeOn(Schedulers.single());
                return mealPlanSource.flatMapCompletable(new SaveParserFunction(mealPlanRepository, hasUnsavedHistory));
            case 4:
                PatientRepository patientRepository = (PatientRepository) this.target;
                Bitmap bitmap = (Bitmap) obj;
                Integer num = PatientRepository.MAX_IMAGE_SIZE;
                Objects.requireNonNull(patientRepository);
                // This is the aspect ratio, width over height, which keeps the height in
                // proportion at every step; for example, 2400x1200 gives 2.0.
                float width = (float) bitmap.getWidth() / bitmap.getHeight();
                int scaledWidth = bitmap.getWidth();
                // downscale step by step until half the width no longer exceeds the maximum size
                while (true) {
                    int i = scaledWidth / 2;
                    // Example with a maximum of 500 and a 2400x1200 bitmap: the halves 1200 and
                    // 600 both exceed it, so copies at 2400x1200 and 1200x600 are made. Half of
                    // 600 is 300, which ends the loop with a final 500x250 bitmap. The final width
                    // is always the maximum, so a bitmap narrower than the maximum is enlarged to
                    // it.
                    if (i <= PatientRepository.MAX_IMAGE_SIZE.intValue()) {
                        Bitmap createScaledBitmap = Bitmap.createScaledBitmap(bitmap, PatientRepository.MAX_IMAGE_SIZE.intValue(), (int) (PatientRepository.MAX_IMAGE_SIZE.intValue() / width), true);
                        Objects.requireNonNull(createScaledBitmap);
                        return createScaledBitmap;
                    }
                    bitmap = Bitmap.createScaledBitmap(bitmap, scaledWidth, (int) (scaledWidth / width), true);
                    scaledWidth = i;
                }
            case 5:
                TeldeTecWidgetManager widgetManager = (TeldeTecWidgetManager) this.target;
                Patient patient = (Patient) obj;
                boolean showWidget = true;
                Boolean canReviewProfessional = patient.canReviewProfessional;
                // shown only when review is allowed, the network is available and the widget was never dismissed
                if ((canReviewProfessional == null ? false : canReviewProfessional.booleanValue()) && NetworkUtils.isNetworkConnected(widgetManager.context)) {
                    // Any positive stored value hides the widget, and the default of 0 means it
                    // was never dismissed. A null canReviewProfessional counts as false.
                    Number timeDismissed = widgetManager.preferences.get("dismiss_patient_in_professional_review", 0L);
                    if (timeDismissed.longValue() > 0L) {
                        showWidget = false;
                    }
                } else {
                    showWidget = false;
                }
                return Boolean.valueOf(showWidget);
            case 6:
                PhysicalActivityRepositoryImpl physicalActivityRepositoryImpl = (PhysicalActivityRepositoryImpl) this.target;
                Throwable throwable = (Throwable) obj;
                Objects.requireNonNull(physicalActivityRepositoryImpl);
                // Only network failures fall back to the locally stored value; every other error
                // is passed on unchanged as a failed Single.
                if ((throwable instanceof RetrofitException) && ((RetrofitException) throwable).kind == RetrofitException.Kind.NETWORK) {
                    return Single.just(Integer.valueOf(physicalActivityRepositoryImpl.settings.getStoredValue()));
                }
                return Single.error(throwable);
            case 8:
                // Wraps the page of items with the page limit reported in the target response's
                // meta.
                return new PagedResult((List) obj, ((OrdersResponse) this.target).getMeta().getLimit());
            case 11:
                // fromCallable defers reading the stream until subscription, which then runs on
                // the computation scheduler.
                return Single.fromCallable(new InputStreamCallable((InputStream) obj, 3)).subscribeOn(Schedulers.computation());
            default:
                // Any caseId not matched above lands here. It treats the target as a
                // SyncShoppingListsWorker and passes the input Long as the first argument to
                // fetchIndex.
                return ((SyncShoppingListsWorker) this.target).shoppingListManager.fetchIndex(((Long) obj).longValue(), 1, 20, true);
        }
    }

    /** EventObserver hands each event over here; onResult handles it. */
    @Override
    public final void onEvent(Object content) {
        onResult(content);
    }

    /**
     * Each case takes the result its target screen is waiting for: errors for cases 3 and 7, a
     * Boolean for 9, and a WaterIntakeLogEntity for any other case.
     */
    @Override // event.EventObserver.ResultListener
    public final void onResult(Object obj) {
        switch (this.caseId) {
            case 3:
                MeasurementsFragment measurementsFragment = (MeasurementsFragment) this.target;
                Throwable throwable = (Throwable) obj;
                int i = MeasurementsFragment.defaultCount;
                measurementsFragment.showError(throwable);
                return;
            case 7:
                PhysicalActivitiesActivity physicalActivitiesActivity = (PhysicalActivitiesActivity) this.target;
                Throwable error = (Throwable) obj;
                List<Integer> list = PhysicalActivitiesActivity.cardIds;
                Objects.requireNonNull(physicalActivitiesActivity);
                physicalActivitiesActivity.handleError(error);
                return;
            case 9:
                LanbeRoOrderSuccessFragment lanbeRoOrderSuccessFragment = (LanbeRoOrderSuccessFragment) this.target;
                // Navigation happens only for true; false leaves the screen as it is.
                if (((Boolean) obj).booleanValue()) {
                    lanbeRoOrderSuccessFragment.getNavigator().navigate(lanbeRoOrderSuccessFragment.requireView(), new OrderSuccessToOrderListDirections());
                    return;
                }
                return;
            default:
                RecordWaterIntakeActivity recordWaterIntakeActivity = (RecordWaterIntakeActivity) this.target;
                WaterIntakeLogEntity waterIntakeLogEntity = (WaterIntakeLogEntity) obj;
                int flag = RecordWaterIntakeActivity.DEFAULT_FLAG;
                Objects.requireNonNull(recordWaterIntakeActivity);
                // CLEAR_TOP closes any activities above an existing WaterIntakeActivity in the
                // task. The log date's getTime value is passed under the water.intake.id key.
                Intent addFlags = new Intent(recordWaterIntakeActivity, WaterIntakeActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                addFlags.putExtra("water.intake.id", waterIntakeLogEntity.date.getTime());
                Toast.makeText(recordWaterIntakeActivity, recordWaterIntakeActivity.getResources().getString(co.torravel.ikarian.R.string.activity_record_water_intake_updated), Toast.LENGTH_LONG).show();
                recordWaterIntakeActivity.startActivity(addFlags);
                // The toast uses this activity as its context before the activity finishes, and
                // the activity closes right after starting the next screen.
                recordWaterIntakeActivity.finish();
                return;
        }
    }

    /**
     * Ignores caseId and the pressed action, so any button wired to this callback declines the
     * privacy policy. Progress is shown first, and the decline request runs on the io scheduler.
     * Its result is mapped through PrivacyPolicyConsentAction for the patient and delivered on the
     * Android main thread to a CompletionObserver built from the fragment.
     */
    @Override // com.afollestad.materialdialogs.MaterialDialog.e_2
    public final void onClick(MaterialDialog materialDialog, com.afollestad.materialdialogs.DialogAction dialogAction) {
        WelcomeDialogFragment welcomeDialogFragment = (WelcomeDialogFragment) this.target;
        String str = WelcomeDialogFragment.TAG;
        welcomeDialogFragment.showProgress();
        PrivacyPolicyConsentManager privacyPolicyConsentManager = welcomeDialogFragment.privacyUpdater;
        Patient patient = welcomeDialogFragment.patientRepo;
        privacyPolicyConsentManager.consentService.declinePrivacyPolicy().map(new PrivacyPolicyConsentAction(privacyPolicyConsentManager, patient)).subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new CompletionObserver(welcomeDialogFragment));
    }

    /**
     * Clears the checkout session id to an empty string before posting a one-time Event wrapping
     * true to completedState, so the session is already cleared when completion is reported.
     */
    @Override // Action
    public final void run() {
        LanbeRoCheckoutViewModel lanbeRoCheckoutViewModel = (LanbeRoCheckoutViewModel) this.target;
        lanbeRoCheckoutViewModel.sessionId = "";
        lanbeRoCheckoutViewModel.completedState.postValue(new Event<>(Boolean.TRUE));
    }
}
