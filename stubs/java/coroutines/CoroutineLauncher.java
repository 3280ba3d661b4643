// Stand-in for the merged helper that the app's Java dispatchers name coroutines.CoroutineLauncher:
// kotlinx.coroutines' BuildersKt.launch$default (the same host as c0.a_2.I).
package coroutines;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;

public final class CoroutineLauncher {
    private CoroutineLauncher() {
    }

    /** launch$default(scope, context, start, block, mask): see c0.a_2.I. */
    public static Job launch(CoroutineScope scope, CoroutineContext context, int start,
            Function2<? super CoroutineScope, ? super Continuation<? super Unit>, ? extends Object> block, int mask) {
        return c0.a_2.I(scope, context, start, block, mask);
    }
}
