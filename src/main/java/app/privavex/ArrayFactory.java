/*
 * Creates a String array of the requested length; size 5 gives five null slots.
 */
package app.privavex;

import java.util.function.IntFunction;

public final class ArrayFactory implements IntFunction {

    public static final ArrayFactory INSTANCE = new ArrayFactory();

    @Override
    public final Object apply(int size) {
        return new String[size];
    }
}
