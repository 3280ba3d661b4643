/*
 * Card header that runs the base binding and then writes the owning card's subtitle into the
 * header's subtitle view. The card is held by reference, so the text shown is whatever the card
 * holds when bindView runs.
 */
package app.avatardialog;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cards.BaseCardHeader;

import co.torravel.ikarian.R;

public final class CardHeaderItem extends BaseCardHeader {

    public final InformationCard information;

    public CardHeaderItem(final InformationCard information, final Context context) {
        super(context, R.layout.card_header);

        this.information = information;
    }

    @Override
    public final void bindView(final ViewGroup parent, final View view) {
        super.bindView(parent, view);

        final TextView tvSubtitleView = view.findViewById(R.id.card_header_tv_subtitle);

        tvSubtitleView.setText(information.subtitle);
    }
}
