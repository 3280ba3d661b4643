package mappers;

import android.text.Spannable;
import android.text.SpannableString;

import app.resources.WidgetResources;
import co.torravel.ikarian.R;
import io.reactivex.rxjava3.functions.Function;

/**
 * Builds a dashboard card's title from a count. kind 4 (DelegatingCallback kind 7) is the product
 * prescription card, "Product prescription (3)"; any other kind shows just the count.
 */
public final class WidgetMapper implements Function<Integer, Spannable> {
    public final WidgetResources resources;
    public final int kind;

    public WidgetMapper(WidgetResources resources, int kind) {
        this.resources = resources;
        this.kind = kind;
    }

    @Override
    public final Spannable apply(Integer count) {
        if (kind == 4) {
            return new SpannableString(resources.context.getString(R.string.card_product_prescription_title, count));
        }
        return new SpannableString(String.valueOf(count));
    }
}
