/*
 * Loads fonts by file name from the assets fonts folder and keeps each loaded Typeface in a shared
 * static map, so later requests reuse it.
 */
package ui;

import android.content.Context;
import android.graphics.Typeface;

import androidx.collection.SimpleArrayMap;

public final class TypefaceCache {

    public static final SimpleArrayMap<String, Typeface> cache = new SimpleArrayMap<>();

    public static Typeface loadTypeface(final Context context, final String resourceName) {
        // The check and the insert happen under the map's lock, so concurrent callers never create
        // the same font twice.
        synchronized (cache) {
            if (!cache.containsKey(resourceName)) {
                try {
                    Typeface t = Typeface.createFromAsset(context.getAssets(),
                            String.format("fonts/%s", resourceName));
                    cache.put(resourceName, t);
                } catch (RuntimeException ignored) {
                    // RuntimeException could occur if
                    // font is not found
                    return null;
                }
            }

            // A failed load stores nothing, so the same name is tried again on the next call.
            return cache.getOrDefault(resourceName, null);
        }
    }

}
