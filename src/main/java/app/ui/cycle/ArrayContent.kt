/*
 * Calls the composable named by class and method, spreading args so each element is passed as a
 * separate argument.
 */
package app.ui.cycle

import androidx.compose.runtime.Composable
import invocation.callComposable

@Composable
fun ArrayContent(className: String, methodName: String, args: Array<Any?>) {
    callComposable(className, methodName, *args)
}
