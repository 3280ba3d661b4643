package auth;

import android.content.Context;
import android.graphics.Bitmap;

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
import mealplanversions.MealPlanVersionManager;

import n3.u1_2;

import io.request.f0_2;

import pagingsource.RemotePagingSource;

import professional.Professional;
import professionals.ProfessionalStore;
import professionals.ProfessionalUpdater;

import app.session.SessionCredentials;

import app.shoppinglist.ActionEditShoppingListItem;
import app.shoppinglist.ShoppingListItemIdArgs;

import tu.y_2;

import mealplan.view.MealPlanVersion;

import vm.o_2;

/** Callback shared by several screens and services; {@code tag} selects what it does. */
public final class TaggedCallback implements wm.h_2, MaterialDialog.e_2, rc.b_2.a_2, wm.a_2, uh.c_2, androidx.activity.result.a_2 {
    /**
     * Chooses the branch each interface method takes; the value is fixed at construction and never
     * changes.
     */
    public final int tag;
    /**
     * The object the chosen branch acts on; each branch casts it to its own type, so a tag paired
     * with the wrong target fails with a ClassCastException.
     */
    public final Object target;

    @Override
    public final Object apply(Object o) {
        // Case 4 has no branch of its own, so it falls to the default one, which treats the target
        // as a RemotePagingSource.
        int tag = this.tag;
        // Stays 0 and stands in for "false" in the 401 test below.
        int i = 0;
        switch (tag) {
            case 0:
                {
                    // Maps a sign-in response to either the account with its session, or an error.
                    AccountAuthRepository repository = (AccountAuthRepository) target;
                    y_2 response = (y_2) o;
                    Objects.requireNonNull(repository);
                    o_2 result;
                    // A successful response carries the session headers and the account body
                    // together; both are needed to build the result pair.
                    if (response.a()) {
                        SessionHeaders headers = new SessionHeaders(response.a.H1);
                        SessionCredentials credentials = new SessionCredentials(headers);
                        AccountModel model = (AccountModel) ((RestElement) ((AccountResponse) response.b).getData())
                                .getModel(AccountModel.class);
                        RestRelationship data = (RestRelationship) ((AccountRelationships) ((AccountResponse) response.b)
                                .getData().getRelationships()).getProfessional().getData();
                        // The account gets a linked id only when the response relates it to a
                        // professional; with no related data, linkedPatientId keeps its prior
                        // value.
                        if (data != null) {
                            model.linkedPatientId = data.getId();
                        }
                        result = o_2.o(new r2.b_2<>(model, credentials));
                    } else {
                        f0_2 rawResponse = response.a;
                        // HTTP 402 becomes a DisabledAppException instead of a generic HTTP error,
                        // so callers can tell that case apart.
                        if (rawResponse.y == 402) {
                            result = o_2.j(new DisabledAppException());
                        } else {
                            RetrofitException error = RetrofitException.httpError(rawResponse.d.b.j, response, repository.ioScheduler);
                            // Unauthorized responses are expected and are not reported
                            if ((error.kind == RetrofitException.Kind.HTTP && error.response.a.y == 401 ? 1 : i) == 0) {
                                cj.f_2.a().c(error);
                            }
                            result = o_2.j(error);
                        }
                    }
                    return result;
                }
            case 1:
                {
                    CreateCampaignNotificationWorker worker = (CreateCampaignNotificationWorker) target;
                    Optional optional = (Optional) o;
                    ri.e_2.l(worker, "this$0");
                    // The Optional input only triggers the call; its contents are ignored.
                    return worker.campaignNotificationUseCases.createNotification();
                }
            case 2:
                {
                    // Loads the versions of a meal plan, then the details of each version through
                    // DispatchCallback tag 3.
                    MealPlanNotificationsDependencies dependencies = (MealPlanNotificationsDependencies) target;
                    BaseEntity mealPlan = (MealPlan) o;
                    ri.e_2.l(dependencies, "this$0");
                    MealPlanVersionManager versionManager = dependencies.mealPlanVersionManager;
                    Number id = mealPlan.id;
                    // Null-checks the id before unboxing it, so a meal plan with no id fails here
                    // rather than inside the query.
                    ri.e_2.k(id, "mealPlan.id");
                    o_2 versions = versionManager.getVersions(id.longValue());
                    VersionListFunction listFunction = VersionListFunction.INSTANCE;
                    Objects.requireNonNull(versions);
                    // DispatchCallback tag 3 expects a MealPlanNotificationsDependencies target,
                    // which is the same object this branch received.
                    o_2 details = new hn.h_2<>(versions, listFunction).e(new DispatchCallback(dependencies, 3)).q();
                    VersionResultFunction resultFunction = VersionResultFunction.INSTANCE;
                    return new hn.n_2<>(details, resultFunction);
                }
            case 3:
                {
                    // Looks up the meal plan that owns the given version.
                    MealPlanVersionLoader loader = (MealPlanVersionLoader) target;
                    MealPlanVersion version = (MealPlanVersion) o;
                    ri.e_2.l(loader, "this$0");
                    vm.f_2 mealPlan = loader.mealPlanRepository.findById(version.mealPlanId);
                    MealPlanVersionFunction function = MealPlanVersionFunction.INSTANCE;
                    Objects.requireNonNull(mealPlan);
                    return new en.r_2<>(mealPlan, function);
                }
            case 5:
                {
                    HandleLikeOnPhysicalActivityLogWorker.NotificationData notificationData = (HandleLikeOnPhysicalActivityLogWorker.NotificationData) target;
                    Bitmap bitmap = (Bitmap) o;
                    // Rebuilds the notification data with the downloaded bitmap, keeping its id,
                    // date and liked flag unchanged.
                    ri.e_2.k(notificationData, "notificationData");
                    int id = notificationData.id;
                    LocalDate date = notificationData.date;
                    boolean liked = notificationData.liked;
                    ri.e_2.l(date, "date");
                    return new HandleLikeOnPhysicalActivityLogWorker.NotificationData(id, date, liked, bitmap);
                }
            case 8:
                {
                    // Persists the professional received from upstream and returns the result of
                    // the save.
                    ProfessionalUpdater updater = (ProfessionalUpdater) target;
                    Professional professional = (Professional) o;
                    ri.e_2.l(updater, "this$0");
                    ProfessionalStore store = updater.professionalStore;
                    ri.e_2.k(professional, "it");
                    return store.save(professional);
                }
            default:
                {
                    // Turns a load failure into a paging error result and marks the source as no
                    // longer loading.
                    RemotePagingSource pagingSource = (RemotePagingSource) target;
                    Throwable error = (Throwable) o;
                    // Cleared before reporting, so a failing report cannot leave the source marked
                    // as loading.
                    pagingSource.isLoading = false;
                    // Only RetrofitExceptions that say they are expected go unreported; every
                    // other Throwable is reported.
                    if (!(error instanceof RetrofitException) || !((RetrofitException) error).isExpected()) {
                        cj.f_2.a().c(error);
                    }
                    return new u1_2.b_2.a_2(error);
                }
        }
    }

