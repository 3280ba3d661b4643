/*
 * An RxJava Function whose kind field picks the mapping, with a target object supplying the
 * context. Only kind 4 is handled: the target must be a TitleModule and the input a Professional.
 * Any other kind throws when apply runs.
 */
package app.navigation;

import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.StyleSpan;

import co.torravel.ikarian.R;

import io.reactivex.rxjava3.functions.Function;

import modules.TitleModule;

import professional.Professional;

/**
 * Kind 4: the title of the professional review (TeldeTec) card of the patient dashboard, which
 * names the patient's professional in bold (app.dashboard.ReviewFeatureLoader).
 */
public final class NavigationMapper implements Function<Object, Object> {
    public final Object target;
    public final int kind;

    public NavigationMapper(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public Object apply(Object value) {
        switch (kind) {
            case 4: {
                TitleModule titleModule = (TitleModule) target;
                Professional professional = (Professional) value;
                // A null name becomes empty, so the title is still formatted but nothing is
                // bolded.
                String name = professional.name == null ? "" : professional.name;
                String text = titleModule.context.getString(R.string.professional_review_patient_dashboard_widget_new_feature_title, name);
                Spannable title = new SpannableString(text);
                // Example: for the text "Review with Ana" and the name "Ana", start is 12 and the
                // bold span covers 12 to 15.
                int start = text.indexOf(name);
                // The empty check matters because indexOf("") returns 0, and start is -1 when the
                // formatted text lacks the name.
                if (!name.isEmpty() && start >= 0) {
                    title.setSpan(new StyleSpan(Typeface.BOLD), start, start + name.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                return title;
            }
            default:
                throw new IllegalStateException("unknown kind " + kind);
        }
    }
}
