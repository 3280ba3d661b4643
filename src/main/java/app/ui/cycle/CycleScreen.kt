/*
 * Shows one composable, looked up by class and method name, with one argument at a time; a
 * floating button steps through the arguments. The remembered index keeps its position across
 * recompositions. args must not be empty.
 */
package app.ui.cycle

import androidx.compose.material.ExtendedFloatingActionButton
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import invocation.callComposable

@Composable
fun CycleScreen(args: Array<Any?>, className: String, methodName: String) {
    val index = remember { mutableStateOf(0) }
    Scaffold(
        floatingActionButton = {
            ExtendedFloatingActionButton(
                text = ComposableSingletons.nextLabel,
                // Cycles through the arguments, wrapping back to the first one
                onClick = { index.value = (index.value + 1) % args.size }
            )
        }
    ) {
        // Passes only the current element, unlike ArrayContent, which passes them all.
        callComposable(className, methodName, args[index.value])
    }
}
