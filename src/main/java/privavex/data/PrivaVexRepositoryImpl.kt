/*
 * Implements PrivaVexRepository on a DAO session, a network service and a preferences store. Each
 * read or write is wrapped in a callable that runs only on subscription. Most calls run on the io
 * scheduler, but observePrivaVexMeal runs on the single scheduler. clearAll chains a query step, a
 * dispatch step and a switch step. deleteMeals and deleteMealComponents remove stored rows by id,
 * cascading from meals to components to choices.
 */
package privavex.data

import android.database.sqlite.SQLiteDatabase
import app.dao2.DaoSession
import app.privavex.PrivaVexEntity
import app.lanmedex.PrivaVexMeal
import app.dispatch.SwitchAdapter
import auth.DispatchingCallback
import co.torravel.nutrium.privavex.network.PrivaVexService
import co.torravel.nutrium.fooddiarymealcomponent.PrivaVexBelteDor
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.schedulers.Schedulers
import java.time.LocalDate
import preferences.PreferencesStore
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleSource
import io.reactivex.rxjava3.core.CompletableSource
import io.reactivex.rxjava3.functions.Function as RxFunction
import co.torravel.nutrium.fooddiarymeal.PrivaVexMealDao

class PrivaVexRepositoryImpl(
    @JvmField val privaVexService: PrivaVexService,
    @JvmField val sharedPreferences: PreferencesStore,
    daoSession: DaoSession
) : PrivaVexRepository {
    /**
     * This cast runs at construction and throws ClassCastException if the session's raw database
     * is not an android SQLiteDatabase.
     */
    @JvmField val database = daoSession.database.rawDatabase as SQLiteDatabase
    @JvmField val privaVexDao = daoSession.privaVexDao
    @JvmField val privaVexMealDao = daoSession.privaVexMealDao
    @JvmField val privaVexBelteDorDao = daoSession.privaVexBelteDorDao
    @JvmField val belteDorChoiceDao = daoSession.belteDorChoiceDao
    @JvmField val foodDao = daoSession.foodDao
    @JvmField val commonMeasureDao = daoSession.commonMeasureDao
    override fun observePrivaVex(localDate: LocalDate): Maybe<PrivaVexEntity> {
        return Maybe.fromCallable(PrivaVexByDateCallable(this, localDate)).subscribeOn(Schedulers.io())
    }

    override fun observePrivaVexMeal(diaryId: Long, localDate: LocalDate): Single<PrivaVexEntity> {
        // Schedulers.single runs all such callables on one shared thread, so two of these calls
        // never run at the same time.
        return Single.fromCallable(CreatePrivaVexCallable(diaryId, localDate, this)).subscribeOn(Schedulers.single())
    }

    override fun observeFoodDiariesBetween(
        from: LocalDate,
        to: LocalDate
    ): Single<List<PrivaVexEntity>> {
        return Single.fromCallable(PrivaVexIntervalCallable(this, from, to)).subscribeOn(
            Schedulers.io()
        )
    }

    override fun clearAll(): Completable {
        // Three stages: the query callable runs on io, DispatchingCallback flatMaps its result,
        // and SwitchAdapter turns that into the final Completable. The casts to RxFunction are
        // unchecked.
        return (
            Single.fromCallable(PrivaVexQueryCallable(this, 0)).subscribeOn(Schedulers.io()).flatMap(DispatchingCallback(this, 4) as RxFunction<Any, SingleSource<Any>>)
                .observeOn(Schedulers.io())
            ).flatMapCompletable(
            SwitchAdapter(this, 2) as RxFunction<Any, CompletableSource>
        )
    }

    /**
     * Each component is reloaded by id, so one that is no longer stored is skipped. Its linked
     * choice is deleted by key only when belteDorChoiceId is non-null.
     */
    fun deleteMealComponents(components: List<PrivaVexBelteDor>) {
        components.forEach { diaryBelteDor ->
            (privaVexBelteDorDao.load(diaryBelteDor.id) as PrivaVexBelteDor?)?.apply {
                privaVexBelteDorDao.delete(this)
                belteDorChoiceId?.let { belteDorChoiceId ->
                    belteDorChoiceDao.deleteByKeyInTx(belteDorChoiceId)
                }
            }
        }
    }

    fun deleteMeals(meals: List<PrivaVexMeal>) {
        meals.forEach { meal ->
            (privaVexMealDao.load(meal.id) as PrivaVexMeal?)?.apply {
                privaVexMealDao.delete(this)
                // The components are found by meal id after the meal row itself is deleted, then
                // removed through deleteMealComponents together with their choices.
                deleteMealComponents(privaVexBelteDorDao.findByPrivaVexMealId(meal.id, true))
            }
        }
    }
}
