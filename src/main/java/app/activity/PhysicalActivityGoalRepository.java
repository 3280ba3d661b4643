package app.activity;

import android.database.sqlite.SQLiteDatabase;

import co.torravel.nutrium.physicalactivity.PhysicalActivityDao;
import co.torravel.nutrium.physicalactivitycomponent.PhysicalActivityComponentDao;
import co.torravel.nutrium.physicalactivitycomponentchoice.PhysicalActivityComponentChoiceDao;
import co.torravel.nutrium.physicalactivitygoal.PhysicalActivityGoalDao;
import co.torravel.nutrium.physicalactivitygoal.network.PhysicalActivityGoalService;

import java.util.Collection;
import java.util.stream.Collectors;

import java.util.List;

import app.callbacks5.UiCallbacks;
import app.dao2.DaoSession;
import app.patient.collections.ItemBuckets;
import physicalactivity.PhysicalActivityRepository;
import app.activity2.PhysicalActivityGoal;

import io.reactivex.rxjava3.core.Single;

/**
 * Fetches physical activity goals and trims local goal, component and choice rows to match a
 * fetched set.
 */
public final class PhysicalActivityGoalRepository implements PhysicalActivityGoalSource {
    public final PhysicalActivityDao activityDao;
    public final PhysicalActivityComponentChoiceDao choiceDao;
    public final PhysicalActivityComponentDao componentDao;
    public final SQLiteDatabase database;
    public final PhysicalActivityRepository goalSource;
    public final PhysicalActivityGoalService goalService;
    public final PhysicalActivityGoalDao goalDao;

    public PhysicalActivityGoalRepository(PhysicalActivityRepository physicalActivityRepository, DaoSession daoSession, PhysicalActivityGoalService physicalActivityGoalService, SQLiteDatabase database) {
        this.goalSource = physicalActivityRepository;
        this.goalDao = daoSession.physicalActivityGoalDao;
        this.componentDao = daoSession.physicalActivityComponentDao;
        this.choiceDao = daoSession.physicalActivityComponentChoiceDao;
        this.activityDao = daoSession.physicalActivityDao;
        this.goalService = physicalActivityGoalService;
        this.database = database;
    }

    @Override // app.activity.PhysicalActivityGoalSource
    public final Single<List<PhysicalActivityGoal>> fetchGoals(long id) {
        // The result of syncDatabase runs before the service request, and the combined work is
        // subscribed on io.reactivex.rxjava3.schedulers.Schedulers.io().
        return this.goalSource.syncDatabase().e(this.goalService.getPhysicalActivityGoals(id).f(new UiCallbacks(this, 1))).q(io.reactivex.rxjava3.schedulers.Schedulers.io());
    }

    // Deletes the local choices, components and goals whose ids are missing from the given buckets.
    public final void syncActivityLinks(ItemBuckets itemBuckets) {
        // Ids to keep come from thirdList. Every stored choice whose id is not among them is
        // deleted.
        List list = itemBuckets.thirdList.stream().mapToLong(ComponentIdExtractor.INSTANCE).boxed().collect(Collectors.toList());
        // The filter drops every id in the keep list, so the DAO receives only stale ids. An empty
        // keep list deletes all stored rows.
        this.choiceDao.k(null, this.choiceDao.y().stream().mapToLong(ComponentIdExtractor.INSTANCE).filter(new ExcludedChoiceIdPredicate(list)).boxed().collect(Collectors.toList()));
        // Ids to keep for components come from secondList, read through the schedule id.
        List list2 = itemBuckets.secondList.stream().mapToLong(ChoiceIdExtractor.INSTANCE).boxed().collect(Collectors.toList());
        this.componentDao.k(null, this.componentDao.y().stream().mapToLong(ChoiceIdExtractor.INSTANCE).filter(new ExcludedComponentIdPredicate(list2)).boxed().collect(Collectors.toList()));
        // Ids to keep for goals come from firstList. Choices and components are handled before
        // goals.
        List list3 = itemBuckets.firstList.stream().mapToLong(GoalIdExtractor.INSTANCE).boxed().collect(Collectors.toList());
        this.goalDao.k(null, this.goalDao.y().stream().mapToLong(GoalIdExtractor.INSTANCE).filter(new ExcludedGoalIdPredicate(list3)).boxed().collect(Collectors.toList()));
    }
}
