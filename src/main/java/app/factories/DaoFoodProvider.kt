package app.factories

import app.dao2.DaoSession
import co.torravel.nutrium.food.Food
import en.m_2
import vm.f_2

/**
 * Loads the food lazily on each subscription rather than at call time.
 */
class DaoFoodProvider(private val daoSession: DaoSession) : FoodProvider {
    override fun observeFood(id: Long): f_2<Food> =
        m_2<Food> { daoSession.foodDao().loadByRowId(id) }.p(sn.a_2.c)
}
