package widgetmappers;

import co.torravel.nutrium.beltedor.BelteDor;

import io.reactivex.rxjava3.functions.Function;

import java.util.ArrayList;
import java.util.List;

/**
 * The sorted components of a meal -> the ones the meal card shows: enabled components only, in the
 * given order (app.di.MappingFunction kind 3).
 */
public final class WidgetItemMapper implements Function<List<BelteDor>, List<BelteDor>> {
    public static final WidgetItemMapper INSTANCE = new WidgetItemMapper();

    @Override
    public List<BelteDor> apply(List<BelteDor> components) {
        List<BelteDor> shown = new ArrayList<>(components.size());
        for (BelteDor component : components) {
            if (component.isEnabled()) {
                shown.add(component);
            }
        }
        return shown;
    }
}
