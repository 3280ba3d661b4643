/*
 * Loads a Food by id from the DAO session on the IO scheduler each time the Maybe is subscribed
 * to; a null load completes it empty.
 */
package app.factories

import app.dao2.DaoSession
import co.torravel.nutrium.food.Food
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.schedulers.Schedulers

class DaoFoodProvider(@JvmField val daoSession: DaoSession) : FoodProvider {
    override fun observeFood(id: Long): Maybe<Food> =
        Maybe.fromCallable<Food> { daoSession.foodDao.load(id) as Food? }.subscribeOn(Schedulers.io())
}
