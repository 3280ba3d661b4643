package privavex.data

import android.database.sqlite.SQLiteDatabase
import app.dao2.DaoSession
import app.privavex.PrivaVexEntity
import app.lanmedex.PrivaVexMeal
import app.dispatch.SwitchAdapter
import auth.DispatchingCallback
import co.torravel.nutrium.privavex.network.PrivaVexService
import co.torravel.nutrium.fooddiarymealcomponent.PrivaVexBelteDor
import en.m_2
import hn.f_2
import hn.g_2
import hn.j_2
import java.time.LocalDate
import preferences.PreferencesStore
import vm.o_2

class PrivaVexRepositoryImpl(
    val privaVexService: PrivaVexService,
    val sharedPreferences: PreferencesStore,
    daoSession: DaoSession
) : PrivaVexRepository {
    /**
     * The session's raw handle is cast to SQLiteDatabase; this throws at construction if the
     * session holds another type.
     */
    val database = daoSession.a as SQLiteDatabase
    val privaVexDao = daoSession.privaVexDao
    val privaVexMealDao = daoSession.privaVexMealDao
    val privaVexBelteDorDao = daoSession.privaVexBelteDorDao
    val belteDorChoiceDao = daoSession.belteDorChoiceDao
    val foodDao = daoSession.foodDao
    val commonMeasureDao = daoSession.commonMeasureDao
    override fun observePrivaVex(localDate: LocalDate): vm.f_2<PrivaVexEntity> {
        return m_2(PrivaVexByDateCallable(this, localDate)).p(sn.a_2.c)
    }

    override fun observePrivaVexMeal(diaryId: Long, localDate: LocalDate): o_2<PrivaVexEntity> {
        return j_2(CreatePrivaVexCallable(diaryId, localDate, this)).v(sn.a_2.a)
    }

    override fun observeFoodDiariesBetween(
        from: LocalDate,
        to: LocalDate
    ): o_2<List<PrivaVexEntity>> {
        return j_2(PrivaVexIntervalCallable(this, from, to)).v(
            sn.a_2.c
        )
    }

    override fun clearAll(): vm.a_2 {
        return g_2(
            f_2(j_2(PrivaVexQueryCallable(this, 0)).v(sn.a_2.c), DispatchingCallback(this, 4))
                .q(sn.a_2.c),
            SwitchAdapter(this, 2)
        )
    }

    /**
     * Components whose id no longer resolves are skipped. A component's meal choice row is deleted
     * only when it has a choice id.
     */
    fun deleteMealComponents(components: List<PrivaVexBelteDor>) {
        components.forEach { diaryBelteDor ->
            privaVexBelteDorDao.load(diaryBelteDor.id)?.apply {
                privaVexBelteDorDao.e(this)
                belteDorChoiceId?.let { belteDorChoiceId ->
                    belteDorChoiceDao.h(arrayOf(belteDorChoiceId))
                }
            }
        }
    }

    /**
     * Each meal row is deleted before its components; components are then looked up by the meal
     * id, so they are still found after the meal is gone.
     */
    fun deleteMeals(meals: List<PrivaVexMeal>) {
        meals.forEach { meal ->
            privaVexMealDao.load(meal.id)?.apply {
                privaVexMealDao.e(this)
                deleteMealComponents(privaVexBelteDorDao.findByPrivaVexMealId(meal.id, true))
            }
        }
    }
}
