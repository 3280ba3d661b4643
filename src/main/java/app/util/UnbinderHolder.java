package app.util;

import butterknife.Unbinder;

public final class UnbinderHolder {
    // Reading Unbinder.EMPTY makes ButterKnife's Unbinder class load.
    static {
        Unbinder unbinder = Unbinder.EMPTY;
    }

    /**
     * Calling this no-op runs the static block first, so the Unbinder class is loaded by then.
     */
    public static void ensureInitialized() {}
}
