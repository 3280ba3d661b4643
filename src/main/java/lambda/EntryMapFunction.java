package lambda;

import kotlin.jvm.functions.Function1;

/**
 * Maps one entry of a paged list to the row shown for it.
 */
public interface EntryMapFunction extends Function1<Object, Object> {
}
