package grouping;

import java.util.function.Function;

import app.conversation2.FieldGetter;

/** The day a stored log belongs to, as FieldGetter.INSTANCE reads it: the key logs are grouped by. */
public final class GroupKeyFunction implements Function<Object, Object> {
    public static final GroupKeyFunction INSTANCE = new GroupKeyFunction();

    private GroupKeyFunction() {
    }

    @Override
    public Object apply(Object item) {
        return FieldGetter.INSTANCE.apply(item);
    }
}
