/*
 * Contract for loading one meal's BelteDor list by meal id as an Rx Single.
 */
package app.callbacks4

import co.torravel.nutrium.beltedor.BelteDor
import io.reactivex.rxjava3.core.Single

interface BelteDorSource {
    fun getMealComponents(mealId: Long): Single<List<BelteDor>>
}
