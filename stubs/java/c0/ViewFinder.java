// Stand-in for c0.ViewFinder, a readable twin of the shrinker-merged helper c0.a_2: the getter name of a field (capitalize) and kotlinx.coroutines' launch$default, as its callers use them.
package c0;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;

public final class ViewFinder {
    private ViewFinder() {
    }

    /** The getter name of a field: "get" + the name with its first letter upper-cased ("name" -> "getName"). */
    public static String capitalize(String fieldName) {
        if (fieldName.isEmpty()) {
            return "get";
        }
        return "get" + Character.toUpperCase(fieldName.charAt(0)) + fieldName.substring(1);
    }

    /** BuildersKt.launch$default: see c0.a_2.I. */
    public static Job launch$default(CoroutineScope scope, CoroutineContext context, int start,
            Function2<? super CoroutineScope, ? super Continuation<? super Unit>, ? extends Object> block, int mask) {
        return a_2.I(scope, context, start, block, mask);
    }
}