    @Override
    public final void c(Object o) {
        switch (tag) {
            // Toggles the checkout screen between its loading state and its content state.
            case 6:
                {
                    LanbeRoCheckoutFragment fragment = (LanbeRoCheckoutFragment) target;
                    boolean booleanValue = (Boolean) o;
                    fragment.binding.setIsLoading(booleanValue);
                    if (booleanValue) {
                        // While loading, the cards are INVISIBLE (4) so they keep their layout
                        // space; when loading ends, the loader is GONE (8) and the cards are
                        // VISIBLE (0).
                        fragment.loadingView.setVisibility(0);
                        fragment.binding.addressCard.setVisibility(4);
                        fragment.binding.paymentCard.setVisibility(4);
                        fragment.binding.summaryCard.setVisibility(4);
                        fragment.binding.checkoutButton.setIsProcessing(true);
                        fragment.loadingView.start();
                    } else {
                        fragment.loadingView.setVisibility(8);
                        fragment.binding.addressCard.setVisibility(0);
                        fragment.binding.paymentCard.setVisibility(0);
                        fragment.binding.summaryCard.setVisibility(0);
                        fragment.binding.checkoutButton.setIsProcessing(false);
                        fragment.loadingView.stop();
                    }
                    return;
                }
            case 10:
                {
                    // Opens the editor for a single shopping list item, chosen by its id.
                    ShoppingListFragment fragment = (ShoppingListFragment) target;
                    ShoppingListItemIdArgs args = (ShoppingListItemIdArgs) o;
                    Objects.requireNonNull(fragment);
                    long id = args.id;
                    ActionEditShoppingListItem action = new ActionEditShoppingListItem(id);
                    fragment.getNavigationService().navigate(fragment.getView(), action);
                    return;
                }
            default:
                {
                    // Default branch for c: opens the water intake recorder at the given time,
                    // passing "patient_water_intake" as the source label.
                    Context activity = (WaterIntakeActivity) target;
                    LocalDateTime time = (LocalDateTime) o;
                    Objects.requireNonNull(activity);
                    activity.startActivity(RecordWaterIntakeActivity.createIntent(activity, time, "patient_water_intake"));
                    return;
                }
        }
    }

    /**
     * The argument order is target first, then tag, which is the reverse of the field order.
     */
    public TaggedCallback(Object target, int tag) {
        this.tag = tag;
        this.target = target;
    }

    @Override
    public final void b(uh.g_2 task) {
        // Ignores the task and its outcome and only notifies the listener; the state value read
        // here is not used.
        n0_2.a_2 listener = (n0_2.a_2) target;
        int state = m0_2.b;
        listener.a();
    }

    @Override
    public final void d(Object o) {
        // Forwards the 3DS2 challenge result to the transaction activity's handler.
        Stripe3ds2TransactionActivity.j((mo.l_2) target, (ChallengeResult) o);
    }

    @Override
    public final void f(MaterialDialog dialog, md.a_2 action) {
        // Forwards any dialog action to the activity's handler, whichever button was pressed.
        UpdatePrivaVexMealActivity.handleDialogAction((UpdatePrivaVexMealActivity) target);
    }

    @Override
    public final void run() {
        ((LanbeRoAddressViewModel) target).loadCountries();
    }
}
