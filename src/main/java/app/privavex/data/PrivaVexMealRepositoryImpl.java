/*
 * Implements the diary-meal repository over a local meal DAO, the diary DAO and a remote meal
 * service. Each operation is returned as a lazy RxJava source that does nothing until it is
 * subscribed. Reads and the time and like updates run on the io scheduler, while createMeal and
 * both sync flows subscribe on the single-thread scheduler, so those run one at a time. The
 * isSynced flag links the pieces: a time update clears it, and syncMeals collects the meals with
 * it cleared and flags their diaries.
 */
package app.privavex.data;

import android.content.ContentResolver;

import app.callbacks5.UiCallbacks;
import app.dao2.DaoSession;
import app.dispatch2.OperatorDispatcher;
import app.lanmedex.PrivaVexMeal;
import app.meal.model.Meal;
import app.privavex.PrivaVexEntity;

import co.torravel.nutrium.fooddiarymeal.PrivaVexMealDao;
import co.torravel.nutrium.fooddiarymeal.network.PrivaVexMealService;

import java.io.File;
import java.util.Date;
import java.util.List;

import co.torravel.nutrium.privavex.PrivaVexDao;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.schedulers.Schedulers;

public final class PrivaVexMealRepositoryImpl implements PrivaVexMealRepository {

  public final PrivaVexMealService mealService;
  public final PrivaVexMealDao mealDao;
  public final PrivaVexDao privaVexDao;
  public final ContentResolver resolver;
  public final File attachmentDir;

  public PrivaVexMealRepositoryImpl(PrivaVexMealService mealService, DaoSession dao, ContentResolver resolver,
      File attachmentDir) {
    this.mealService = mealService;
    // Both DAOs are taken from the session once, at construction.
    mealDao = dao.privaVexMealDao;
    privaVexDao = dao.privaVexDao;
    this.resolver = resolver;
    this.attachmentDir = attachmentDir;
  }

  @Override
  public Maybe<PrivaVexMeal> updateMealTime(long id, Date newTime) {
    // Maybe.fromCallable treats a null result as empty, so an unknown id completes without a
    // value.
    return Maybe.fromCallable(new UpdateMealTimeCallable(this, id, newTime)).subscribeOn(Schedulers.io());
  }

  @Override
  public Single<List<PrivaVexMeal>> getMeals(long mealId) {
    return Single.fromCallable(new ReadMealsCallable(this, mealId)).subscribeOn(Schedulers.io());
  }

  @Override
  public Completable syncMeals() {
    // The DAO read runs at subscription time, so each subscription sees the current table.
    Observable<List<PrivaVexMeal>> source = Observable.fromCallable(() -> (List<PrivaVexMeal>) mealDao.loadAll());
    Observable<PrivaVexMeal> items = source.flatMapIterable(list -> list);
    // subscribeOn on the collected Single still moves the upstream DAO read onto the single
    // scheduler.
    Single<List<PrivaVexMeal>> meals = items.filter(meal -> !meal.isSynced).toList().subscribeOn(Schedulers.single());
    // The one-argument apply of allTrue returns the list itself, so this step does not change
    // which meals are handled.
    Single<List<PrivaVexMeal>> mealList = meals.map(list -> (List<PrivaVexMeal>) AllTrueCombiner.allTrue.apply(list));
    // Each unsynced meal flags its diary; an empty list emits nothing, and the Completable simply
    // completes.
    Observable<PrivaVexMeal> synced = mealList.flatMapObservable(list -> Observable.fromIterable(list).doOnNext(this::markDiaryUnsynced));
    return synced.ignoreElements();
  }

  @Override
  public Completable syncMealImages() {
    // Meals without a server id wait for the diary sync; isVisible is the IS_IMAGE_SYNCED flag.
    Observable<PrivaVexMeal> items = Observable.fromCallable(() -> (List<PrivaVexMeal>) mealDao.loadAll()).flatMapIterable(list -> list);
    // concatMapMaybe handles one meal at a time in list order, so the per-meal work never
    // overlaps, and a failure for any meal ends the whole Completable with that error.
    return items.filter(meal -> !meal.isVisible).filter(OperatorDispatcher.MODE_5)
        .concatMapMaybe(meal -> (Maybe<?>) new UiCallbacks(this, 1).apply(meal))
        .ignoreElements().subscribeOn(Schedulers.single());
  }

  @Override
  public Maybe<PrivaVexMeal> findMealBetween(long toTime, long fromTime) {
    // The parameters arrive as (toTime, fromTime), but the callable receives (fromTime, toTime),
    // so callers pass toTime first.
    return Maybe.fromCallable(new ReadMealsBetweenCallable(this, fromTime, toTime)).subscribeOn(Schedulers.io());
  }

  @Override
  public Single<PrivaVexMeal> createMeal(Meal meal, long diaryId) {
    // diaryId goes into the callable's time slot, which InsertMealCallable stores as the meal's
    // planId.
    return Single.fromCallable(new InsertMealCallable(this, meal, diaryId)).subscribeOn(Schedulers.single());
  }

  @Override
  public Maybe<PrivaVexMeal> findMeal(long mealId, long privaVexId) {
    // The DAO takes the diary id before the meal id, the reverse of this method's parameters; when
    // no row matches, the Maybe is empty.
    return Maybe.fromCallable(() -> mealDao.findByDiaryAndMeal(privaVexId, mealId)).subscribeOn(Schedulers.io());
  }

  @Override
  public Maybe<PrivaVexMeal> loadMeal(long remoteId, Date likedAt) {
    return Maybe.fromCallable(() -> {
      PrivaVexMeal meal = mealDao.findByRemoteId(remoteId);
      if (meal != null) {
        // Only an existing meal is updated; a missing remote id completes empty without any write.
        meal.likedAt = likedAt;
        mealDao.upsert(meal);
      }
      return meal;
    }).subscribeOn(Schedulers.io());
  }

  @Override
  public Single<PrivaVexMeal> getPrivaVexMeal(long remoteId) {
    return Single.fromCallable(() -> {
      PrivaVexMeal meal = mealDao.findByRemoteId(remoteId);
      if (meal == null) {
        // A missing meal becomes an error of the Single rather than a null value.
        throw new java.util.NoSuchElementException("no diary meal with remote id " + remoteId);
      }
      // The plan is loaded lazily and only when none is attached yet; if the diary row is absent,
      // mealPlan stays null.
      if (meal.mealPlan == null && meal.planId != null) {
        meal.mealPlan = (PrivaVexEntity) privaVexDao.load(meal.planId);
      }
      return meal;
    }).subscribeOn(Schedulers.io());
  }

  /** The diary of an unsynced meal is flagged unsynced, so the next diary sync sends the meal with it. */
  void markDiaryUnsynced(PrivaVexMeal meal) {
    // A meal without a planId has no diary to flag.
    if (meal.planId == null) {
      return;
    }
    PrivaVexEntity diary = (PrivaVexEntity) privaVexDao.load(meal.planId);
    // The save happens only while remote is still true, which skips writes for diaries that are
    // already flagged or missing; two meals of one diary cause a single save.
    if (diary != null && diary.remote) {
      diary.remote = false;
      privaVexDao.saveEntity(diary);
    }
  }
}
