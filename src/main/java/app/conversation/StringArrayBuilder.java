/*
 * Array constructor for String: given size n, returns new String[n].
 */
package app.conversation;

import java.util.function.IntFunction;

public enum StringArrayBuilder implements IntFunction {
	
	
	INSTANCE {
		@Override public String[] apply(final int _object) {
			return new String[_object];
		}
	};
}
