/*
 * Builds a container label. execute() takes the repository's current container, and format() joins
 * its singular name with its volume rounded to whole millilitres.
 */
package liquidformat;

import android.content.Context;

import co.torravel.nutrium.enums.LiquidContainerType;
import io.reactivex.rxjava3.core.Single;
import liquidcontainer.LiquidContainerRepository;

/**
 * The label of the water reminder's quick-add action: the chosen liquid container's name and its
 * volume, e.g. "Glass (250 ml)".
 */
public final class FormatLiquidContainerTypeUseCase {
    public final LiquidContainerRepository liquidContainerRepository;
    public final Context context;

    public FormatLiquidContainerTypeUseCase(LiquidContainerRepository liquidContainerRepository, Context context) {
        this.liquidContainerRepository = liquidContainerRepository;
        this.context = context;
    }

    public Single<String> execute() {
        return liquidContainerRepository.observeLiquidContainer().map(this::format);
    }

    public String format(LiquidContainerType type) {
        // A quantity of 1 selects the singular form of the plural name resource.
        String name = context.getResources().getQuantityString(type.nameRes, 1);
        // Math.round turns the float volume into a whole number, so 330.5 ml shows as 331 ml.
        return name + " (" + Math.round(type.volumeMl) + " ml)";
    }
}
