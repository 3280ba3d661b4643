// Stand-in for android.support.v4.media.c_2, a shrinker-merged lambda class: the mapping from the professional dashboard state to its header state (field c; raw Function, the state's getHeaderUiState() read reflectively so the stand-in doesn't depend on the app's state class).
package android.support.v4.media;

import androidx.arch.core.util.Function;

@SuppressWarnings("rawtypes")
public final class c_2 implements Function, kotlin.jvm.functions.Function1 {
    public static final c_2 c = new c_2();

    /** ProfessionalDashboardUiState.getHeaderUiState(); null state gives null. */
    @Override
    public Object apply(Object state) {
        return b_2.property(state, "getHeaderUiState");
    }

    /** The same mapping for Kotlin callers (Transformations.map takes a Function1). */
    @Override
    public Object invoke(Object state) {
        return apply(state);
    }
}
