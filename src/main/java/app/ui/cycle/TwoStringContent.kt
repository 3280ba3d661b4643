/*
 * Calls the named composable with no extra arguments.
 */
package app.ui.cycle

import androidx.compose.runtime.Composable
import invocation.callComposable

@Composable
fun TwoStringContent(className: String, methodName: String) {
    callComposable(className, methodName)
}
