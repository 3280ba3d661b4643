/*
 * One class plays several RxJava roles: an Action, a Function, a BiFunction, a Predicate and an
 * event listener. Each method casts target to the class its branch needs. The kind fixed at
 * construction picks the branch in run() and apply(Object), while onEvent, test and the
 * two-argument apply ignore it. A caller must pair each kind with a target of the matching class,
 * or the cast throws ClassCastException when the method is called. Several branches only assemble
 * RxJava chains and return them, so their work starts when the caller subscribes.
 */
package app.dispatch;

import android.database.sqlite.SQLiteDatabase;

import co.torravel.nutrium.enums.Weekday;
import co.torravel.nutrium.fitness.view.viewmodel.FitnessDataViewModel;
import co.torravel.nutrium.privavex.network.PrivaVexService;
import co.torravel.nutrium.privavex.network.SyncFoodDiariesRequest;
import co.torravel.nutrium.patient.Patient;
import co.torravel.nutrium.patientdashboardwidget.ui.PatientDashboardWidgetsViewModel;
import co.torravel.nutrium.lanbero.view.LanbeRoCheckoutFragment;
import co.torravel.nutrium.waterintakegoal.worker.SyncWaterIntakeGoalsWorker;

import completion.CompletionFunction;

import app.dashboard.PatientDashboardWidgetsAdapter;

import kotlin.collections.CollectionsKt;

import pridavel.MultiTaskHandler;

import app.event.Event;
import app.event.EventObserver;

import filters.ResultFilter;

import privavex.data.PrivaVexRepositoryImpl;

import io.reactivex.rxjava3.internal.operators.single.SingleFlatMap;
import io.reactivex.rxjava3.internal.operators.single.SingleFlatMapCompletable;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.temporal.ChronoUnit;
import java.time.temporal.TemporalAdjusters;

import java.util.ArrayList;
import java.util.List;

import mealdata.MealRepository;

import app.meal.model.Meal;

import measurement.Measurement;

import measurement2.MeasurementRepositoryImpl;

import app.model.EntityRecord;

import patient.CallableTask;
import app.service.PatientRepository;

import recipe.RecipeManager;

import kotlin.jvm.internal.Intrinsics;

import scheduling.ScheduleFunction;

import shoppinglistrepository.ShoppingListItemParseWaterGoalFunction;

import app.calretra.DeferredAction;

import timerange.TimeRangeFunction;

import timerangemapping.TimeRangeMapper;

import utility.DateTimeUtils;

import io.reactivex.rxjava3.core.Single;

import waternotifications.WaterNotificationsManager;

public final class SwitchAdapter implements io.reactivex.rxjava3.functions.Action, io.reactivex.rxjava3.functions.BiFunction, io.reactivex.rxjava3.functions.Function, io.reactivex.rxjava3.functions.Predicate, EventObserver.ResultListener {
    /**
     * Its class depends on kind and on which interface method is called, so it is held as Object
     * and cast on each use.
     */
    public final Object target;
    public final int kind;

