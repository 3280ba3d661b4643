/*
 * Packs many unrelated small callbacks into one class. Each instance holds a target object and an
 * int tag fixed at construction. The interface method the caller invokes, together with the tag,
 * picks one branch that casts target and the argument and acts on them. apply serves as an RxJava
 * mapping step for repositories, workers, view models and use cases, while onEvent and
 * onActivityResult route UI events and activity results to fragments and activities. onComplete,
 * onNavigateUp and a() ignore the tag. A tag with no case of its own in the invoked method falls
 * into that method's default branch, so a mismatched tag and target fails with a
 * ClassCastException at the cast.
 */
package auth;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;

import androidx.activity.result.ActivityResult;
import androidx.recyclerview.widget.RecyclerView;

import base.BaseActivity;
import entity.BaseEntity;

import app.orders.ui.ProductCartAdapter;

import co.torravel.nutrium.conversation.worker.SyncPatientConversationsWorker;
import co.torravel.nutrium.enums.MeasurementType;
import co.torravel.nutrium.measurement.view.MeasurementTypesFragment;
import co.torravel.nutrium.patientdashboardwidget.ui.PatientDashboardWidgetsViewModel;
import co.torravel.nutrium.physicalactivity.view.PhysicalActivitiesActivity;
import co.torravel.nutrium.physicalactivity.view.PhysicalActivityRecordActivity;
import co.torravel.nutrium.physicalactivitylog.worker.ImportPhysicalActivitiesFromGoogleFitWorker;
import co.torravel.nutrium.lanbero.view.LanbeRoActivity;
import co.torravel.nutrium.lanbero.view.LanbeRoCheckoutFragment;
import co.torravel.nutrium.shoppinglist.view.ShoppingListFragment;
import co.torravel.nutrium.util.restclient.response.RestResponse;

import com.stripe.android.view.AddPaymentMethodActivityStarter;
import com.stripe.android.view.PaymentMethodsActivity;

import dashboardresources.ShoppingListDescriptionResource;
import dashboardresources.ShoppingListIconResource;
import dashboardresources.ShoppingListTitleResource;

import dashboardwidgets.ShoppingListCardBuilder;

import app.base.BaseFragment;

import googlefit.GoogleFitSyncResult;

import java.util.stream.Collectors;

import java.util.List;
import java.util.Objects;
import java.util.concurrent.ScheduledFuture;

import listing.RemoteListMapper;
import listing.RemoteListRepository;

import mealplancombiners.MealPlanVersionCombiner;
import mealplandetails.MealPlanVersionDetailsRepository;
import mealplanfunctions.MealPlanActionCallback;
import mealplanmeals.MealPlanMealsRepository;
import app.di3.ScheduleMealPlanNotificationsUseCase;
import app.diary.MealPlanNotificationsDependencies;

import measurements.MeasurementCallback;
import measurements.MeasurementTypeRepository;

import notificationcallbacks.NotificationScheduleCallback;
import notificationmappers.ActiveMealPlanMapper;

import professional.Professional;

import restmapping.RestElementMapper;
import restmapping.RestListLoader;

import app.shoppinglist.ActionEditShoppingList;
import app.shoppinglist.ShoppingListIdArgs;

import mealplan.view.MealPlanVersion;

import androidx.activity.result.ActivityResultCallback;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.navigation.ui.AppBarConfiguration;

import app.event.EventObserver;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.schedulers.Schedulers;

import kotlin.jvm.internal.Intrinsics;

/** Callback shared by several screens and services; {@code tag} selects what it does. */
public final class DispatchCallback implements Function, EventObserver.ResultListener, ActivityResultCallback, AppBarConfiguration.OnNavigateUpListener, vf.a_2.a_3, OnCompleteListener {
    /**
     * Tags are read per method: apply handles 0 to 6 and 8, onEvent handles 7, 10 and 13, and
     * onActivityResult handles 9. Each method has a default for every other value. For example,
     * tag 7 passed to apply lands in the Google Fit branch.
     */
    public final int tag;
    /**
     * The object the chosen branch acts on. Its runtime type must match the branch for the tag,
     * since each branch casts it directly.
     */
    public final Object target;

    /**
     * Runs regardless of tag. target must be a tf.l_2; c.a is called once per item returned by
     * b.x(), with 1 as second argument, before null is returned.
     */
    @Override
    public final Object a() {
        tf.l_2 initializer = (tf.l_2) target;
        for (mf.q_2 context : initializer.b.x()) {
            initializer.c.a(context, 1);
        }
        return null;
    }

