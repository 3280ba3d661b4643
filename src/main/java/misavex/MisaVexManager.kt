package misavex

import app.dao2.DaoSession
import app.misavex.MisaVexEntity
import app.recommendation.observers.FoodContract
import io.reactivex.rxjava3.core.Single

/** The forbidden foods (MisaVex) stored for the patient, sorted by name. */
class MisaVexManager(private val daoSession: DaoSession) {

    fun getForbiddenFoods(): Single<List<FoodContract.MisaVex>> = Single.fromCallable {
        daoSession.misaVexDao.loadAll()
            .filterIsInstance<MisaVexEntity>()
            .map { FoodContract.MisaVex(it.id ?: 0L, it.name.orEmpty()) }
            .sortedBy { it.name }
    }
}