    public SwitchAdapter(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onEvent(Object obj) {
        // The record is formatted with the fragment's formatter for the display text, and its
        // details field is set separately; kind is not consulted.
        var address = (EntityRecord) obj;
        var that = (LanbeRoCheckoutFragment) target;
        var formattedAddress = that.addressFormatter.format(address);
        that.binding.addressView.setFormattedAddress(formattedAddress);
        that.binding.addressView.setAddressValue(address.details);
    }

    @Override
    public final void run() {
        switch (kind) {
            case 8: { // database
                var that = (SQLiteDatabase) target;
                // SQLiteDatabase.setTransactionSuccessful throws IllegalStateException when no
                // transaction is open, so outside a transaction this action does nothing. It only
                // marks success, and the transaction still has to be ended by whoever began it.
                if (that.inTransaction()) {
                    that.setTransactionSuccessful();
                }
                return; // database
            }

            case 7: {
                var that = (PatientDashboardWidgetsViewModel) target;
                that.finishLoading();
                return;
            }

            case 0: {
                var that = (FitnessDataViewModel) target;
                that.finishLoading();
                // The status is read after finishLoading and wrapped in a new Event, so observers
                // get it as a fresh value.
                that.statusEvent.postValue(new Event<>(that.dataSource.getStatus()));
                return;
            }

            // The items of the shown shopping list changed on the device (ShoppingListViewModel.subscribeChanges):
            // the item pages are read again.
            case 12: {
                var that = (shoppingpaging.ShoppingListItemsSource) target;
                that.invalidate();
                return;
            }

            // Every kind not listed above ends here and runs the deferred callback.
            default: {
                var that = (DeferredAction) target;
                that.callback.invoke();
                return;
            }

        }
    }

    @Override
    public final boolean test(Object obj) {
        // The result is true for any date before today, whatever the meal time. For today or a
        // later date, it is true only when the meal's time of day is not after now. Example: date
        // today, meal at 12:30, now 13:00 gives true; meal at 14:00 gives false.
        var date = (LocalDate) target;
        var meal = (Meal) obj;
        boolean before = date.isBefore(LocalDate.now());
        LocalTime time = DateTimeUtils.toLocalTime(meal.getTime());
        return before || !time.isAfter(LocalTime.now());
    }

    // Next date and time of the meal on each of the given weekdays
    @Override
    public final Object apply(Object obj, Object obj1) {
        var lastMeal = (Meal) obj;
        var weekdays = (List<Weekday>) obj1;
        LocalDate date = LocalDate.now();
        // Truncating to minutes keeps seconds and nanoseconds out of the dates this method builds.
        LocalTime time = DateTimeUtils.toLocalTime(lastMeal.getTime()).truncatedTo(ChronoUnit.MINUTES);
        ArrayList<DayOfWeek> days = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(weekdays, 10));
        for (Weekday weekday : weekdays) {
            // Weekday numbers count from Sunday
            int i = (weekday.number + 6) % 7;
            // For numbers 0 to 6 this gives i of 0 to 6, with 0 sent to SUNDAY because
            // DayOfWeek.of accepts only 1 to 7. Example: 1 gives 0, which is SUNDAY; 2 gives 1,
            // MONDAY; 7 gives 6, SATURDAY.
            days.add(i == 0 ? DayOfWeek.SUNDAY : DayOfWeek.of(i));
        }
        ArrayList<LocalDateTime> dates = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(days, 10));
        for (DayOfWeek day : days) {
            // nextOrSame keeps today when the weekday is today. If that time has already passed,
            // the check below moves it one week on. Example: now Monday 10:00, meal at 08:00:
            // Monday gives next Monday 08:00, and Wednesday gives this Wednesday 08:00.
            LocalDateTime next = time.atDate(date).with(TemporalAdjusters.nextOrSame(day));
            if (next.isBefore(LocalDateTime.now())) {
                next = next.plusWeeks(1L);
            }
            dates.add(next);
        }
        // The dates follow the order of the input weekdays. A repeated weekday gives a repeated
        // date, and an empty list gives an empty result.
        return dates;
    }

    @Override
    public final Object apply(Object obj) {
        switch (kind) {
            case 13: {
                var that = (WaterNotificationsManager) target;
                var enabled = (Boolean) obj;
                io.reactivex.rxjava3.core.Completable completable;
                // When notifications are disabled, the branch returns the completable from
                // io.reactivex.rxjava3.internal.operators.completable.CompletableEmpty.INSTANCE and schedules nothing.
                if (enabled) {
                    // Assembling these operators subscribes to nothing, so the settings are read
                    // only when the returned Completable is subscribed.
                    var useCase = that.useCase;
                    var settings = useCase.settings;
                    Single source = new io.reactivex.rxjava3.internal.operators.single.SingleFromCallable<>(new CallableTask(settings, 2));
                    var scheduler = io.reactivex.rxjava3.schedulers.Schedulers.io();
                    // subscribeOn moves the settings callable onto the io scheduler, and observeOn
                    // keeps the following steps there as well.
                    Single scheduled = source.subscribeOn(scheduler).observeOn(scheduler);
                    SingleFlatMap checked = new SingleFlatMap<>(scheduled, new TimeRangeFunction(useCase, 10));
                    SingleFlatMap mapped = new SingleFlatMap<>(checked, new TimeRangeMapper(useCase, 11));
                    io.reactivex.rxjava3.internal.operators.single.SingleMap filtered = new io.reactivex.rxjava3.internal.operators.single.SingleMap<>(mapped, ResultFilter.INSTANCE);
                    // The chain runs on scheduler io.reactivex.rxjava3.schedulers.Schedulers.io(), and only the last step moves to
                    // io.reactivex.rxjava3.schedulers.Schedulers.single().
                    Single observed = new SingleFlatMap<>(filtered, new ScheduleFunction(that, 10)).observeOn(io.reactivex.rxjava3.schedulers.Schedulers.single());
                    // The scheduling result is turned into a Completable by CompletionFunction, so
                    // callers see only completion or error.
                    completable = new SingleFlatMapCompletable<>(observed, new CompletionFunction(that, 17));
                } else {
                    completable = io.reactivex.rxjava3.internal.operators.completable.CompletableEmpty.INSTANCE;
                }
                return completable;
            }

            case 11: { // database
                var that = (RecipeManager) target;
                var triples = (List<kotlin.Triple>) obj;
                // Each triple holds a recipe, a pair of component and step lists, and a list of
                // choices; they are split apart here. Recipes are inserted as given, but
                // components, steps and choices are flattened and passed through distinct, so an
                // item shared by two recipes is inserted once.
                ArrayList recipes = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(triples, 10));
                for (kotlin.Triple triple : triples) {
                    recipes.add(triple.getFirst());
                }
                ArrayList pairs = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(triples, 10));
                for (kotlin.Triple triple : triples) {
                    pairs.add((kotlin.Pair) triple.getSecond());
                }
                ArrayList choiceLists = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(triples, 10));
                for (kotlin.Triple triple : triples) {
                    choiceLists.add((List) triple.getThird());
                }
                List choices = kotlin.collections.CollectionsKt.flatten(choiceLists);
                ArrayList componentLists = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(pairs, 10));
                for (kotlin.Pair pair : (ArrayList<kotlin.Pair>) pairs) {
                    componentLists.add((List) pair.getFirst());
                }
                List components = CollectionsKt.distinct(kotlin.collections.CollectionsKt.flatten(componentLists));
                ArrayList stepLists = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(pairs, 10));
                for (kotlin.Pair pair : (ArrayList<kotlin.Pair>) pairs) {
                    stepLists.add((List) pair.getSecond());
                }
                List steps = CollectionsKt.distinct(kotlin.collections.CollectionsKt.flatten(stepLists));
                List distinctChoices = CollectionsKt.distinct(choices);
                var session = that.daoSession;
                var db = (SQLiteDatabase) session.getDatabase().getRawDatabase();
                var recipeDao = session.recipeDao;
                var componentDao = session.recipeComponentDao;
                var stepDao = session.preparationStepDao;
                var choiceDao = session.recipeComponentChoiceDao;
                // All four tables are cleared and refilled in one transaction. If a delete or
                // insert throws, endTransaction runs without setTransactionSuccessful and
                // everything rolls back, leaving the old rows.
                db.beginTransaction();
                try {
                    recipeDao.deleteAll();
                    componentDao.deleteAll();
                    stepDao.deleteAll();
                    choiceDao.deleteAll();
                    recipeDao.insertInTx(recipes);
                    componentDao.insertInTx(components);
                    stepDao.insertInTx(steps);
                    choiceDao.insertInTx(distinctChoices);
                    db.setTransactionSuccessful();
                } finally {
                    db.endTransaction();
                }
                // The database writes run synchronously inside apply, on the calling thread, and
                // only an already completed Completable is returned.
                return io.reactivex.rxjava3.internal.operators.completable.CompletableEmpty.INSTANCE;
            }

            case 10: {
                var that = (PatientDashboardWidgetsAdapter) target;
                return that.loader.load();
            }

            case 5: { // database
                var that = (PatientRepository) target;
                var patient = (Patient) obj;
                Integer counter = patient.counter;
                // A null counter counts as 0, so null becomes 1 and 4 becomes 5. The same patient
                // object is changed, saved, passed to onPatientSaved and returned.
                patient.counter = (counter != null ? counter.intValue() : 0) + 1;
                that.database.patientDao.updateInTx(new Patient[]{patient});
                that.onPatientSaved(patient);
                return patient;
            }

            case 4: { // database
                var that = (MeasurementRepositoryImpl) target;
                var measurement = (Measurement) obj;
                // The measurement is written as received and returned unchanged, so the next step
                // gets the same object.
                that.preferences.measurementDao.updateInTx(new Measurement[]{measurement});
                return measurement;
            }

            case 3: {
                // Position of the meal among the sorted meals of its type, or -1
                var that = (MealRepository) target;
                var mealParam = (Meal) obj;
                // The position follows the order of this query's result, filtered to the meal's
                // type, with no sorting here. Example: same-type ids 7, 3, 9 and a parameter id 3
                // give 1; id 5 gives -1. Ids are compared with null-safe equals.
                List<Meal> meals = that.daoSession.mealDao.findByMealPlanVersionId(mealParam.mealPlanVersionId);
                ArrayList<Meal> sameType = new ArrayList<>();
                for (Meal meal : meals) {
                    if (meal.mealType == mealParam.mealType) {
                        sameType.add(meal);
                    }
                }
                int mealIndex = 0;
                for (Object meal : CollectionsKt.toList(sameType)) {
                    if (Intrinsics.areEqual(((Meal) meal).id, mealParam.id)) {
                        return mealIndex;
                    }
                    mealIndex++;
                }
                return -1;
            }

            case 2: { // network
                var that = (PrivaVexRepositoryImpl) target;
                var request = (SyncFoodDiariesRequest) obj;
                PrivaVexService service = that.privaVexService;
                // The service response is observed on the single scheduler before
                // MultiTaskHandler, which gets both the request and the repository, turns it into
                // a Completable.
                Single sync = service.syncFoodDiaries(request).observeOn(io.reactivex.rxjava3.schedulers.Schedulers.single());
                return new SingleFlatMapCompletable<>(sync, new MultiTaskHandler(request, that, 2));
            }

            default: {
                var that = (SyncWaterIntakeGoalsWorker) target;
                var p0 = (Long) obj;
                // Unboxing a null item would throw NullPointerException here.
                long value = p0;
                var goals = that.goalRepository.fetch();
                // Materialize turns the fetched result, whether a value, empty or an error, into a
                // notification. The parse function therefore receives every outcome, together with
                // the worker and the value.
                var single = new io.reactivex.rxjava3.internal.operators.maybe.MaybeMaterialize<>(goals);
                return new SingleFlatMap<>(single, new ShoppingListItemParseWaterGoalFunction(that, value, 1));
            }

        }
    }
}