    @Override
    public final Object apply(Object o) {
        switch (tag) {
            case 0:
                {
                    // The Professional argument is unused. Each emission just triggers
                    // patientRepository.fetch(), whose result becomes the mapped value.
                    AccountAuthRepository repository = (AccountAuthRepository) target;
                    Professional professional = (Professional) o;
                    return repository.patientRepository.fetch();
                }
            case 1:
                {
                    RemoteListRepository repository = (RemoteListRepository) target;
                    RestResponse response = (RestResponse) o;
                    Objects.requireNonNull(repository);
                    // Maps every element of the response data, which must be a List, through a
                    // RemoteListMapper bound to this repository. An empty data list gives an empty
                    // list.
                    return (List) ((List) response.getData()).stream().map(new RemoteListMapper(repository, 0))
                            .collect(Collectors.toList());
                }
            case 2:
                {
                    SyncPatientConversationsWorker worker = (SyncPatientConversationsWorker) target;
                    // The Long value is ignored; each emission starts a conversation sync.
                    Long l = (Long) o;
                    Intrinsics.checkNotNullParameter(worker, "this$0");
                    return worker.conversationRepository.sync();
                }
            case 3:
                {
                    MealPlanNotificationsDependencies dependencies = (MealPlanNotificationsDependencies) target;
                    BaseEntity mealPlanVersion = (MealPlanVersion) o;
                    Intrinsics.checkNotNullParameter(dependencies, "this$0");
                    MealPlanVersionDetailsRepository detailsRepository = dependencies.detailsRepository;
                    Number id = mealPlanVersion.id;
                    // Throws right away if the version has no id, before any lookup starts.
                    Intrinsics.checkNotNullExpressionValue(id, "mealPlanVersion.id");
                    Maybe details = detailsRepository.findDetails(id.longValue());
                    MealPlanMealsRepository mealsRepository = dependencies.mealsRepository;
                    Number versionId = mealPlanVersion.id;
                    Intrinsics.checkNotNullExpressionValue(versionId, "mealPlanVersion.id");
                    // Details and meals are both looked up by the version id. Maybe.zip emits the
                    // MealPlanVersionCombiner tag 1 value only if both produce one. It completes
                    // empty when the details are missing, which drops that version from callers
                    // such as TaggedCallback tag 2.
                    return Maybe.zip(details, mealsRepository.getMeals(versionId.longValue()).toMaybe(), new MealPlanVersionCombiner(dependencies, 1));
                }
            case 4:
                {
                    RestListLoader loader = (RestListLoader) target;
                    RestResponse response = (RestResponse) o;
                    Objects.requireNonNull(loader);
                    // Same shape as tag 1, but each element goes through the shared
                    // RestElementMapper.INSTANCE, so the loader is only null-checked.
                    return (List) ((List) response.getData()).stream().map(RestElementMapper.INSTANCE)
                            .collect(Collectors.toList());
                }
            case 5:
                {
                    ScheduleMealPlanNotificationsUseCase scheduler = (ScheduleMealPlanNotificationsUseCase) target;
                    Boolean enabled = (Boolean) o;
                    Intrinsics.checkNotNullParameter(scheduler, "this$0");
                    // Gives a named error for a null flag before the unboxing in the if below.
                    Intrinsics.checkNotNullExpressionValue(enabled, "areMealPlanNotificationsEnabled");
                    Completable completable;
                    // When enabled, all stored meal plans are mapped by ActiveMealPlanMapper and
                    // notifications are scheduled through NotificationScheduleCallback tag 3.
                    // MealPlanActionCallback tag 1 runs only after that scheduling completes. When
                    // disabled, the DAO is never queried and the Completable completes at once.
                    if (enabled) {
                        Single mealPlans = scheduler.mealPlanDataSource.mealPlanDao.getAll();
                        ActiveMealPlanMapper mapper = ActiveMealPlanMapper.INSTANCE;
                        Objects.requireNonNull(mealPlans);
                        Single mapped = mealPlans.map(mapper);
                        NotificationScheduleCallback callback = new NotificationScheduleCallback(scheduler, 3);
                        Completable scheduled = mapped.flatMapCompletable(callback);
                        MealPlanActionCallback action = new MealPlanActionCallback(scheduler, 1);
                        completable = scheduled.andThen(Completable.fromAction(action));
                    } else {
                        completable = Completable.complete();
                    }
                    return completable;
                }
            case 6:
                {
                    MeasurementTypeRepository repository = (MeasurementTypeRepository) target;
                    MeasurementType type = (MeasurementType) o;
                    // Each record found for the type is mapped by MeasurementCallback, which
                    // receives both the repository and the requested type.
                    return repository.measurementDao.getByType(type).map(new MeasurementCallback(repository, type, 0));
                }
            case 8:
                {
                    PatientDashboardWidgetsViewModel viewModel = (PatientDashboardWidgetsViewModel) target;
                    Boolean enabled = (Boolean) o;
                    Intrinsics.checkNotNullParameter(viewModel, "this$0");
                    // The enabled flag is unused. Title, description and icon are resolved from
                    // their resource holders right here on the calling thread, because Single.just
                    // needs ready values. Only the zip into ShoppingListCardBuilder runs on the
                    // computation scheduler.
                    ShoppingListTitleResource titleResource = viewModel.titleResources.get(ShoppingListTitleResource.class);
                    Single title = Single.just(new SpannableString(titleResource.context.getString(co.torravel.ikarian.R.string.card_shopping_list_title)));
                    Single description = Single.just(viewModel.descriptionResources.get(ShoppingListDescriptionResource.class).context
                            .getString(co.torravel.ikarian.R.string.card_shopping_list_description));
                    Drawable drawable = AppCompatResources.getDrawable(viewModel.iconResources.get(ShoppingListIconResource.class).context,
                            co.torravel.ikarian.R.drawable.ic_gmd_shopping_basket_outline);
                    // Throws if the icon drawable cannot be loaded, so the card is never built
                    // without an icon.
                    Intrinsics.checkNotNull(drawable);
                    return Single.zip(title, description, Single.just(drawable), new ShoppingListCardBuilder(viewModel)).subscribeOn(Schedulers.computation());
                }
            default:
                {
                    ImportPhysicalActivitiesFromGoogleFitWorker worker = (ImportPhysicalActivitiesFromGoogleFitWorker) target;
                    GoogleFitSyncResult result = (GoogleFitSyncResult) o;
                    // The sync result is ignored; any result starts importActivities.
                    return worker.physicalActivityImporter.importActivities();
                }
        }
    }

