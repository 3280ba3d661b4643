/*
 * A MaterialButton that can switch into a processing state. It swaps its text and icon for a
 * spinning circular progress drawable, disables itself, and adds a custom drawable state so
 * selectors can style it. When processing ends, it restores the saved text, icon and gravity.
 * setIsProcessing drives the switch and ends with refreshDrawableState, which leads
 * onCreateDrawableState to report the extra state.
 */
package co.torravel.nutrium.common.ui.component;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.swiperefreshlayout.widget.CircularProgressDrawable;

import co.torravel.nutrium.common.ui.R$attr;

import com.google.android.material.button.MaterialButton;

public class LoadingMaterialButton extends MaterialButton {
    public static final int[] stateProcessingSet = {R$attr.nutrium_state_is_processing};
    public boolean isProcessing;
    public final CircularProgressDrawable progressDrawable;
    public CharSequence savedText;
    public Drawable savedIcon;
    public int savedIconGravity;

    public LoadingMaterialButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        progressDrawable = new CircularProgressDrawable(getContext());
        progressDrawable.setStyle(1);
    }

    @Override
    public final int[] onCreateDrawableState(int extraSpace) {
        if (isProcessing) {
            // Asks for one extra slot so that mergeDrawableStates has room to append the
            // processing attribute to the returned array.
            final int[] drawableState = super.onCreateDrawableState(extraSpace + 1);
            mergeDrawableStates(drawableState, stateProcessingSet);
            return drawableState;
        }
        return super.onCreateDrawableState(extraSpace);
    }

    public void setIsProcessing(boolean isProcessing) {
        // Repeated calls with the same value return here, so the saved text and icon are never
        // overwritten by the empty text and progress placeholder.
        if (isProcessing == this.isProcessing)
            return;

        this.isProcessing = isProcessing;
        if (isProcessing) {
            savedText = getText();
            savedIcon = getIcon();
            savedIconGravity = getIconGravity();
            setText("");
            setIcon(progressDrawable);
            setIconGravity(ICON_GRAVITY_TEXT_START);
            setEnabled(false);
            progressDrawable.setColorSchemeColors(getIconTint().getDefaultColor());
            progressDrawable.start();
        } else {
            setText(savedText);
            setIcon(savedIcon);
            setIconGravity(savedIconGravity);
            setEnabled(true);
            progressDrawable.stop();
        }
        refreshDrawableState();
    }
}
