/*
 * Maps a greenDAO Property to its ordinal int through a single raw ToIntFunction instance.
 */
package app.conversation;

import java.util.function.ToIntFunction;

import org.greenrobot.greendao.Property;

public enum PropertyIndexGetter implements ToIntFunction {
	
	
	INSTANCE {
		@Override public int applyAsInt(final Object _object) {
			return ((Property) _object).ordinal;
		}
	};
	
}
