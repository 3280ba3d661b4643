/*
 * Card header for AppointmentWithActionsCard. It inflates the shared card_header layout, lets the
 * cardslib CardHeader base set up its own views, then fills the subtitle view from the owning
 * card's subtitle field. The title is set separately by the card's constructor through setTitle.
 */
package app.appointment.ui;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import co.torravel.ikarian.R;
import it.gmariotti.cardslib.library.internal.CardHeader;

public final class AppointmentHeaderCard extends CardHeader {

    public final AppointmentWithActionsCard item;

    public AppointmentHeaderCard(AppointmentWithActionsCard item, Context context) {
        super(context, R.layout.card_header);
        this.item = item;
    }

    @Override
    public void setupInnerViewElements(ViewGroup parent, View rootView) {
        super.setupInnerViewElements(parent, rootView);
        TextView subTitle = rootView.findViewById(R.id.card_header_tv_subtitle);
        subTitle.setText(item.subtitle);
    }
}
