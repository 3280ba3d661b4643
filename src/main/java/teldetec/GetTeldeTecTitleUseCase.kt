/*
 * Fills the professional's name into the title string resource, then bolds the first place the
 * name appears in the filled text.
 */
package teldetec

import android.content.Context
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned
import android.text.style.StyleSpan
import co.torravel.ikarian.R
import professional.Professional

/**
 * The TeldeTec dialog title naming the professional, the name in bold.
 */
class GetTeldeTecTitleUseCase(
    private val context: Context,
) {
    operator fun invoke(professional: Professional): Spannable {
        val name = professional.name.orEmpty()
        val text = context.getString(R.string.professional_review_dialog_title, name)
        val title = SpannableString(text)
        // indexOf takes the first match, so if the translated text holds the name earlier than the
        // placeholder, that earlier match is bolded.
        val start = text.indexOf(name)
        // An empty name would match at 0 with zero length, so it gets no span.
        if (name.isNotEmpty() && start >= 0) {
            title.setSpan(StyleSpan(Typeface.BOLD), start, start + name.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        return title
    }
}
