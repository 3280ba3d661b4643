/*
 * Returns a greenDAO Property's ordinal through a single shared raw ToIntFunction instance.
 */
package app.conversation;

import java.util.function.ToIntFunction;

import org.greenrobot.greendao.Property;

public enum PropertyOrdinalGetter implements ToIntFunction {
	
	INSTANCE {
		@Override public int applyAsInt(final Object _object) {
			return ((Property) _object).ordinal;
		}
	};
	
	
}
