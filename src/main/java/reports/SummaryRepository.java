/*
 * Builds the text shown for the chosen liquid container. observeSummary maps the stored container
 * through format, which joins the container's singular name and its volume rounded to whole
 * millilitres.
 */
package reports;

import android.content.Context;

import app.measurement.UnitsRepository;

import co.torravel.nutrium.enums.LiquidContainerType;

import io.reactivex.rxjava3.core.Single;

import liquidcontainer.LiquidContainerRepository;

/**
 * The summary of the chosen liquid container shown in the preferences, e.g. "Glass (200 ml)".
 */
public final class SummaryRepository {
    public final LiquidContainerRepository liquidContainerRepository;
    public final UnitsRepository unitsRepository;
    public final Context context;

    public SummaryRepository(LiquidContainerRepository liquidContainerRepository, UnitsRepository unitsRepository, Context context) {
        this.liquidContainerRepository = liquidContainerRepository;
        this.unitsRepository = unitsRepository;
        this.context = context;
    }

    public Single<String> observeSummary() {
        return liquidContainerRepository.observeLiquidContainer().map(this::format);
    }

    public String format(LiquidContainerType type) {
        // Quantity 1 picks the singular form of the plural resource.
        String name = context.getResources().getQuantityString(type.nameRes, 1);
        // Rounding goes to the nearest whole number; e.g. 250.4 ml shows as "250 ml".
        return name + " (" + Math.round(type.volumeMl) + " ml)";
    }
}
