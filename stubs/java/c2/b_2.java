// Stand-in for c2.b_2, a merged helper: kotlinx.coroutines' Flow.distinctUntilChanged and kotlin.text's Char.titlecase(locale), as their callers use them.
package c2;

import java.util.Locale;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

public final class b_2 {
    private b_2() {
    }

    /** FlowKt.distinctUntilChanged */
    public static <T> Flow<T> t(Flow<? extends T> flow) {
        @SuppressWarnings("unchecked") Flow<T> f = (Flow<T>) flow;
        return FlowKt.distinctUntilChanged(f);
    }

    /** CharsKt.titlecase(c, locale): the title-case form of a character as text. */
    public static String N(char c, Locale locale) {
        String upper = String.valueOf(c).toUpperCase(locale);
        if (upper.length() > 1) {
            return c == '\u0149' ? upper : upper.charAt(0) + upper.substring(1).toLowerCase(Locale.ROOT);
        }
        return String.valueOf(Character.toTitleCase(c));
    }
}
