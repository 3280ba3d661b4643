/*
 * Provides meal plan storage backed by greenDAO DAOs and a remote meal plan service, exposed as
 * RxJava sources. Remote lookups fetch on the io scheduler, then parse and store through
 * mapMealPlans on the single scheduler. Local reads wrap DAO queries in fromCallable on io.
 * syncMealPlanDetails and saveWeekdays are the write helpers the storing consumers call.
 * createPrivaVex chains a remote refresh, a local lookup by date and a diary insert.
 */
package app.callbacks5;

import org.greenrobot.greendao.AbstractDao;
import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.core.Single;
import android.database.sqlite.SQLiteDatabase;

import app.callback.RepositoryFunction;
import co.torravel.nutrium.mealplan.network.MealPlanParser;
import co.torravel.nutrium.mealplans.network.MealPlanService;
import privavex.data.PrivaVexQueryCallable;
import mealplan.MealPlan;
import app.service.PatientRepository;
import preferences.PreferencesStore;
import app.schedule.WeekdaySchedule;
import app.dao2.DaoSession;
import utility.DateTimeUtils;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.stream.Collectors;

import java.util.List;
import java.util.Objects;

public final class MealPlanRepository implements ScheduleRepository {

    /**
     * The callback classes in this package reach the DAOs directly through this field.
     */
    public final DaoSession daos;
    public final SQLiteDatabase database;
    /**
     * Supplies the stream of patient ids that setSyncEnabled iterates.
     */
    public final PatientRepository mealPlanDao;
    public final MealPlanService service;
    public final PreferencesStore sharedPreferences;

    @Override
    public final Single<List<MealPlan>> findByRange(long patientId, LocalDateTime fromState, LocalDateTime untilAt) {
        // fromState may be null and is then sent as null. untilAt has no null guard, so it must be
        // set.
        Single mealPlans = mapMealPlans(this, service.searchByDateRange(
                patientId,
                fromState == null ? null : DateTimeUtils.toDate(fromState),
                DateTimeUtils.toDate(untilAt),
                true)
                .subscribeOn(Schedulers.io()));
        Objects.requireNonNull(mealPlans, "source is null");
        return mealPlans;
    }

    @Override
    public final Single<List<MealPlan>> findByIds(long patientId, List<Long> mealPlanVersionIds) {
        // Ids are joined with commas, so [3, 17] becomes "3,17".
        String mealPlanVersionIdsList = (String) mealPlanVersionIds.stream().map(SelectorFunction.TO_STRING).collect(Collectors.joining(","));
        return service.searchByMealPlanVersions(patientId, mealPlanVersionIdsList, true)
                .subscribeOn(Schedulers.io())
                .flatMap(new MealPlanSearchFunction(this, 0));
    }

    @Override
    public final Single<Boolean> isSyncEnabled() {
        return Single.fromCallable(new PlanCheckCallable(this, 0)).subscribeOn(Schedulers.io());
    }

    @Override
    public final Completable setSyncEnabled(boolean requestVisible) {
        Observable patientIds = mealPlanDao.getPatientIdFlow();
        // concatMapCompletable runs one update per patient id, strictly one after another, so
        // updates for different patients never overlap.
        MealPlanUpdateFunction updateFunction = new MealPlanUpdateFunction(this, requestVisible);
        com.google.gson.internal.l_2.v(2, "capacityHint");
        return patientIds.concatMapCompletable(updateFunction).subscribeOn(Schedulers.io());
    }

    @Override
    public final Maybe<MealPlan> findById(long patientId) {
        // The id is used as the meal plan's primary key. A missing row loads as null, which
        // Maybe.fromCallable turns into an empty Maybe instead of an error.
        return Maybe.fromCallable(() -> (MealPlan) daos.mealPlanDao.load(patientId)).subscribeOn(Schedulers.io());
    }

    @Override
    public final Maybe<MealPlan> getAll() {
        // The same null-to-empty rule applies to this query and to the date and latest lookups
        // below.
        return Maybe.fromCallable(new PrivaVexQueryCallable(this, 2)).subscribeOn(Schedulers.io());
    }

    @Override
    public final Maybe<MealPlan> findByDate(LocalDate date) {
        return Maybe.fromCallable(new LoadTask(this, date, 0)).subscribeOn(Schedulers.io());
    }

    @Override
    public final Maybe<MealPlan> getLatest() {
        BackgroundTask task = new BackgroundTask(this, 0);
        return Maybe.fromCallable(task).subscribeOn(Schedulers.io());
    }

    public MealPlanRepository(
            DaoSession daos,
            SQLiteDatabase database,
            PatientRepository mealPlanDao,
            MealPlanService service,
            PreferencesStore sharedPreferences) {
        this.daos = daos;
        this.database = database;
        this.mealPlanDao = mealPlanDao;
        this.service = service;
        this.sharedPreferences = sharedPreferences;
    }

    /**
     * observeOn(Schedulers.single()) moves parsing and storing onto one shared thread, so stores
     * from concurrent calls run one at a time. MealPlanResponsesFunction kind 0 maps the
     * responses, and RepositoryFunction kind 4 then maps that result.
     */
    public static Single mapMealPlans(MealPlanRepository repository, Single mealPlanResponses) {
        Objects.requireNonNull(repository);
        Single observedResponses = mealPlanResponses.observeOn(Schedulers.single());
        MealPlanResponsesFunction responsesFunction = new MealPlanResponsesFunction(repository, 0);
        Single mappedResponses = observedResponses.map(responsesFunction);
        RepositoryFunction repositoryFunction = new RepositoryFunction(repository, 4);
        return mappedResponses.map(repositoryFunction);
    }

