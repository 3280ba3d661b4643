package waterintake;

import android.content.Context;

import app.conversation3.DelegatingCallback;
import co.torravel.nutrium.enums.LiquidContainerType;
import co.torravel.nutrium.enums.UnitOfMeasurement;

/**
 * Names a liquid container with its capacity in the chosen volume unit, e.g. "Glass (250 ml)";
 * the text itself is built by DelegatingCallback's two-argument apply.
 */
public final class LiquidContainerFormatter {
    public final Context context;

    public LiquidContainerFormatter(Context context) {
        this.context = context;
    }

    public final String format(LiquidContainerType liquidContainerType, UnitOfMeasurement volumeUnit) {
        return (String) new DelegatingCallback(this, 0).apply(liquidContainerType, volumeUnit);
    }
}
