package app.recipe.model;

import android.content.Context;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;

/**
 * A stored recipe as the recipe screens show it (RecipeActivity header, summary cards).
 */
public final class RecipeModel {
    public final Context context;
    public final RecipeEntity entity;
    /** The same recipe, under the name the summary cards read. */
    public final RecipeEntity recipe;

    public RecipeModel(Context context, RecipeEntity entity) {
        this.context = context;
        this.entity = entity;
        this.recipe = entity;
    }

    /**
     * Whether the recipe has any of the details the information card lists (times, yield,
     * portion).
     */
    public boolean hasDetails() {
        return entity.preparationTime != null || entity.totalTime != null || entity.yield != null
                || entity.portion != null || (entity.portionName != null && !entity.portionName.isEmpty());
    }

    /** The total time as hours and minutes ("0:20"); empty when unknown. */
    public String getDuration() {
        return hoursAndMinutes(entity.totalTime);
    }

    /** The preparation time as hours and minutes; empty when unknown. */
    public String getPreparationTime() {
        return hoursAndMinutes(entity.preparationTime);
    }

    /** How many portions the recipe yields; empty when unknown. */
    public String getPortions() {
        return number(entity.yield);
    }

    /** The grams of one portion; empty when unknown. */
    public String getYieldPerPortion() {
        return number(entity.portion);
    }

    /** The weight of the whole recipe (portions times the portion's grams); empty when unknown. */
    public String getFinalWeight() {
        if (entity.yield == null || entity.portion == null) {
            return number(entity.commonMeasure);
        }
        return number(entity.yield * entity.portion);
    }

    /** The total (else preparation) time in minutes ("20 min"); empty when unknown. */
    public String getTime() {
        Integer minutes = entity.totalTime != null ? entity.totalTime : entity.preparationTime;
        return minutes == null || minutes <= 0 ? "" : minutes + " min";
    }

    /** The portions with the portion name ("2 bowl"); empty when unknown. */
    public String getPortionsText() {
        String portions = getPortions();
        if (portions.isEmpty() || entity.portionName == null || entity.portionName.isEmpty()) {
            return portions;
        }
        return portions + " " + entity.portionName;
    }

    /** label -> value of the items, in order. */
    public LinkedHashMap<String, String> toValueMap(List<SummaryItem> items) {
        LinkedHashMap<String, String> values = new LinkedHashMap<>();
        for (SummaryItem item : items) {
            values.put(item.label, item.value);
        }
        return values;
    }

    /** The units of the items, in order. */
    public List<String> toUnits(List<SummaryItem> items) {
        List<String> units = new ArrayList<>();
        for (SummaryItem item : items) {
            units.add(item.unit);
        }
        return units;
    }

    static String hoursAndMinutes(Integer minutes) {
        if (minutes == null || minutes <= 0) {
            return "";
        }
        return String.format(Locale.ROOT, "%d:%02d", minutes / 60, minutes % 60);
    }

    static String number(Double value) {
        if (value == null || value <= 0) {
            return "";
        }
        return value == Math.rint(value) ? String.valueOf(value.longValue()) : String.format(Locale.getDefault(), "%.1f", value);
    }

    /** One cell of the information card: a label, a value and its unit. */
    public static final class SummaryItem {
        public final String label;
        public final String value;
        public final String unit;

        public SummaryItem(String label, String value, String unit) {
            this.label = label;
            this.value = value;
            this.unit = unit;
        }
    }
}
