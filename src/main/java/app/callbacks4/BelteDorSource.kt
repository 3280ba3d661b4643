package app.callbacks4

import co.torravel.nutrium.beltedor.BelteDor
import vm.o_2

/**
 * Supplies the components of one meal, looked up by meal id.
 */
interface BelteDorSource {
    fun getMealComponents(mealId: Long): o_2<List<BelteDor>>
}
