package modules;

import android.content.Context;

/**
 * What the measurement type details screen is opened with from the injection: the application
 * context its arguments are resolved in (modules.MiscModuleProvider kind 0).
 */
public final class MeasurementTypeDetailsFragmentArgs {
    public final Context context;

    public MeasurementTypeDetailsFragmentArgs(Context context) {
        this.context = context;
    }
}
