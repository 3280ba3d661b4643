package widgets;

import app.resources.WidgetResources;

import java.util.concurrent.Callable;

/**
 * Reads a number for a dashboard card. kind 1 (DelegatingCallback kind 7, the product
 * prescription card) counts the prescribed products; any other kind gives 0.
 */
public final class WidgetCallable implements Callable<Integer> {
    public final WidgetResources resources;
    public final int kind;

    public WidgetCallable(WidgetResources resources, int kind) {
        this.resources = resources;
        this.kind = kind;
    }

    @Override
    public final Integer call() {
        if (kind == 1) {
            return (int) resources.countPrescribedProducts();
        }
        return 0;
    }
}