    public final void syncMealPlanDetails(MealPlan mealPlan, MealPlanParser mealPlanParser) {
        // The items in getMeals are tested as MealPlanVersion values, and those missing from the
        // parse are collected as stale.
        List mealPlanVersions = (List) mealPlan.getMeals().stream()
                .filter(new MealPlanVersionPredicate(mealPlanParser, 0))
                .collect(Collectors.toList());
        // The weekdays and meals of each stale version are cleared before the version rows are
        // deleted, so no child rows are left pointing at a removed version.
        mealPlanVersions.forEach(new MealPlanSyncConsumer(this, 0));
        daos.mealPlanVersionDao.deleteInTx(mealPlanVersions);
        // Versions still present in the parse are handed to MealPlanVersionConsumer to prune their
        // own children.
        mealPlan.getMeals().stream()
                .filter(new MatchingPredicate(mealPlanParser, 0))
                .forEach(
                        new MealPlanVersionConsumer(this, mealPlanParser));
    }

    public final void saveWeekdays(List<WeekdaySchedule> versionWeekdays) {
        AbstractDao weekdayDao = daos.mealPlanVersionWeekdayDao;
        // Only weekdays that pass VersionWeekdayPredicate, built with the weekday DAO, are
        // written.
        VersionWeekdayPredicate filter = new VersionWeekdayPredicate(weekdayDao, 0);
        List weekdaysToSave = (List) versionWeekdays.stream()
                .filter(filter)
                .collect(Collectors.toList());
        weekdayDao.insertOrReplaceInTx(weekdaysToSave);
    }

    /**
     * The stored meals of one meal plan version, in time order (app/conversation3/MealPlanFunction
     * kind 1 lists a day's meals from them).
     */
    /**
     * The stored versions of one meal plan (adapters2.DispatchingAdapter kind 3 builds the plan's
     * meal reminders from them).
     */
    @SuppressWarnings("unchecked")
    public final Observable<List<mealplan.view.MealPlanVersion>> observeMealPlan(long mealPlanId) {
        // Emits every version row with this plan id, possibly an empty list, with the query run on
        // io at subscription.
        return Observable.fromCallable(() -> (List<mealplan.view.MealPlanVersion>) daos.mealPlanVersionDao.queryBuilder()
                .where(co.torravel.nutrium.mealplanversion.MealPlanVersionDao.Properties.MealPlanId.eq(mealPlanId))
                .list()).subscribeOn(Schedulers.io());
    }

    public final Single<List<app.meal.model.Meal>> findByVersionId(long mealPlanVersionId) {
        return Single.fromCallable(() -> {
            List<app.meal.model.Meal> meals = daos.mealDao.queryBuilder()
                    .where(co.torravel.nutrium.meal.MealDao.Properties.MealPlanVersionId.eq(mealPlanVersionId))
                    .list();
            // The list is sorted in place by Meal's natural ordering before it is emitted.
            java.util.Collections.sort(meals);
            return meals;
        }).subscribeOn(Schedulers.io());
    }

    /**
     * Makes and stores the food diary of one day: the patient's published plans in force from
     * planStart (the stored plan's first day; null: every plan begun by then) to the day are
     * fetched and stored first, then the diary is tied to the version, for that weekday, of the
     * meal plan in force on the day; the signed-in patient's diaries hold no patient of their own.
     */
    @Override
    public final Single<app.privavex.PrivaVexEntity> createPrivaVex(Long patientId, LocalDateTime planStart, LocalDateTime day) {
        // Offline, the diary is made from the plans already stored.
        return findByRange(patientId, planStart, day).onErrorReturnItem(java.util.Collections.emptyList())
                .flatMap(plans -> findByDate(day.toLocalDate()).map(reactive.OptionalValue::of).defaultIfEmpty(reactive.OptionalValue.empty()))
                .map(found -> {
            // The refreshed plans are not read here; what matters is that they were stored first.
            // found holds the stored plan for the day, or nothing.
            Long mealPlanVersionId = null;
            MealPlan mealPlan = found.getValue();
            // With no plan, or a plan without an id, the version id stays null, and the diary is
            // still created.
            if (mealPlan != null && mealPlan.id != null) {
                // Calendar weekdays: Sunday 1 to Saturday 7.
                int weekDay = day.getDayOfWeek().getValue() % 7 + 1;
                // For example, Monday (ISO 1) gives 1 % 7 + 1 = 2 and Sunday (ISO 7) gives 1. This
                // looks up that weekday's version of the plan.
                mealplan.view.MealPlanVersion version =
                        daos.mealPlanVersionDao.findByMealPlanAndWeekDay(mealPlan.id.intValue(), weekDay);
                if (version != null) {
                    mealPlanVersionId = version.id;
                }
            }
            app.privavex.PrivaVexEntity diary = new app.privavex.PrivaVexEntity(mealPlanVersionId, DateTimeUtils.toDate(day.toLocalDate()));
            // A diary with the same key is overwritten, and the stored entity is what gets
            // emitted.
            daos.privaVexDao.insertOrReplaceInTx(new app.privavex.PrivaVexEntity[]{diary});
            return diary;
        }).subscribeOn(Schedulers.io());
    }
}
