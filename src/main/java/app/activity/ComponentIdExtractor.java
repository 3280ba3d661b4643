/*
 * Reads the id of a PhysicalActivityComponentChoice, so syncActivityLinks can turn choice lists
 * into streams of choice ids.
 */
package app.activity;

import java.util.function.ToLongFunction;

import app.physicalactivity3.PhysicalActivityComponentChoice;

public final class ComponentIdExtractor implements ToLongFunction {
    public static final ComponentIdExtractor INSTANCE = new ComponentIdExtractor();

    @Override // java.util.function.ToLongFunction
    public final long applyAsLong(Object obj) {
        return ((PhysicalActivityComponentChoice) obj).id;
    }
}
