/*
 * Another tag-dispatched callback holder. Each instance keeps a target and an int tag, and the
 * invoked interface method plus the tag choose a branch that casts both and acts. apply tag 0 is
 * the sign-in step used by AccountAuthRepository.ensureSession: it turns a raw Retrofit response
 * into an account model with session credentials, or into a typed error. Other apply tags load
 * meal plan versions, save professionals, rebuild notification data and wrap paging errors.
 * onEvent drives the checkout loading state and navigation, while onComplete, onActivityResult,
 * onClick and run ignore the tag.
 */
package auth;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;

import account.model.AccountModel;

import entity.BaseEntity;

import co.torravel.nutrium.account.exceptions.DisabledAppException;
import co.torravel.nutrium.account.network.AccountRelationships;
import co.torravel.nutrium.account.network.AccountResponse;
import co.torravel.nutrium.campaign.worker.CreateCampaignNotificationWorker;
import co.torravel.nutrium.fooddiarymeal.view.UpdatePrivaVexMealActivity;
import co.torravel.nutrium.physicalactivitylog.worker.HandleLikeOnPhysicalActivityLogWorker;
import co.torravel.nutrium.lanbero.view.LanbeRoCheckoutFragment;
import co.torravel.nutrium.lanbero.view.viewmodel.LanbeRoAddressViewModel;
import co.torravel.nutrium.session.network.SessionHeaders;
import co.torravel.nutrium.shoppinglist.view.ShoppingListFragment;
import co.torravel.nutrium.util.restclient.RetrofitException;
import co.torravel.nutrium.util.restclient.response.RestElement;
import co.torravel.nutrium.util.restclient.response.RestRelationship;
import co.torravel.nutrium.waterintake.view.WaterIntakeActivity;
import co.torravel.nutrium.waterintakelog.view.RecordWaterIntakeActivity;

import com.afollestad.materialdialogs.MaterialDialog;
import com.stripe.android.payments.core.authentication.threeds2.Stripe3ds2TransactionActivity;
import com.stripe.android.stripe3ds2.transaction.ChallengeResult;

import fk.m0_2;
import fk.n0_2;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.Optional;

import java.util.Objects;

import mealplanfunctions.VersionListFunction;
import mealplanloader.MealPlanVersionFunction;
import mealplanloader.MealPlanVersionLoader;
import mealplanresults.VersionResultFunction;
import mealplan.MealPlan;
import app.diary.MealPlanNotificationsDependencies;
import app.mealplan.MealPlanVersionManager;

import androidx.paging.RemoteMediator;


import pagingsource.RemotePagingSource;

import professional.Professional;
import professionals.ProfessionalStore;
import professionals.ProfessionalUpdater;

import app.session.SessionCredentials;

import app.shoppinglist.ActionEditShoppingListItem;
import app.shoppinglist.ShoppingListItemIdArgs;

import retrofit2.Response;

import mealplan.view.MealPlanVersion;

import androidx.activity.result.ActivityResultCallback;
import androidx.core.util.Pair;
import app.event.EventObserver;
import com.afollestad.materialdialogs.DialogAction;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.functions.Action;
import io.reactivex.rxjava3.functions.Function;
import kotlin.jvm.internal.Intrinsics;
import logging.Logger;

/** Callback shared by several screens and services; {@code tag} selects what it does. */
public final class TaggedCallback implements Function, MaterialDialog.SingleButtonCallback, EventObserver.ResultListener, Action, OnCompleteListener, ActivityResultCallback {
    /**
     * Tags are read per method: apply handles 0, 1, 2, 3, 5 and 8, and onEvent handles 6 and 10,
     * each method defaulting for all other values. For example, tag 4 in apply is treated as a
     * paging error.
     */
    public final int tag;
    public final Object target;

