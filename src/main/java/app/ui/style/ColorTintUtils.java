/*
 * Applies an accent color to dialog form widgets. tintCheckBox gives the check box button a
 * four-state tint list; tintEditText tints the field's background and then, through private
 * TextView fields, its text cursor. States without the accent take the theme's colorControlNormal,
 * resolved with 0 as the fallback.
 */
package app.ui.style;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.content.ContextCompat;

import com.afollestad.materialdialogs.R;

import com.afollestad.materialdialogs.util.DialogUtils;

import java.lang.reflect.Field;

public final class ColorTintUtils {
    public static void tintCheckBox(CheckBox checkBox, int color) {
        int defaultColor = DialogUtils.getDisabledColor(checkBox.getContext());
        // Every enabled and checked combination has its own entry: enabled and unchecked takes
        // colorControlNormal, enabled and checked takes the given color, and both disabled states
        // share the disabled color.
        ColorStateList sl = new ColorStateList(new int[][]{
                new int[]{android.R.attr.state_enabled, -android.R.attr.state_checked},
                new int[]{android.R.attr.state_enabled, android.R.attr.state_checked},
                new int[]{-android.R.attr.state_enabled, -android.R.attr.state_checked},
                new int[]{-android.R.attr.state_enabled, android.R.attr.state_checked}
        }, new int[]{
                DialogUtils.resolveColor(checkBox.getContext(), R.attr.colorControlNormal, 0),
                color,
                defaultColor,
                defaultColor
        });
        checkBox.setButtonTintList(sl);
    }

    public static void tintEditText(final EditText editText, int color) {
        Context context = editText.getContext();
        // ColorStateList picks the first entry that matches, so order matters. Disabled gives
        // colorControlNormal, enabled with neither pressed nor focused gives it too, and the empty
        // last entry matches the rest: an enabled, focused field skips both earlier entries and
        // gets color.
        ColorStateList editTextColorStateList = new ColorStateList(
                new int[][]{
                        new int[]{-android.R.attr.state_enabled},
                        new int[]{-android.R.attr.state_pressed, -android.R.attr.state_focused},
                        new int[]{}
                },
                new int[]{
                        DialogUtils.resolveColor(context, R.attr.colorControlNormal, 0),
                        DialogUtils.resolveColor(context, R.attr.colorControlNormal, 0),
                        color
                }
        );

        if (editText instanceof AppCompatEditText) {
            ((AppCompatEditText) editText).setSupportBackgroundTintList(editTextColorStateList);
        } else {
            editText.setBackgroundTintList(editTextColorStateList);
        }

        // Cursor color
        try {
            Field cursorRes = TextView.class.getDeclaredField("mCursorDrawableRes");
            cursorRes.setAccessible(true);
            int drawableResId = cursorRes.getInt(editText);

            Field editor = TextView.class.getDeclaredField("mEditor");
            editor.setAccessible(true);
            Object editorInstance = editor.get(editText);

            Field cursorDrawable = editorInstance.getClass().getDeclaredField("mCursorDrawable");
            cursorDrawable.setAccessible(true);
            // Two drawables from the same resource fill the editor's two cursor slots, each with
            // its own SRC_IN filter, so the cursor keeps its shape and alpha and takes the color.
            Drawable[] drawables = new Drawable[2];
            drawables[0] = ContextCompat.getDrawable(editText.getContext(), drawableResId);
            drawables[1] = ContextCompat.getDrawable(editText.getContext(), drawableResId);
            drawables[0].setColorFilter(color, PorterDuff.Mode.SRC_IN);
            drawables[1].setColorFilter(color, PorterDuff.Mode.SRC_IN);
            cursorDrawable.set(editorInstance, drawables);
        } catch (Exception e) {
            // Any failure, such as a missing field or a null drawable, only prints a trace; the
            // background tint set above stays, and the cursor keeps its own color.
            e.printStackTrace();
        }
    }
}
