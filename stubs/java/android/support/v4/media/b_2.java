// Stand-in for android.support.v4.media.b_2, a shrinker-merged lambda class: the mapping from the professional dashboard state to its error (field c; raw Function, the state's getError() read reflectively so the stand-in doesn't depend on the app's state class), and an unused marker argument type.
package android.support.v4.media;

import androidx.arch.core.util.Function;

@SuppressWarnings("rawtypes")
public final class b_2 implements Function, kotlin.jvm.functions.Function1 {
    public static final b_2 c = new b_2();

    /** ProfessionalDashboardUiState.getError(); null state gives null. */
    @Override
    public Object apply(Object state) {
        return property(state, "getError");
    }

    /** The same mapping for Kotlin callers (Transformations.map takes a Function1). */
    @Override
    public Object invoke(Object state) {
        return apply(state);
    }

    static Object property(Object state, String getter) {
        if (state == null) {
            return null;
        }
        try {
            return state.getClass().getMethod(getter).invoke(state);
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException(state.getClass().getName() + " has no " + getter + "()", e);
        }
    }
}
