/*
 * Describes one reflected field of a class. It records the field if it is public and looks up a
 * set-prefixed setter and a getter declared on that class, then drops any accessor the
 * MethodFilter rejects. The type is recorded only if the field, getter or setter is still present
 * afterwards. hasNoAccessor reports whether both methods are absent, whatever the field.
 */
package app.reflection;

import c0.ViewFinder;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public final class FieldAccessor {

    public int order;

    public String name;

    public Method getter;

    public Method setter;

    public Field field;

    public Class<?> type;

    public FieldAccessor(final Class<?> clazz, final Field field, final MethodFilter methodFilter) {
        super();
        this.name = field.getName();
        final int modifiers = field.getModifiers();
        // skip static and transient fields
        if ((modifiers & 0x88) > 0) {
            return;
        }
        // 0x1 is Modifier.PUBLIC, so only public fields are kept for direct access.
        if ((modifiers & 0x1) > 0) {
            this.field = field;
        }
        final String name = field.getName();
        final int setterLength = name.length() + 3;
        final char[] setterChars = new char[setterLength];
        setterChars[0] = 's';
        setterChars[1] = 'e';
        setterChars[2] = 't';
        char first = name.charAt(0);
        if (first >= 'a' && first <= 'z') {
            // Subtracting ' ' (32) turns an ASCII lower-case letter into upper case, so "count"
            // gives "setCount"; any other first character is kept as is.
            first -= ' ';
        }
        setterChars[3] = first;
        for (int k = 1; k < name.length(); k++) {
            setterChars[k + 3] = name.charAt(k);
        }
        final String setterName = new String(setterChars);
        try {
            // getDeclaredMethod searches only clazz, not its superclasses, and the parameter type
            // must equal the field type; a failed lookup leaves setter null.
            this.setter = clazz.getDeclaredMethod(setterName, field.getType());
        } catch (Exception ignored) {
        }
        final boolean isBoolean = field.getType().equals(boolean.class);
        String getterName;
        if (isBoolean) {
            final String fieldName = field.getName();
            final char[] getterChars = new char[2 + fieldName.length()];
            getterChars[0] = 'i';
            getterChars[1] = 's';
            final char initial = fieldName.charAt(0);
            char upper = initial;
            if (upper >= 'a' && upper <= 'z') {
                upper -= ' ';
            }
            getterChars[2] = upper;
            for (int m = 1; m < fieldName.length(); m++) {
                getterChars[m + 2] = fieldName.charAt(m);
            }
            // For example, "active" gives "isActive".
            getterName = new String(getterChars);
        } else {
            getterName = ViewFinder.capitalize(field.getName());
        }
        try {
            this.getter = clazz.getDeclaredMethod(getterName);
        } catch (Exception ignored) {
        }
        // A boolean field without an is-getter falls back to the capitalize-based name that other
        // field types use.
        if (this.getter == null && isBoolean) {
            try {
                this.getter = clazz.getDeclaredMethod(ViewFinder.capitalize(field.getName()));
            } catch (Exception ignored) {
            }
        }
        if (this.field == null && this.getter == null && this.setter == null) {
            return;
        }
        // Filtering runs after both lookups, so a rejected getter or setter ends up null, just
        // like one that was never found.
        if (this.getter != null && !methodFilter.accept(this.getter)) {
            this.getter = null;
        }
        if (this.setter != null && !methodFilter.accept(this.setter)) {
            this.setter = null;
        }
        if (this.getter == null && this.setter == null && this.field == null) {
            return;
        }
        this.type = field.getType();
        field.getGenericType();
    }

    public final boolean hasNoAccessor() {
        return this.setter == null && this.getter == null;
    }

}
