package kotlinchecks;

import kotlin.jvm.internal.Intrinsics;

/**
 * The null checks Kotlin code makes on values crossing from Java.
 */
public final class Preconditions {

    private Preconditions() {
    }

    /** Fails with the parameter's name when a non-null parameter is null. */
    public static void checkNotNullParameter(Object value, String name) {
        Intrinsics.checkNotNullParameter(value, name);
    }

    /** Fails with the parameter's name when a non-null parameter is null (the dispatchers' name for it). */
    public static void checkParameterNotNull(Object value, String name) {
        checkNotNullParameter(value, name);
    }

    /** Fails with the expression when a non-null expression gave null. */
    public static void checkNotNullExpressionValue(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }
}
