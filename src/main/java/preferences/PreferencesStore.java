package preferences;

import android.content.SharedPreferences;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

/**
 * Wraps SharedPreferences and adds a suffix to every key. getInt and getIntKey use different
 * suffixes, so they read different entries even when given the same key.
 */
public final class PreferencesStore {

    public SharedPreferences preferences;

    public PreferencesStore(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    public static final class Editor {

        public SharedPreferences.Editor editor;

        public Editor(SharedPreferences.Editor editor) {
            this.editor = editor;
        }

        /**
         * Converting to a set drops duplicates and loses order. Reading the list back can give
         * fewer items, in any order.
         */
        public final void putStringList(String key, ArrayList<String> value) {
            final Set<String> set = new HashSet<>(value);
            editor.putStringSet(key + "_value", set);
        }

        /**
         * The same as putStringList, under the name SelfUpdateReceiver and ActionRouter call.
         */
        public final void putList(String key, ArrayList<String> value) {
            putStringList(key, value);
        }

        public final void putBoolean(String key, Boolean value) {
            editor.putBoolean(Intrinsics.stringPlus(key, "_value"), value);
        }

        /**
         * Stores under "_key", separate from putInt's "_value". Option indices such as unit
         * choices are kept here.
         */
        public final void putIntKey(String key, Integer value) {
            editor.putInt(Intrinsics.stringPlus(key, "_key"), value);
        }

        public final void putInt(String key, Integer value) {
            editor.putInt(Intrinsics.stringPlus(key, "_value"), value);
        }

        public final void putLong(String key, Long value) {
            editor.putLong(Intrinsics.stringPlus(key, "_value"), value);
        }

        /**
         * apply writes in the background and reports no failure. Use commit when the caller needs
         * the success result.
         */
        public final void apply() {
            editor.apply();
        }

        public final Boolean commit() {
            return editor.commit();
        }

        /** Stores the changes in the background, as apply (the name app/callbacks3/TaskCallback uses). */
        public final void save() {
            apply();
        }
    }

    /**
     * Returns an empty list when nothing is stored. Order is not preserved.
     */
    public final ArrayList<String> getStringList(String key) {
        final Set<String> set = new HashSet<>();
        final Set<String> value = preferences.getStringSet(key + "_value", set);
        return new ArrayList<>(value);
    }

    public final Boolean getBoolean(String key, Boolean defValue) {
        return preferences.getBoolean(Intrinsics.stringPlus(key, "_value"), defValue);
    }

    public final Integer getIntKey(String key, Integer defValue) {
        return preferences.getInt(Intrinsics.stringPlus(key, "_key"), defValue);
    }

    public final Integer getInt(String key, Integer defValue) {
        return preferences.getInt(Intrinsics.stringPlus(key, "_value"), defValue);
    }

    public final Long getLong(String key, Long defValue) {
        return preferences.getLong(Intrinsics.stringPlus(key, "_value"), defValue);
    }

    /** A stored long under key (as getLong), the name the review widget check reads it by. */
    public final Long get(String key, Long defValue) {
        return getLong(key, defValue);
    }

    /**
     * The value stored under key (the "_value" entry the setters write) as text, whatever type it
     * was stored with (unit preferences are ids, stored as numbers or as their text); defValue
     * when nothing is stored.
     */
    public final String read(String key, String defValue) {
        final Object value = preferences.getAll().get(Intrinsics.stringPlus(key, "_value"));
        return value != null ? value.toString() : defValue;
    }

    /**
     * Each call starts a new editor. Its changes are invisible to readers until apply or commit is
     * called.
     */
    public final Editor edit() {
        return new Editor(preferences.edit());
    }
}
