/*
 * A single RxJava Function whose switch on variant picks among five unrelated steps. Each step
 * reads its collaborators from the target and argument captured at construction, and takes the
 * stream value as its third input. Variant 0 fetches meal plan versions, 1 finishes a meal
 * attachment upload, 2 gathers notification avatar and liquid container data when notifications
 * are on, 3 creates a water intake log with a fallback, and the default checks for event rows of a
 * context. If target or argument has the wrong type for the chosen variant, apply throws
 * ClassCastException.
 */
package app.diary;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import app.appointments.provider.GetProfessionalNotificationAvatarUseCase;
import co.torravel.nutrium.fooddiarymeal.network.PrivaVexMealResponse;
import co.torravel.nutrium.fooddiarymeal.network.SinglePrivaVexMealResponse;
import co.torravel.nutrium.waterintake.receiver.CreateWaterIntakeNotificationReceiver;
import app.waterintake.WaterGoalRepository;
import app.lanmedex.PrivaVexMeal;
import app.privavex.data.PrivaVexMealRepositoryImpl;
import liquidcontainer.LiquidContainerRepository;
import liquidformat.FormatLiquidContainerTypeUseCase;
import navigation.NavigationAction;
import app.avatardialog.ActionDispatcher;
import app.callbacks5.ScheduleRepository;
import entity.WaterIntakeLogEntity;
import navigation.WaterIntakeNavigator;

import io.reactivex.rxjava3.internal.operators.single.SingleResumeNext;

import java.io.File;
import java.util.List;
import java.util.Objects;

import mf.q_2;

import uf.p_2;

public final class MultiActionFunction implements io.reactivex.rxjava3.functions.Function, p_2.a_2 {
    public final int variant;
    public final Object target;
    public final Object argument;

    public MultiActionFunction(Object target, Object argument, int variant) {
        this.variant = variant;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final Object apply(Object o) {
        switch (variant) {
            case 0:
                {
                    PrivaVexDayFlowProvider provider = (PrivaVexDayFlowProvider) target;
                    List mealPlanVersionIds = (List) argument;
                    Long patientId = (Long) o;
                    ScheduleRepository mealPlanManager = provider.mealPlanManager;
                    // A null patient id throws NullPointerException when it is unboxed; the id
                    // list taken from argument is passed on as given.
                    long patientIdValue = patientId;
                    return mealPlanManager.fetchMealPlanVersions(patientIdValue, mealPlanVersionIds);
                }
            case 1:
                {
                    PrivaVexMealRepositoryImpl repository = (PrivaVexMealRepositoryImpl) target;
                    PrivaVexMeal meal = (PrivaVexMeal) argument;
                    SinglePrivaVexMealResponse response = (SinglePrivaVexMealResponse) o;
                    Objects.requireNonNull(repository);
                    PrivaVexMealResponse privaVexMeal = response.getPrivaVexMeal();
                    // conversationId is used as a local file path; it is read before it is
                    // cleared, because the assignment below would otherwise lose it.
                    String localPath = meal.conversationId;
                    meal.attachmentId = privaVexMeal.getAttachmentId();
                    meal.conversationId = null;
                    meal.isVisible = true;
                    // The meal is saved with the server attachment id, no local path and visible
                    // set, then returned so that downstream steps see the updated object.
                    repository.mealDao.update(meal);
                    // The uploaded local copy is no longer needed.
                    if (localPath != null) {
                        File file = new File(localPath);
                        if (file.exists()) {
                            file.delete();
                        }
                    }
                    return meal;
                }
            case 2:
                {
                    CreateWaterIntakeNotificationReceiver receiver = (CreateWaterIntakeNotificationReceiver) target;
                    Context context = (Context) argument;
                    Boolean notificationsEnabled = (Boolean) o;
                    io.reactivex.rxjava3.core.Completable completable;
                    if (notificationsEnabled) {
                        GetProfessionalNotificationAvatarUseCase getProfessionalNotificationAvatarUseCase =
                                receiver.userSettingsManager;
                        // An unset receiver field throws UninitializedPropertyAccessException
                        // naming that property, so the throw on the following line is never
                        // reached.
                        if (getProfessionalNotificationAvatarUseCase == null) {
                            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("getProfessionalNotificationAvatarUseCase");
                            throw null;
                        }
                        io.reactivex.rxjava3.core.Maybe avatar = getProfessionalNotificationAvatarUseCase.execute();
                        LiquidContainerRepository liquidContainerManager = receiver.settingsStore;
                        if (liquidContainerManager == null) {
                            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("liquidContainerManager");
                            throw null;
                        }
                        io.reactivex.rxjava3.core.Maybe liquidContainer = liquidContainerManager.observeLiquidContainer().toMaybe();
                        FormatLiquidContainerTypeUseCase formatLiquidContainerTypeUseCase =
                                new FormatLiquidContainerTypeUseCase(receiver.settingsStore, context);
                        if (formatLiquidContainerTypeUseCase == null) {
                            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("formatLiquidContainerTypeUseCase");
                            throw null;
                        }
                        // Maybe.zip emits only when all three sources give a value; if any one is
                        // empty the zip is empty, the NavigationAction never runs, and the
                        // completable finishes normally.
                        io.reactivex.rxjava3.core.Maybe zipped = io.reactivex.rxjava3.core.Maybe.zip(avatar, liquidContainer, formatLiquidContainerTypeUseCase.execute().toMaybe(),
                                new ActionDispatcher(receiver, context, 4));
                        NavigationAction action = new NavigationAction(receiver, 11);
                        completable = new io.reactivex.rxjava3.internal.operators.maybe.MaybeFlatMapCompletable<>(zipped, action);
                    } else {
                        // With notifications off nothing is fetched and the step completes at
                        // once; a null flag throws when it is unboxed.
                        completable = io.reactivex.rxjava3.core.Completable.complete();
                    }
                    return completable;
                }
            case 3:
                {
                    WaterIntakeNavigator navigator = (WaterIntakeNavigator) target;
                    WaterIntakeLogEntity waterIntakeLog = (WaterIntakeLogEntity) argument;
                    Long patientId = (Long) o;
                    WaterGoalRepository waterIntakeLogRepository = navigator.waterIntakeLogRepository;
                    io.reactivex.rxjava3.core.Single created = waterIntakeLogRepository.createLog(patientId, waterIntakeLog);
                    ActionDispatcher dispatcher = new ActionDispatcher(navigator, waterIntakeLog, 5);
                    Objects.requireNonNull(created);
                    // SingleResumeNext hands any error from createLog to the dispatcher, whose
                    // Single takes the place of the failed one; a success passes through
                    // unchanged.
                    return new SingleResumeNext<>(created, dispatcher);
                }
            default:
                {
                    // Variant 4 and every value without its own case land here.
                    p_2 eventStore = (p_2) target;
                    q_2 transportContext = (q_2) argument;
                    SQLiteDatabase database = (SQLiteDatabase) o;
                    Long contextId = eventStore.n(database, transportContext);
                    // A null id from n returns FALSE without a query. Otherwise the query looks
                    // for an events row with that context id, with LIMIT 1 stopping after the
                    // first match. The cursor goes with HAS_ROWS to p_2.u, and its result is
                    // returned as a Boolean.
                    return contextId == null ? Boolean.FALSE
                            : (Boolean) p_2.u(eventStore.j()
                            .rawQuery("SELECT 1 FROM events WHERE context_id = ? LIMIT 1", new String[]{contextId.toString()}),
                            DataFunctions.HAS_ROWS);
                }
        }
    }
}
