/*
 * Backs BelteDorSource with the DAO session. getMealComponents wraps EntityByIdCallable, built
 * from this repository and the meal id, in a Single.
 */
package app.callbacks4

import app.dao2.DaoSession
import co.torravel.nutrium.beltedor.BelteDor
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers

class BelteDorRepositoryImpl(@JvmField val daoSession: DaoSession) : BelteDorSource {
    override fun getMealComponents(mealId: Long): Single<List<BelteDor>> {
        // fromCallable defers the work until subscription, and subscribeOn(io) moves it off the
        // subscribing thread.
        return Single.fromCallable(EntityByIdCallable(this, mealId)).subscribeOn(Schedulers.io())
    }
}
