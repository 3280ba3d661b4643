/*
 * A shared stateless function that maps a DietEntry to its id, boxed as a Long.
 */
package app.dao.entity;

import java.util.function.Function;

public final class DietEntryIdFunction implements Function<DietEntry, Long> {
	public static final DietEntryIdFunction INSTANCE = new DietEntryIdFunction();

	@Override public Long apply(DietEntry dietEntry) {
		return dietEntry.id;
	}
}
