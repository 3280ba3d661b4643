/*
 * Creates new String[n] for a given size n, typed as Object.
 */
package app.conversation;

import java.util.function.IntFunction;

public enum StringArrayCreator implements IntFunction {
	
	
	INSTANCE {
		@Override public Object apply(final int _object) {
			return new String[_object];
		}
	};
	
}
