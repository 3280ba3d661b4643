/*
 * A single class that serves many callback interfaces: RxJava Function, BiFunction, Predicate and
 * Action, a fragment result listener, a Firebase Deferred, an activity result callback and
 * uf.p_2.a_2. owner holds the object each callback acts on. Only the one-argument apply switches
 * on kind. Its cases cover mediator refresh, device creation, meal-plan notification scheduling,
 * notification reloading, image stream reading, widget building, appointment refresh bookkeeping,
 * session sync and, by default, event-store cleanup. Every other method ignores kind and casts
 * owner to the type it needs. An instance therefore only works through the interface its owner was
 * built for.
 */
package app.conversation3;

import android.database.sqlite.SQLiteDatabase;
import android.graphics.drawable.Drawable;
import android.os.Bundle;

import androidx.activity.result.ActivityResultCallback;
import androidx.fragment.app.FragmentResultListener;

import com.google.firebase.inject.Deferred;

import co.torravel.nutrium.enums.LiquidContainerType;
import co.torravel.nutrium.enums.UnitOfMeasurement;
import co.torravel.nutrium.notifications.worker.ReloadApplicationNotificationsWorker;
import co.torravel.nutrium.patientdashboardwidget.ui.PatientDashboardWidgetsFragment;
import co.torravel.nutrium.patientdashboardwidget.ui.PatientDashboardWidgetsViewModel;
import co.torravel.nutrium.physicalactivity.PhysicalActivity;
import co.torravel.nutrium.physicalactivity.view.viewmodel.PhysicalActivitiesViewModel;

import com.stripe.android.paymentsheet.DefaultPaymentSheetLauncher;
import com.stripe.android.paymentsheet.PaymentSheetResult;
import com.stripe.android.paymentsheet.PaymentSheetResultCallback;

import do_.u_2;



import java.time.LocalDateTime;
import java.util.Optional;
import java.util.function.Consumer;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import kotlin.NoWhenBranchMatchedException;

import androidx.paging.RemoteMediator;

import account.model.AccountModel;

import app.callbacks2.MultiCallback;

import app.dashboard.FitnessStateCombiner;

import app.diary.PrivaVexNotificationScheduler;
import app.diary.MealPlanNotificationsDependencies;

import app.notifications.SwitchingCallback;

import app.resources.DrawableResources;
import app.resources.StringResources;
import app.resources.WidgetResources;

import app.service.PatientRepository;
import app.service.WaterLogTask;

import app.sync.SessionSync;

import appointments.AppointmentsBoundaryCallback;
import appointments.AppointmentsPage;

import auth.AccountFunction;

import device.provider.DeviceFactory;

import privavex.data.PrefsSyncAction;

import mappers.WidgetMapper;

import app.physicalactivity.PhysicalActivityNames;

import preferences.PreferencesStore;

import utility.DateTimeUtils;

import waterintake.LiquidContainerFormatter;

import widgets.WidgetCallable;