    @Override
    public final Object apply(Object o) {
        // i stays 0 and only serves as the false value in the case 0 status check.
        int tag = this.tag;
        int i = 0;
        switch (tag) {
            case 0:
                {
                    AccountAuthRepository repository = (AccountAuthRepository) target;
                    Response response = (Response) o;
                    Objects.requireNonNull(repository);
                    Single result;
                    // On success, credentials come from the raw response headers and the account
                    // model from the body's data element.
                    if (response.isSuccessful()) {
                        SessionHeaders headers = new SessionHeaders(response.raw().headers());
                        SessionCredentials credentials = new SessionCredentials(headers);
                        AccountModel model = (AccountModel) ((RestElement) ((AccountResponse) response.body()).getData())
                                .getModel(AccountModel.class);
                        // The professional relationship's data may be null, and then the model
                        // keeps its ids as parsed. Otherwise linkedPatientId takes the related id,
                        // and professionalId takes it too when hasNoPatient() holds.
                        RestRelationship data = (RestRelationship) ((AccountRelationships) ((AccountResponse) response.body())
                                .getData().getRelationships()).getProfessional().getData();
                        if (data != null) {
                            model.linkedPatientId = data.getId();
                            // An account without a patient is the professional's own account.
                            if (model.hasNoPatient()) {
                                model.professionalId = data.getId();
                            }
                        }
                        result = Single.just(new Pair<>(model, credentials));
                    } else {
                        okhttp3.Response rawResponse = response.raw();
                        // Status 402 maps to DisabledAppException without logging. Every other
                        // failure becomes an HTTP RetrofitException built from the request URL,
                        // the response and the repository's Retrofit instance. Example: a 500 is
                        // logged and emitted, while a 401 is only emitted, and
                        // AccountAuthRepository.isSessionExpired then reports it as expired.
                        if (rawResponse.code() == 402) {
                            result = Single.error(new DisabledAppException());
                        } else {
                            RetrofitException error = RetrofitException.httpError(rawResponse.request().url().toString(), response, repository.ioScheduler);
                            // Unauthorized responses are expected and are not reported
                            if ((error.kind == RetrofitException.Kind.HTTP && error.response.code() == 401 ? 1 : i) == 0) {
                                Logger.getInstance().recordException(error);
                            }
                            result = Single.error(error);
                        }
                    }
                    return result;
                }
            case 1:
                {
                    CreateCampaignNotificationWorker worker = (CreateCampaignNotificationWorker) target;
                    Optional optional = (Optional) o;
                    Intrinsics.checkNotNullParameter(worker, "this$0");
                    // The Optional is ignored; each emission creates the campaign notification.
                    return worker.campaignNotificationUseCases.createNotification();
                }
            case 2:
                {
                    MealPlanNotificationsDependencies dependencies = (MealPlanNotificationsDependencies) target;
                    BaseEntity mealPlan = (MealPlan) o;
                    Intrinsics.checkNotNullParameter(dependencies, "this$0");
                    MealPlanVersionManager versionManager = dependencies.mealPlanVersionManager;
                    Number id = mealPlan.id;
                    Intrinsics.checkNotNullExpressionValue(id, "mealPlan.id");
                    // Loads the plan's versions and emits them one by one through
                    // VersionListFunction. For each it runs DispatchCallback tag 3 with the same
                    // dependencies, which zips details and meals. Versions whose Maybe completes
                    // empty are dropped. flatMapMaybe merges in completion order, so the list need
                    // not follow version order. VersionResultFunction then maps the collected
                    // list.
                    Single versions = versionManager.getVersions(id.longValue());
                    VersionListFunction listFunction = VersionListFunction.INSTANCE;
                    Objects.requireNonNull(versions);
                    Single details = versions.flattenAsObservable(listFunction).flatMapMaybe(new DispatchCallback(dependencies, 3)).toList();
                    VersionResultFunction resultFunction = VersionResultFunction.INSTANCE;
                    return details.map(resultFunction);
                }
            case 3:
                {
                    MealPlanVersionLoader loader = (MealPlanVersionLoader) target;
                    MealPlanVersion version = (MealPlanVersion) o;
                    Intrinsics.checkNotNullParameter(loader, "this$0");
                    // Looks up the version's parent plan. If none is found, the Maybe completes
                    // empty and the function never runs.
                    Maybe mealPlan = loader.mealPlanRepository.findById(version.mealPlanId);
                    MealPlanVersionFunction function = MealPlanVersionFunction.INSTANCE;
                    Objects.requireNonNull(mealPlan);
                    return mealPlan.map(function);
                }
            case 5:
                {
                    // target is the original notification data. A new instance copies its id, date
                    // and liked flag and adds the loaded bitmap, leaving the original unchanged.
                    HandleLikeOnPhysicalActivityLogWorker.NotificationData notificationData = (HandleLikeOnPhysicalActivityLogWorker.NotificationData) target;
                    Bitmap bitmap = (Bitmap) o;
                    Intrinsics.checkNotNullExpressionValue(notificationData, "notificationData");
                    int id = notificationData.getId();
                    LocalDate date = notificationData.getDate();
                    boolean liked = notificationData.isLiked();
                    // Rejects a null date before the constructor is called.
                    Intrinsics.checkNotNullParameter(date, "date");
                    return new HandleLikeOnPhysicalActivityLogWorker.NotificationData(id, date, liked, bitmap);
                }
            case 8:
                {
                    ProfessionalUpdater updater = (ProfessionalUpdater) target;
                    Professional professional = (Professional) o;
                    Intrinsics.checkNotNullParameter(updater, "this$0");
                    ProfessionalStore store = updater.professionalStore;
                    Intrinsics.checkNotNullExpressionValue(professional, "it");
                    // Saves the emitted professional and returns the store's result for the chain
                    // to continue with.
                    return store.save(professional);
                }
            default:
                {
                    RemotePagingSource pagingSource = (RemotePagingSource) target;
                    Throwable error = (Throwable) o;
                    // isLoading is cleared first, for every error, so the source no longer counts
                    // as loading once an error arrives.
                    pagingSource.isLoading = false;
                    // Logs the error unless it is a RetrofitException that reports itself as
                    // expected. Either way it is returned as a MediatorResult.Error, so it becomes
                    // a paging result value instead of failing the stream.
                    if (!(error instanceof RetrofitException) || !((RetrofitException) error).isExpected()) {
                        Logger.getInstance().recordException(error);
                    }
                    return new RemoteMediator.MediatorResult.Error(error);
                }
        }
    }

