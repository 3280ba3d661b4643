package app.callbacks4

import app.dao2.DaoSession
import co.torravel.nutrium.beltedor.BelteDor
import hn.j_2
import vm.o_2

/**
 * Reads meal components straight from the given DAO session.
 */
class BelteDorRepositoryImpl(val daoSession: DaoSession) : BelteDorSource {
    override fun getMealComponents(mealId: Long): o_2<List<BelteDor>> {
        return j_2(EntityByIdCallable(this, mealId)).v(sn.a_2.c)
    }
}