public final class DelegatingCallback implements io.reactivex.rxjava3.functions.Function, io.reactivex.rxjava3.functions.BiFunction, FragmentResultListener, io.reactivex.rxjava3.functions.Predicate, io.reactivex.rxjava3.functions.Action, uf.p_2.a_2, Deferred,
        ActivityResultCallback {
    /**
     * Only the one-argument apply reads this. Kinds 3, 6, 8, 9 and any value above 11 have no case
     * there and run the default event-store branch.
     */
    public final int kind;
    public final Object owner;

    @Override
    public final Object apply(Object obj) {
        switch (this.kind) {
            case 0:
                {
                    ConversationRemoteMediator mediator = (ConversationRemoteMediator) this.owner;
                    List list = (List) obj;
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(mediator, "this$0");
                    // The flag is set before the listeners run, so each listener already sees the
                    // mediator as refreshed.
                    mediator.refreshed = true;
                    for (kotlin.jvm.functions.Function0 item : mediator.items) {
                        item.invoke();
                    }
                    // Success(true) reports that pagination has ended, no matter how many items
                    // the emitted list held.
                    return new RemoteMediator.MediatorResult.Success(true);
                }
            case 1:
                // The upstream string goes straight to the device factory in owner, and the device
                // it creates is returned.
                return ((DeviceFactory) this.owner).create((String) obj);
            case 2:
                {
                    PrivaVexNotificationScheduler scheduler = (PrivaVexNotificationScheduler) this.owner;
                    Boolean notificationsEnabled = (Boolean) obj;
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(scheduler, "this$0");
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(notificationsEnabled, "notificationsEnabled");
                    io.reactivex.rxjava3.core.Completable completable;
                    // With notifications disabled, the result is an empty Completable that
                    // completes at once and schedules nothing.
                    if (notificationsEnabled) {
                        MealPlanNotificationsDependencies dependencies = scheduler.dependencies;
                        io.reactivex.rxjava3.core.Maybe maybe = dependencies.getMealPlanForNotificationsUseCase.observeMealPlans();
                        AccountFunction accountFunction = new AccountFunction(dependencies, 2);
                        // With no meal plan, the empty Maybe is replaced by u_2.c so the chain
                        // still emits a value, and the lookup is subscribed on the io scheduler.
                        io.reactivex.rxjava3.core.Single single = new io.reactivex.rxjava3.internal.operators.maybe.MaybeMap<>(maybe, accountFunction).defaultIfEmpty(u_2.c).subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io());
                        // MultiCallback kind 3 sets one alarm per reminder date-time and stores the request codes.
                        io.reactivex.rxjava3.functions.Function switchingCallback = dateTimes -> io.reactivex.rxjava3.core.Completable
                                .fromAction(() -> new MultiCallback(scheduler, 3).apply(dateTimes));
                        // andThen subscribes to the preference sync only after the alarm-setting
                        // completable completes, so the sync never runs ahead of the alarms. If
                        // alarm setting fails, the sync is skipped.
                        io.reactivex.rxjava3.core.Completable flatMapped = new io.reactivex.rxjava3.internal.operators.single.SingleFlatMapCompletable<>(single, switchingCallback);
                        PrefsSyncAction syncAction = new PrefsSyncAction(scheduler, 1);
                        completable = flatMapped.andThen(new io.reactivex.rxjava3.internal.operators.completable.CompletableFromAction(syncAction));
                    } else {
                        completable = io.reactivex.rxjava3.internal.operators.completable.CompletableEmpty.INSTANCE;
                    }
                    return completable;
                }
            case 4:
                {
                    ReloadApplicationNotificationsWorker worker = (ReloadApplicationNotificationsWorker) this.owner;
                    Optional accountOptional = (Optional) obj;
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(worker, "this$0");
                    io.reactivex.rxjava3.core.Completable completable;
                    if (accountOptional.isPresent()) {
                        Object value = accountOptional.get();
                        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(value, "accountOptional.get()");
                        AccountModel account = (AccountModel) value;
                        // isPatient is checked first, so an account flagged as both patient and
                        // professional only reloads patient notifications. An account that is
                        // neither, like an absent account, gives an empty Completable.
                        completable = account.isPatient() ? worker.patientNotificationsReloader.execute()
                                : account.isProfessional() ? worker.professionalNotificationsReloader.execute()
                                : io.reactivex.rxjava3.internal.operators.completable.CompletableEmpty.INSTANCE;
                    } else {
                        completable = io.reactivex.rxjava3.internal.operators.completable.CompletableEmpty.INSTANCE;
                    }
                    return completable;
                }
            case 5:
                {
                    PatientRepository patientRepository = (PatientRepository) this.owner;
                    InputStream stream = (InputStream) obj;
                    Integer limit = PatientRepository.MAX_IMAGE_SIZE;
                    Objects.requireNonNull(patientRepository);
                    // WaterLogTask kind 0 wraps the stream as a Callable, and its return value
                    // becomes the single's value.
                    WaterLogTask task = new WaterLogTask(stream, 0);
                    // The stream is consumed lazily on io.reactivex.rxjava3.schedulers.Schedulers.computation() when the result is subscribed, not
                    // at this call.
                    return new io.reactivex.rxjava3.internal.operators.single.SingleFromCallable<>(task).subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.computation());
                }
            case 7:
                {
                    PatientDashboardWidgetsViewModel viewModel = (PatientDashboardWidgetsViewModel) this.owner;
                    Boolean value = (Boolean) obj;
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(viewModel, "this$0");
                    // The widget resources are resolved on each call. The widget content is built
                    // from them on the io scheduler, while the description text and icon are fixed
                    // values read right away.
                    WidgetResources widgetResources = viewModel.widgetResolver.resolve(WidgetResources.class);
                    WidgetCallable callable = new WidgetCallable(widgetResources, 1);
                    io.reactivex.rxjava3.internal.operators.single.SingleFromCallable fromCallable = new io.reactivex.rxjava3.internal.operators.single.SingleFromCallable<>(callable);
                    WidgetMapper mapper = new WidgetMapper(widgetResources, 4);
                    io.reactivex.rxjava3.core.Single mapped = new io.reactivex.rxjava3.internal.operators.single.SingleMap<>(fromCallable, mapper).subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io());
                    io.reactivex.rxjava3.core.Single description = io.reactivex.rxjava3.core.Single.just(viewModel.stringResolver.resolve(StringResources.class).context
                            .getString(co.torravel.ikarian.R.string.card_product_prescription_description));
                    Drawable drawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(viewModel.drawableResolver.resolve(DrawableResources.class).context,
                            co.torravel.ikarian.R.drawable.ic_gmd_add_shopping_cart);
                    // getDrawable may return null, and this check throws at that point instead of
                    // passing null to the combiner.
                    kotlin.jvm.internal.Intrinsics.checkNotNull(drawable);
                    // zip waits for all three singles and hands their values to
                    // FitnessStateCombiner with the view model. If any source fails, the zipped
                    // single fails.
                    return io.reactivex.rxjava3.core.Single.zip(mapped, description, io.reactivex.rxjava3.core.Single.just(drawable), new FitnessStateCombiner(viewModel))
                            .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.computation());
                }
            case 10:
                {
                    AppointmentsBoundaryCallback callback = (AppointmentsBoundaryCallback) this.owner;
                    AppointmentsPage page = (AppointmentsPage) obj;
                    PreferencesStore.Editor editor = callback.preferences.edit();
                    // Mode 1 records the previous-appointments timestamp. Any other mode records
                    // the next-appointments one.
                    String key = callback.mode == 1
                            ? "last_refresh_professional_previous_appointments_timestamp"
                            : "last_refresh_professional_next_appointments_timestamp";
                    // Every refresh listener is notified before the timestamp is written and the
                    // edit applied.
                    callback.results.forEach(
                            (Consumer<AppointmentsBoundaryCallback.OnRefreshListener>) AppointmentsBoundaryCallback.OnRefreshListener::onRefresh);
                    // The stored value is the current local time in epoch milliseconds, written on
                    // every page that reaches this function.
                    editor.putLong(key, DateTimeUtils.toEpochMillis(LocalDateTime.now()));
                    editor.apply();
                    // Pagination ends once currentPage is no longer below totalPages. For example,
                    // page 3 of 3 gives Success(true) and page 2 of 3 gives Success(false).
                    return new RemoteMediator.MediatorResult.Success(!(page.currentPage < page.totalPages));
                }
            case 11:
                {
                    SessionSync sessionSync = (SessionSync) this.owner;
                    kotlin.Pair value = (kotlin.Pair) obj;
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(sessionSync, "this$0");
                    io.reactivex.rxjava3.core.Maybe maybe = sessionSync.repository.findCurrent();
                    MultiCallback multiCallback = new MultiCallback(value, 11);
                    Objects.requireNonNull(maybe);
                    // If no current record is found, the incoming pair is emitted unchanged.
                    // Otherwise MultiCallback kind 11, holding the pair, maps the found record.
                    return new io.reactivex.rxjava3.internal.operators.maybe.MaybeMap<>(maybe, multiCallback).defaultIfEmpty(value);
                }
            default:
                {
                    uf.p_2 eventStore = (uf.p_2) this.owner;
                    SQLiteDatabase database = (SQLiteDatabase) obj;
                    jf.b_2 encoding = uf.p_2.G1;
                    Objects.requireNonNull(eventStore);
                    // Deletes every row of log_event_dropped, then writes eventStore.d.b() as
                    // last_metrics_upload_ms, both on the database passed in. The null return
                    // carries no data.
                    database.compileStatement("DELETE FROM log_event_dropped").execute();
                    database.compileStatement("UPDATE global_log_event_state SET last_metrics_upload_ms=" + eventStore.d.b())
                            .execute();
                    return null;
                }
        }
    }

    @Override
    public final void whenAvailable(Deferred.DeferredHandler handler) {
        cj.a_2 provider = (cj.a_2) this.owner;
        // The check of b and the registration of the handler run while holding the provider's
        // monitor. Other code that synchronizes on the same provider cannot change b between the
        // two steps.
        synchronized (provider) {
            // While b is an fj.c_2, the handler is also kept in c. In both cases it is forwarded
            // to b.
            if (provider.b instanceof fj.c_2) {
                provider.c.add(handler);
            }
            provider.b.whenAvailable(handler);
            return;
        }
    }

    @Override
    public final Object apply(Object obj, Object obj2) {
        // The two-argument apply ignores kind and builds a display label for a liquid container in
        // a given volume unit.
        LiquidContainerFormatter formatter = (LiquidContainerFormatter) this.owner;
        LiquidContainerType liquidContainerType = (LiquidContainerType) obj;
        UnitOfMeasurement volumeUnit = (UnitOfMeasurement) obj2;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(formatter, "this$0");
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(liquidContainerType, "liquidContainer");
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(volumeUnit, "volumeUnit");
        // Ordinal 0 gives an empty name, 1 the one-glass string, and 2 and 3 the one-bottle
        // string. Any other ordinal throws NoWhenBranchMatchedException.
        int ordinal = liquidContainerType.ordinal();
        String string;
        if (ordinal != 0) {
            if (ordinal != 1) {
                if (ordinal != 2 && ordinal != 3) {
                    throw new NoWhenBranchMatchedException();
                }
                string = formatter.context.getString(co.torravel.ikarian.R.string.enum_liquid_container_type_one_bottle);
            } else {
                string = formatter.context.getString(co.torravel.ikarian.R.string.enum_liquid_container_type_one_glass);
            }
        } else {
            string = "";
        }
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(string, "when (liquidContainerTyp\u2026e.UNKNOWN -> \"\"\n        }");
        // The container capacity is converted from millilitres into volumeUnit and rounded to a
        // whole number.
        int volume = kotlin.math.MathKt.roundToInt(UnitOfMeasurement.MILLILITER.convert(liquidContainerType.capacity, volumeUnit));
        String symbol = volumeUnit.getSymbol();
        // A name N, a rounded volume of 250 and a symbol S give the label "N (250 S)", with the
        // number formatted in the default locale.
        String label = String.format(Locale.getDefault(), "%s (%d %s)",
                Arrays.copyOf(new Object[]{string, Integer.valueOf(volume), symbol}, 3));
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(label, "format(locale, format, *args)");
        return label;
    }

    public DelegatingCallback(Object obj, int i) {
        this.kind = i;
        this.owner = obj;
    }

    /**
     * Forwards the payment sheet result to the callback held in owner, without reading kind.
     */
    @Override
    public final void onActivityResult(Object obj) {
        ((PaymentSheetResultCallback) this.owner).onPaymentSheetResult((PaymentSheetResult) obj);
    }

    /**
     * As an Action, this asks the physical activities view model in owner to reload.
     */
    @Override
    public final void run() {
        ((PhysicalActivitiesViewModel) this.owner).reload();
    }

    @Override
    public final boolean test(Object obj) {
        // If hq.SearchUtils.isEmpty reports the query in owner as empty, every activity passes.
        // Otherwise an activity passes when its display name contains the query, ignoring case.
        // For example, the query "RUN" matches "Running".
        return hq.SearchUtils.isEmpty((String) this.owner) || PhysicalActivityNames.getPhysicalActivityName((PhysicalActivity) obj).toLowerCase().contains(((String) this.owner).toLowerCase());
    }

    @Override
    public final void onFragmentResult(String str, Bundle bundle) {
        PatientDashboardWidgetsFragment fragment = (PatientDashboardWidgetsFragment) this.owner;
        int i = PatientDashboardWidgetsFragment.STABILITY;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "this$0");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(str, "<anonymous parameter 0>");
        PatientDashboardWidgetsViewModel patientDashboardWidgetsViewModel = fragment.viewModel;
        // The view model is late-initialised. A result that arrives before it is set throws an
        // uninitialised-property exception instead of refreshing the widgets.
        if (patientDashboardWidgetsViewModel != null) {
            patientDashboardWidgetsViewModel.refreshWidgets();
        } else {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
    }
}
