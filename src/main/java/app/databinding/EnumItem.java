package app.databinding;

import android.content.Context;

import java.util.Locale;

/**
 * An enum value shown in lists, spinners and bindings. The label is the string resource named
 * "enum_" + the enum's class name in snake case + "_" + the constant's name in lower case (for
 * example enum_measurement_type_weight); a value without such a string shows its constant name.
 */
public class EnumItem {
    public final Context context;

    public final Enum value;

    public EnumItem(Context context, Enum value) {
        this.context = context;
        this.value = value;
    }

    public Enum getEnum() {
        return value;
    }

    public Enum getValue() {
        return getEnum();
    }

    public String getLabel() {
        Enum item = getEnum();
        if (item == null) {
            return "";
        }
        String name = "enum_" + snakeCase(item.getDeclaringClass().getSimpleName()) + "_" + item.name().toLowerCase(Locale.ROOT);
        int resId = context.getResources().getIdentifier(name, "string", context.getPackageName());
        return resId != 0 ? context.getString(resId) : item.name();
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return obj instanceof EnumItem && getValue() == ((EnumItem) obj).getValue();
    }

    @Override
    public int hashCode() {
        return getValue() != null ? getValue().hashCode() : 0;
    }

    /**
     * The label, so adapters that show toString() show the label.
     */
    @Override
    public String toString() {
        return getLabel();
    }

    private static String snakeCase(String name) {
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < name.length(); i++) {
            char c = name.charAt(i);
            if (Character.isUpperCase(c) && i > 0) {
                builder.append('_');
            }
            builder.append(Character.toLowerCase(c));
        }
        return builder.toString();
    }
}
