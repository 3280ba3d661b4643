/*
 * Resolves colors, drawables, booleans and alignments from the current theme, and derives colors
 * from them. Each theme reader obtains a one-attribute TypedArray and recycles it in a finally
 * block. Plain color values, whether from a resource or a theme attribute, become two-state lists
 * through createTextColorStateList, which dims the disabled state with withAlpha.
 */
package ui;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.TypedValue;

import com.afollestad.materialdialogs.GravityEnum;

public final class ThemeUtils {
    public static int withAlpha(int baseColor, float alphaFactor) {
        // Scales the existing alpha instead of replacing it. An opaque color with factor 0.4 gets
        // alpha round(255 * 0.4) = 102, and a half-transparent color gets less.
        int alpha = Math.round(Color.alpha(baseColor) * alphaFactor);
        int red = Color.red(baseColor);
        int green = Color.green(baseColor);
        int blue = Color.blue(baseColor);

        return Color.argb(alpha, red, green, blue);
    }

    /**
     * Loads a color state list from a resource. A plain color value is turned into a state list
     * with a dimmed disabled state.
     *
     * @param c          App context to load the color state list
     * @param resourceId color resource identifier
     * @return state color list
     */
    public static ColorStateList loadColorStateList(Context c, int resourceId) {
        TypedValue typedColor = new TypedValue();
        c.getResources().getValue(resourceId, typedColor, true);
        // A raw color value has no state list, so one is built for it. Anything else, such as a
        // selector, is loaded as it is.
        if (typedColor.type >= TypedValue.TYPE_FIRST_COLOR_INT && typedColor.type <= TypedValue.TYPE_LAST_COLOR_INT)
            return createTextColorStateList(c, typedColor.data);
        // Context.getColorStateList exists only from API 23, so older releases use the Resources
        // method.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.LOLLIPOP_MR1)
            return c.getResources().getColorStateList(resourceId);
        else return c.getColorStateList(resourceId);
    }

    /**
     * Creates a color state list with the normal color at full opacity, and the disabled state at 40% opacity
     */
    public static ColorStateList createTextColorStateList(Context context, int baseColor) {
        final int primary = getThemeColor(context, android.R.attr.textColorPrimary, 0);
        // A base of 0, which is fully transparent black, falls back to the theme's primary text
        // color.
        if (baseColor == 0) baseColor = primary;
        // The disabled state comes first because a ColorStateList uses the first entry that
        // matches. The empty array matches every state and acts as the default.
        final int[][] states = new int[][]{
                new int[]{-android.R.attr.state_enabled},
                new int[]{}
        };
        final int selectedColor =
                baseColor;
        final int[] colors = new int[]{
                withAlpha(selectedColor, 0.4f),
                selectedColor
        };
        return new ColorStateList(states, colors);
    }

    public static int getContrastTextColor(Context context) {
        int color = getThemeColor(context, android.R.attr.textColorPrimary, 0);
        // A dark primary text color yields black at alpha round(255 * 0.3) = 77. A light one
        // yields white at the same alpha.
        if (isDarkColor(color)) return withAlpha(Color.BLACK, 0.3f);
        return withAlpha(Color.WHITE, 0.3f);
    }

    public static boolean isDarkColor(int color) {
        // Darkness is one minus weighted luminance, on a scale of 0 to 1. White gives 0 and counts
        // as light; pure blue gives 1 - 0.114 = 0.886 and counts as dark. Exactly 0.5 counts as
        // dark, and alpha is ignored.
        double darkness = 1 - (
                0.299 * Color.red(color)
                        + 0.587 * Color.green(color)
                        + 0.114 * Color.blue(color)
        ) / 255;
        return darkness >= 0.5;
    }

    public static ColorStateList getThemeColorStateList(Context context, int resId, ColorStateList def) {
        TypedArray ta = context.getTheme().obtainStyledAttributes(new int[]{resId});
        try {
            final TypedValue value = ta.peekValue(0);
            // An attribute missing from the theme returns the caller's default.
            if (value == null) {
                return def;
            }
            if (value.type >= TypedValue.TYPE_FIRST_COLOR_INT && value.type <= TypedValue.TYPE_LAST_COLOR_INT)
                return createTextColorStateList(context, value.data);
            // Otherwise the value is read as a state list, falling back to def when none resolves.
            final ColorStateList stateList = ta.getColorStateList(0);
            if (stateList != null) return stateList;
            return def;
        } finally {
            ta.recycle();
        }
    }

    public static boolean getThemeBoolean(Context context, int resId, boolean def) {
        TypedArray ta = context.getTheme().obtainStyledAttributes(new int[]{resId});
        try {
            return ta.getBoolean(0, def);
        } finally {
            ta.recycle();
        }
    }

    public static int getThemeColor(Context context, int resId, int def) {
        TypedArray ta = context.getTheme().obtainStyledAttributes(new int[]{resId});
        try {
            // Returns def when the theme does not define the attribute.
            return ta.getColor(0, def);
        } finally {
            ta.recycle();
        }
    }

    public static Drawable getThemeDrawable(Context context, int resId) {
        TypedArray ta = context.getTheme().obtainStyledAttributes(new int[]{resId});
        try {
            return ta.getDrawable(0);
        } finally {
            ta.recycle();
        }
    }

    public static GravityEnum getThemeAlignment(Context context, int resId, GravityEnum def) {
        TypedArray ta = context.getTheme().obtainStyledAttributes(new int[]{resId});
        try {
            int defValue = 0;
            // Encodes def as 0 for start, 1 for center and 2 for end, matching the values read
            // below, so it can serve as getInt's fallback.
            switch (def) {
                case CENTER:
                    defValue = 1;
                    break;
                case END:
                    defValue = 2;
                    break;
            }

            // Any stored value other than 1 or 2 gives START. For example, def END with the
            // attribute unset reads 2 and returns END.
            switch (ta.getInt(0, defValue)) {
                case 1:
                    return GravityEnum.CENTER;
                case 2:
                    return GravityEnum.END;
            }

            return GravityEnum.START;
        } finally {
            ta.recycle();
        }
    }
}