    @Override
    public final void onEvent(Object o) {
        switch (tag) {
            case 6:
                {
                    LanbeRoCheckoutFragment fragment = (LanbeRoCheckoutFragment) target;
                    boolean booleanValue = (Boolean) o;
                    // true hides the three cards with INVISIBLE, which keeps their layout space,
                    // shows and starts the shimmer, and puts the button into processing. false
                    // reverses this and removes the shimmer view with GONE.
                    fragment.binding.setIsLoading(booleanValue);
                    if (booleanValue) {
                        fragment.loadingView.setVisibility(View.VISIBLE);
                        fragment.binding.addressCard.setVisibility(View.INVISIBLE);
                        fragment.binding.paymentCard.setVisibility(View.INVISIBLE);
                        fragment.binding.summaryCard.setVisibility(View.INVISIBLE);
                        fragment.binding.checkoutButton.setIsProcessing(true);
                        fragment.loadingView.startShimmer();
                    } else {
                        fragment.loadingView.setVisibility(View.GONE);
                        fragment.binding.addressCard.setVisibility(View.VISIBLE);
                        fragment.binding.paymentCard.setVisibility(View.VISIBLE);
                        fragment.binding.summaryCard.setVisibility(View.VISIBLE);
                        fragment.binding.checkoutButton.setIsProcessing(false);
                        fragment.loadingView.stopShimmer();
                    }
                    return;
                }
            case 10:
                {
                    ShoppingListFragment fragment = (ShoppingListFragment) target;
                    ShoppingListItemIdArgs args = (ShoppingListItemIdArgs) o;
                    Objects.requireNonNull(fragment);
                    // Navigates to the edit screen for one shopping list item, where
                    // DispatchCallback's default branch opens the whole list.
                    long id = args.shoppingListItemId;
                    ActionEditShoppingListItem action = new ActionEditShoppingListItem(id);
                    fragment.getNavigationService().navigate(fragment.getView(), action);
                    return;
                }
            default:
                {
                    // Default branch: opens RecordWaterIntakeActivity for the event's time, with a
                    // fixed source label.
                    Context activity = (WaterIntakeActivity) target;
                    LocalDateTime time = (LocalDateTime) o;
                    Objects.requireNonNull(activity);
                    activity.startActivity(RecordWaterIntakeActivity.createIntent(activity, time, "patient_water_intake"));
                    return;
                }
        }
    }

    /**
     * Argument order is (target, tag), as in DispatchCallback.
     */
    public TaggedCallback(Object target, int tag) {
        this.tag = tag;
        this.target = target;
    }

    /**
     * Ignores the tag and the task result. target must be an n0_2.a_2, and its a() is called
     * whether the task succeeded or failed.
     */
    @Override
    public final void onComplete(Task task) {
        n0_2.a_2 listener = (n0_2.a_2) target;
        int state = m0_2.b;
        listener.a();
    }

    /**
     * Forwards the result to the target function; the cast requires the activity result to be a
     * ChallengeResult.
     */
    @Override
    public final void onActivityResult(Object o) {
        ((kotlin.jvm.functions.Function1) target).invoke((ChallengeResult) o);
    }

    /**
     * Runs for whichever dialog button triggers it, since the action is not checked.
     */
    @Override
    public final void onClick(MaterialDialog dialog, DialogAction action) {
        UpdatePrivaVexMealActivity.handleDialogAction((UpdatePrivaVexMealActivity) target);
    }

    /**
     * As an RxJava Action it reloads the countries on the address view model each time it is
     * invoked.
     */
    @Override
    public final void run() {
        ((LanbeRoAddressViewModel) target).loadCountries();
    }
}
