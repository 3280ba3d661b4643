package functions;

/**
 * A one-argument mapping as LiveData transformations take it: apply(value) is the mapping, and as a
 * Kotlin function (Transformations.map(source, mapping)) invoke runs it
 * (app/physicalactivity2 FieldExtractor, ValueExtractor, ActivityFieldExtractor).
 */
public interface ResultMapFunction<X, Y> extends androidx.arch.core.util.Function<X, Y>, kotlin.jvm.functions.Function1<X, Y> {
    @Override
    default Y invoke(X value) {
        return apply(value);
    }
}
