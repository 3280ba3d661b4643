/*
 * Adapts a Kotlin Function0 to a Runnable, and the function's return value is dropped.
 */
package app.dashboard;

import kotlin.jvm.functions.Function0;
public final class InvokeRunnable implements Runnable {
    public final Function0 action;

    public InvokeRunnable(Function0 function0) {
        this.action = function0;
    }

    @Override
    public final void run() {
        Function0 action = this.action;
        action.invoke();
    }
}
