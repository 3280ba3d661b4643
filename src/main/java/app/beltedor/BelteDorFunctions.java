package app.beltedor;

import java.util.List;

import io.reactivex.rxjava3.functions.Function;

/**
 * Small steps of the meal component streams. AS_ITERABLE hands a loaded list of choices to
 * flatMapIterable, so each choice is mapped on its own (app/conversation3/ChainedFunction kind 2).
 */
public final class BelteDorFunctions implements Function<List<Object>, Iterable<Object>> {
    public static final BelteDorFunctions AS_ITERABLE = new BelteDorFunctions();

    private BelteDorFunctions() {
    }

    @Override
    public Iterable<Object> apply(List<Object> choices) {
        return choices;
    }
}
