package app.ui.cycle

import androidx.compose.material.Text
import androidx.compose.runtime.Composable

/**
 * Holds composable lambdas shared across screens so each is created once rather than on every
 * recomposition.
 */
object ComposableSingletons {

    // Label of the button that moves on to the next set of arguments
    @JvmField
    var nextLabel: @Composable () -> Unit = { Text("Next") }
}
