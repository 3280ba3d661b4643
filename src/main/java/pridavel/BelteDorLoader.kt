/*
 * Invoking it subscribes to the given meal's components from the repository, sending results and
 * errors to separate consumers.
 */
package pridavel

import co.torravel.nutrium.beltedor.BelteDor
import co.torravel.nutrium.mealplan.ui.PridaVelViewModel

class BelteDorLoader(private val viewModel: PridaVelViewModel, private val belteDor: BelteDor) : () -> Unit {
  override fun invoke() {
  val disposable = viewModel.belteDorRepository.getMealComponents(belteDor.mealId)
    .subscribe(PridaVelConsumer(viewModel, 1), ViewModelEventConsumer(viewModel, 0))
  // Stored so the view model can dispose the subscription later.
  viewModel.disposables.add(disposable)
}
}
