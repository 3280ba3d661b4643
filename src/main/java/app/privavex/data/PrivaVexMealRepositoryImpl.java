package app.privavex.data;

import android.content.ContentResolver;

import app.dao2.DaoSession;
import app.daoquery.DaoQuery;
import app.dispatch2.OperatorDispatcher;
import app.lanmedex.PrivaVexMeal;
import app.meal.model.Meal;
import app.sync.SyncFunction;
import auth.DashboardFunctions;

import co.torravel.nutrium.fooddiarymeal.PrivaVexMealDao;
import co.torravel.nutrium.fooddiarymeal.network.PrivaVexMealService;

import java.io.File;
import java.util.Date;
import java.util.List;

import rx.Completable;
import rx.Maybe;
import rx.Single;
import rxcompletable.CompletableFromObservable;
import rxmaybe.MaybeFromCallable;
import rxmixed.SingleFlatMapObservable;
import rxobservable.ObservableFilter;
import rxobservable.ObservableFlatMapIterable;
import rxobservable.ObservableFromCallable;
import rxscheduler.Schedulers;
import rxsingle.SingleFromCallable;
import rxsingle.SingleMap;

public final class PrivaVexMealRepositoryImpl implements PrivaVexMealRepository {

  public final PrivaVexMealService mealService;
  public final PrivaVexMealDao mealDao;
  public final ContentResolver resolver;
  public final File attachmentDir;

  public PrivaVexMealRepositoryImpl(PrivaVexMealService mealService, DaoSession dao, ContentResolver resolver,
      File attachmentDir) {
    this.mealService = mealService;
    // Only the meal DAO is kept from the session.
    mealDao = dao.privaVexMealDao;
    this.resolver = resolver;
    this.attachmentDir = attachmentDir;
  }

  @Override
  public Maybe<PrivaVexMeal> updateMealTime(long id, Date newTime) {
    // Empty if no meal has this id; the lookup and write run on IO.
    return new MaybeFromCallable<>(new UpdateMealTimeCallable(this, id, newTime)).subscribeOn(Schedulers.IO);
  }

  @Override
  public Single<List<PrivaVexMeal>> getMeals(long mealId) {
    return new SingleFromCallable<>(new ReadMealsCallable(this, mealId)).subscribeOn(Schedulers.IO);
  }

  @Override
  public Completable syncMeals() {
    // Query results are flattened to single items, filtered, then gathered back into one list.
    ObservableFromCallable source = new ObservableFromCallable<>(new DaoQuery(mealDao, 1));
    ObservableFlatMapIterable items = new ObservableFlatMapIterable<>(source, DashboardFunctions.listIdentityMapper);
    // This part runs on the single scheduler, unlike the plain reads, which use IO.
    Single meals = new ObservableFilter<>(items, OperatorDispatcher.MEAL_OPERATOR).toList().subscribeOn(Schedulers.SINGLE);
    // allTrue passes the list through unchanged before SyncFunction receives it.
    SingleMap mealList = new SingleMap<>(meals, AllTrueCombiner.allTrue);
    SingleFlatMapObservable synced = new SingleFlatMapObservable<>(mealList, new SyncFunction(this, 1));
    // Completes when the synced observable completes; any error along the chain ends it with that
    // error.
    return new CompletableFromObservable<>(synced);
  }

  /**
   * The parameters are declared as (toTime, fromTime) and handed to the callable in the opposite
   * order.
   */
  @Override
  public Maybe<PrivaVexMeal> findMealBetween(long toTime, long fromTime) {
    return new MaybeFromCallable<>(new ReadMealsBetweenCallable(this, fromTime, toTime)).subscribeOn(Schedulers.IO);
  }

  @Override
  public Single<PrivaVexMeal> createMeal(Meal meal, long diaryId) {
    // Inserts run on the single scheduler, so they are serialised with the sync query work rather
    // than running in parallel on IO.
    return new SingleFromCallable<>(new InsertMealCallable(this, meal, diaryId)).subscribeOn(Schedulers.SINGLE);
  }
}
