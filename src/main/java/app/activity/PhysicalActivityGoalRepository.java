/*
 * Loads physical activity goals for an id from the network and mirrors them in the local database.
 * fetchGoals first completes PhysicalActivityRepository.syncDatabase, then calls the goal service
 * and hands the response to saveGoals on the io scheduler. saveGoals flattens each goal, its
 * components (stored as PhysicalActivitySchedule rows) and their choices into one ItemBuckets and
 * links choices to stored activities by code. It then writes everything and lets syncActivityLinks
 * delete stored rows the response no longer holds, all in one SQLite transaction.
 */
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

import app.physicalactivity.schedule.PhysicalActivitySchedule;
import app.physicalactivity3.PhysicalActivityComponentChoice;
import co.torravel.nutrium.physicalactivity.PhysicalActivity;
import co.torravel.nutrium.physicalactivitycomponent.network.PhysicalActivityComponentAttributes;
import co.torravel.nutrium.physicalactivitycomponent.network.PhysicalActivityComponentRelationships;
import co.torravel.nutrium.physicalactivitycomponentchoice.network.PhysicalActivityComponentChoiceAttributes;
import co.torravel.nutrium.physicalactivitycomponentchoice.network.PhysicalActivityComponentChoiceRelationships;
import co.torravel.nutrium.physicalactivitygoal.network.PhysicalActivityGoalAttributes;
import co.torravel.nutrium.physicalactivitygoal.network.PhysicalActivityGoalRelationships;
import co.torravel.nutrium.util.restclient.response.RestElement;
import app.dao2.DaoSession;
import app.patient.collections.ItemBuckets;
import physicalactivity.PhysicalActivityRepository;
import app.activity2.PhysicalActivityGoal;

import io.reactivex.rxjava3.core.Single;

public final class PhysicalActivityGoalRepository implements PhysicalActivityGoalSource {
    public final PhysicalActivityDao activityDao;
    public final PhysicalActivityComponentChoiceDao choiceDao;
    public final PhysicalActivityComponentDao componentDao;
    /**
     * Used only to begin, mark successful and end the transaction in saveGoals.
     */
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

