/*
 * Trims the comment text on each change, pushes it to the dialog's view model, then updates the
 * comment field's helper text. At 20 or more trimmed characters the helper turns green with the
 * "reached" message. Below that, it shows the "required" message in the theme's onSurface color,
 * but only while no error is set on the field.
 */
package app.teldetec.listener

import android.content.res.ColorStateList
import android.text.Editable
import android.text.TextWatcher
import androidx.core.content.ContextCompat
import app.theming.resolveThemeColor
import co.torravel.ikarian.R

class ReviewTextWatcher(
    private val dialog: TeldeTecDialog
) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // Null input stays null, and surrounding whitespace is dropped, so "  abc  " counts as 3
        // characters.
        val newText = s?.toString()?.trim()
        // The threshold is inclusive: 20 trimmed characters counts as reached, 19 does not.
        val charCountGreaterThan20 = (newText?.length ?: 0) >= 20
        // The view model receives the text even when the binding is null, in which case only the
        // UI update below is skipped.
        dialog.viewModel.setComment(newText)
        dialog.binding?.dialogTeldeTecComment?.also {
            if (charCountGreaterThan20) {
                it.setHelperTextColor(ColorStateList.valueOf(ContextCompat.getColor(it.context, R.color.nutrium_green)))
                it.helperText =
                    dialog.getString(R.string.professional_review_dialog_comment_helper_min_char_reached)
            } else {
                // While an error is set, the helper text and color are left untouched.
                if (it.error == null) {
                    it.setHelperTextColor(
                        ColorStateList.valueOf(
                            it.resolveThemeColor(
                                com.google.android.material.R.attr.colorOnSurface,
                            ),
                        ),
                    )
                    it.helperText =
                        dialog.getString(R.string.professional_review_dialog_comment_helper_min_char_required)
                }
            }
        }
    }

    override fun afterTextChanged(s: Editable?) = Unit
}