    @Override
    public final void onEvent(Object o) {
        switch (tag) {
            case 7:
                {
                    // Errors go to the fragment's own handleError; tag 10 does the same for the
                    // record activity.
                    BaseFragment fragment = (MeasurementTypesFragment) target;
                    Throwable e = (Throwable) o;
                    fragment.handleError(e);
                    return;
                }
            case 10:
                {
                    BaseActivity activity = (PhysicalActivityRecordActivity) target;
                    Throwable e = (Throwable) o;
                    activity.handleError(e);
                    return;
                }
            case 13:
                {
                    LanbeRoCheckoutFragment fragment = (LanbeRoCheckoutFragment) target;
                    List list = (List) o;
                    Objects.requireNonNull(fragment);
                    // Expects the product list to already have a ProductCartAdapter, since both
                    // the null check and the cast below fail otherwise. The event list replaces
                    // the shown one through the adapter's differ.
                    RecyclerView.Adapter adapter = fragment.binding.productList.getAdapter();
                    Objects.requireNonNull(adapter);
                    ((ProductCartAdapter) adapter).differ.submitList(list);
                    return;
                }
            default:
                {
                    ShoppingListFragment fragment = (ShoppingListFragment) target;
                    ShoppingListIdArgs args = (ShoppingListIdArgs) o;
                    Objects.requireNonNull(fragment);
                    // Navigates to the edit screen of the whole shopping list named by the event
                    // arguments; TaggedCallback tag 10 does the same for a single item.
                    long id = args.shoppingListId;
                    ActionEditShoppingList action = new ActionEditShoppingList(id);
                    fragment.getNavigationService().navigate(fragment.getView(), action);
                    return;
                }
        }
    }

    @Override
    public final void onActivityResult(Object o) {
        switch (tag) {
            case 9:
                {
                    PhysicalActivitiesActivity activity = (PhysicalActivitiesActivity) target;
                    // Only an OK result refreshes the view model. Any other code, such as a
                    // cancel, changes nothing.
                    ActivityResult result = (ActivityResult) o;
                    Objects.requireNonNull(activity);
                    // -1 is Activity.RESULT_OK
                    if (result.getResultCode() == Activity.RESULT_OK) {
                        activity.viewModel.refresh();
                    }
                    return;
                }
            // Every other tag forwards the Stripe add-payment-method result to the
            // PaymentMethodsActivity target.
            default:
                ((PaymentMethodsActivity) target)
                        .onAddPaymentMethodResult$payments_core_release((AddPaymentMethodActivityStarter.Result) o);
                return;
        }
    }

    /**
     * Arguments are (target, tag), the same order as in TaggedCallback. Both fields are final, so
     * a callback's branch cannot change after construction.
     */
    public DispatchCallback(Object target, int tag) {
        this.tag = tag;
        this.target = target;
    }

    /**
     * Ignores the task outcome: success and failure both cancel the scheduled future with
     * mayInterruptIfRunning false, so a run already in progress is left to finish.
     */
    @Override
    public final void onComplete(Task task) {
        ((ScheduledFuture) target).cancel(false);
    }

    /**
     * Delegates to LanbeRoActivity's static helper, with the target as the activity.
     */
    @Override
    public final boolean onNavigateUp() {
        return LanbeRoActivity.callSuperOnSupportNavigateUp((LanbeRoActivity) target);
    }
}
