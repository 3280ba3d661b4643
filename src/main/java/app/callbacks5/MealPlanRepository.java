package app.callbacks5;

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
import vm.f_2;
import utility.DateTimeUtils;

import java.lang.Iterable$_EL;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.Collection$_EL;
import java.util.stream.Collectors;

import java.util.List;
import java.util.Objects;

/**
 * Meal plan storage that fetches plans from the service, mirrors them into local DAOs, and serves
 * reads on a background scheduler.
 */
public final class MealPlanRepository implements ScheduleRepository {

    public final DaoSession daos;
    public final SQLiteDatabase database;
    public final PatientRepository mealPlanDao;
    public final MealPlanService service;
    public final PreferencesStore sharedPreferences;

    @Override
    public final vm.o_2<List<MealPlan>> findByRange(long patientId, LocalDateTime fromState, LocalDateTime untilAt) {
        // A null fromState is sent as a null start date, so the search has no lower bound; untilAt
        // is always converted.
        vm.o_2 mealPlans = mapMealPlans(this, service.searchByDateRange(
                patientId,
                fromState == null ? null : DateTimeUtils.toDate(fromState),
                DateTimeUtils.toDate(untilAt),
                true)
                .v(sn.a_2.c));
        Objects.requireNonNull(mealPlans, "source is null");
        return mealPlans;
    }

    @Override
    public final vm.o_2<List<MealPlan>> findByIds(long patientId, List<Long> mealPlanVersionIds) {
        // Ids are sent as one comma-joined string, e.g. [3, 7] becomes "3,7"; an empty list gives
        // "".
        String mealPlanVersionIdsList = (String) Collection$_EL.stream(mealPlanVersionIds).map(SelectorFunction.TO_STRING).collect(Collectors.joining(","));
        return service.searchByMealPlanVersions(patientId, mealPlanVersionIdsList, true)
                .v(sn.a_2.c)
                .f(new MealPlanSearchFunction(this, 0));
    }

    @Override
    public final vm.o_2<Boolean> isSyncEnabled() {
        return new hn.j_2<>(new PlanCheckCallable(this, 0)).v(sn.a_2.c);
    }

    @Override
    public final vm.a_2 setSyncEnabled(boolean requestVisible) {
        vm.j_2 patientIds = mealPlanDao.getPatientIdFlow();
        MealPlanUpdateFunction updateFunction = new MealPlanUpdateFunction(this, requestVisible);
        // Checks that the capacity hint 2 is valid; it throws if the hint is not positive.
        com.google.gson.internal.l_2.v(2, "capacityHint");
        return new fn.d_2<>(patientIds, updateFunction).p(sn.a_2.c);
    }

    @Override
    public final f_2<MealPlan> findById(long patientId) {
        return new en.m_2<>(new MealPlanLoader(this, patientId)).p(sn.a_2.c);
    }

    @Override
    public final f_2<MealPlan> getAll() {
        return new en.m_2<>(new PrivaVexQueryCallable(this, 2)).p(sn.a_2.c);
    }

    @Override
    public final f_2<MealPlan> findByDate(LocalDate date) {
        return new en.m_2<>(new LoadTask(this, date, 0)).p(sn.a_2.c);
    }

    @Override
    public final f_2<MealPlan> getLatest() {
        BackgroundTask task = new BackgroundTask(this, 0);
        return new en.m_2<>(task).p(sn.a_2.c);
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
     * Responses are observed on another scheduler, then mapped through two stages before being
     * returned.
     */
    public static vm.o_2 mapMealPlans(MealPlanRepository repository, vm.o_2 mealPlanResponses) {
        Objects.requireNonNull(repository);
        vm.o_2 observedResponses = mealPlanResponses.q(sn.a_2.a);
        MealPlanResponsesFunction responsesFunction = new MealPlanResponsesFunction(repository, 0);
        hn.n_2 mappedResponses = new hn.n_2<>(observedResponses, responsesFunction);
        RepositoryFunction repositoryFunction = new RepositoryFunction(repository, 4);
        return new hn.n_2<>(mappedResponses, repositoryFunction);
    }

    /**
     * Versions stored locally but missing from the response are deleted together with their
     * children; versions still present are pruned one level deeper.
     */
    public final void syncMealPlanDetails(MealPlan mealPlan, MealPlanParser mealPlanParser) {
        List mealPlanVersions = (List) Collection$_EL.stream(mealPlan.getMeals())
                .filter(new MealPlanVersionPredicate(mealPlanParser, 0))
                .collect(Collectors.toList());
        Iterable$_EL.forEach(mealPlanVersions, new MealPlanSyncConsumer(this, 0));
        daos.mealPlanVersionDao.k(mealPlanVersions, null);
        Collection$_EL.stream(mealPlan.getMeals())
                .filter(new MatchingPredicate(mealPlanParser, 0))
                .forEach(
                        new MealPlanVersionConsumer(this, mealPlanParser));
    }

    /**
     * Only weekdays the filter accepts are inserted, which keeps rows the DAO already rejects from
     * being written again.
     */
    public final void saveWeekdays(List<WeekdaySchedule> versionWeekdays) {
        km.a_2 weekdayDao = daos.mealPlanVersionWeekdayDao;
        VersionWeekdayPredicate filter = new VersionWeekdayPredicate(weekdayDao, 0);
        List weekdaysToSave = (List) Collection$_EL.stream(versionWeekdays)
                .filter(filter)
                .collect(Collectors.toList());
        weekdayDao.u(weekdaysToSave);
    }
}
