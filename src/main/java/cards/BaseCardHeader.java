package cards;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import co.torravel.ikarian.R;

import it.gmariotti.cardslib.library.internal.CardHeader;

/**
 * Header of a cards.BaseCard: inflates its layout and shows the title; subclasses bind more views
 * in bindView after calling the base.
 */
public class BaseCardHeader extends CardHeader {

    public BaseCardHeader(Context context, int innerLayout) {
        super(context, innerLayout);
    }

    @Override
    public void setupInnerViewElements(ViewGroup parent, View view) {
        bindView(parent, view);
    }

    /** Shows the title in the layout's title view (or in the view itself when it is a text view). */
    public void bindView(ViewGroup parent, View view) {
        TextView titleView = view.findViewById(R.id.card_header_inner_simple_title);
        if (titleView != null) {
            titleView.setText(title);
        } else {
            super.setupInnerViewElements(parent, view);
        }
    }
}