    /**
     * saveGoals runs inside map, so its database writes also happen on the io thread; a failure in
     * the sync, the request or the save ends the Single with that error.
     */
    @Override // app.activity.PhysicalActivityGoalSource
    public final Single<List<PhysicalActivityGoal>> fetchGoals(long id) {
        // The result of syncDatabase runs before the service request, and the combined work is
        // subscribed on io.reactivex.rxjava3.schedulers.Schedulers.io().
        return this.goalSource.syncDatabase().andThen(this.goalService.getPhysicalActivityGoals(id).map(response -> saveGoals(response.getData()))).subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io());
    }

    // Deletes the local choices, components and goals whose ids are missing from the given buckets.
    public final void syncActivityLinks(ItemBuckets itemBuckets) {
        // Ids to keep come from the buckets; pruning runs on choices first, then components, then
        // goals.
        List list = itemBuckets.thirdList.stream().mapToLong(ComponentIdExtractor.INSTANCE).boxed().collect(Collectors.toList());
        // Every stored choice is loaded and only ids missing from the kept list are deleted; for
        // example, stored ids 1, 2, 3 against fetched 2, 3 delete only 1, and an empty thirdList
        // deletes every stored choice.
        this.choiceDao.deleteByKeyInTx(((List<PhysicalActivityComponentChoice>) this.choiceDao.loadAll()).stream().mapToLong(ComponentIdExtractor.INSTANCE).filter(new ExcludedChoiceIdPredicate(list)).boxed().collect(Collectors.toList()));
        List list2 = itemBuckets.secondList.stream().mapToLong(ChoiceIdExtractor.INSTANCE).boxed().collect(Collectors.toList());
        // Same pruning for components, kept by the PhysicalActivitySchedule ids in secondList.
        this.componentDao.deleteByKeyInTx(((List<PhysicalActivitySchedule>) this.componentDao.loadAll()).stream().mapToLong(ChoiceIdExtractor.INSTANCE).filter(new ExcludedComponentIdPredicate(list2)).boxed().collect(Collectors.toList()));
        List list3 = itemBuckets.firstList.stream().mapToLong(GoalIdExtractor.INSTANCE).boxed().collect(Collectors.toList());
        // Same for goals; a response with no goals empties the goal table.
        this.goalDao.deleteByKeyInTx(((List<PhysicalActivityGoal>) this.goalDao.loadAll()).stream().mapToLong(GoalIdExtractor.INSTANCE).filter(new ExcludedGoalIdPredicate(list3)).boxed().collect(Collectors.toList()));
    }

    /**
     * Stores the fetched goals with their components and choices (each choice linked to the
     * activity of its code) and drops the stored ones the answer no longer has.
     */
    public final List<PhysicalActivityGoal> saveGoals(
            List<RestElement<PhysicalActivityGoalAttributes, PhysicalActivityGoalRelationships>> elements) {
        // Fresh buckets per call, so pruning compares stored rows with this response alone.
        ItemBuckets itemBuckets = new ItemBuckets();
        // If anything below throws, setTransactionSuccessful is skipped and endTransaction in
        // finally rolls back every insert and delete.
        database.beginTransaction();
        try {
            for (RestElement<PhysicalActivityGoalAttributes, PhysicalActivityGoalRelationships> element : elements) {
                PhysicalActivityGoal goal = element.getModel(PhysicalActivityGoal.class);
                // The goal is kept even when it has no components.
                itemBuckets.firstList.add(goal);
                List<RestElement<PhysicalActivityComponentAttributes, PhysicalActivityComponentRelationships>> components =
                        element.getAttributes().getPhysicalActivityComponents();
                // A null component list adds nothing to secondList, so components stored earlier
                // for this goal are pruned by syncActivityLinks.
                if (components == null) {
                    continue;
                }
                for (RestElement<PhysicalActivityComponentAttributes, PhysicalActivityComponentRelationships> componentElement : components) {
                    // The component element's id is passed twice, along with the parent goal's
                    // timestamps and the goal id, which ties the row to its goal.
                    PhysicalActivitySchedule schedule = new PhysicalActivitySchedule(componentElement.getId(),
                            goal.createdAt, goal.updatedAt, componentElement.getId(), goal.id);
                    itemBuckets.secondList.add(schedule);
                    List<RestElement<PhysicalActivityComponentChoiceAttributes, PhysicalActivityComponentChoiceRelationships>> choices =
                            componentElement.getAttributes().getPhysicalActivityComponentChoices();
                    // A null choice list keeps the component but lets its stored choices be
                    // pruned.
                    if (choices == null) {
                        continue;
                    }
                    for (RestElement<PhysicalActivityComponentChoiceAttributes, PhysicalActivityComponentChoiceRelationships> choiceElement : choices) {
                        PhysicalActivityComponentChoice choice = choiceElement.getModel(PhysicalActivityComponentChoice.class);
                        // Points the choice at its parent component row.
                        choice.physicalActivityComponentId = schedule.id;
                        itemBuckets.thirdList.add(choice);
                        // Prefers the code from the response attributes and falls back to the
                        // model's categoryCode, which may also be null.
                        String code = choiceElement.getAttributes().getCode() != null
                                ? choiceElement.getAttributes().getCode() : choice.categoryCode;
                        // A repeated choice id overwrites the earlier code, so the last one wins
                        // when linking.
                        itemBuckets.lookup.put(choice.id, code);
                    }
                }
            }
            // Linking runs as a second pass, after every goal has been flattened.
            for (Object choice : itemBuckets.thirdList) {
                PhysicalActivityComponentChoice componentChoice = (PhysicalActivityComponentChoice) choice;
                String code = (String) itemBuckets.lookup.get(componentChoice.id);
                // A null code skips the query; otherwise this is the first activity with that
                // code, or null.
                PhysicalActivity activity = code == null ? null : (PhysicalActivity) activityDao.queryBuilder()
                        .where(PhysicalActivityDao.Properties.Code.eq(code)).limit(1).unique();
                // Only matched choices get their activity fields set by ActivityLinkConsumer; the
                // others keep what the response gave them.
                if (activity != null) {
                    new ActivityLinkConsumer(this, itemBuckets).accept(componentChoice);
                }
            }
            // insertOrReplace overwrites rows with the same key, so refetching updates rows
            // instead of duplicating them; goals, components and choices are written in that
            // order.
            goalDao.insertOrReplaceInTx(itemBuckets.firstList);
            componentDao.insertOrReplaceInTx(itemBuckets.secondList);
            choiceDao.insertOrReplaceInTx(itemBuckets.thirdList);
            // Pruning runs after the inserts and inside the same transaction.
            syncActivityLinks(itemBuckets);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
        // Returns the goal models parsed from this response, in response order.
        return (List<PhysicalActivityGoal>) itemBuckets.firstList;
    }
}
