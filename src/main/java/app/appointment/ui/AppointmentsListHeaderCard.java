/*
 * Header for the appointments list card. After the cardslib base binds the shared card_header
 * layout, it overwrites the title and subtitle views with fixed list strings. Unlike
 * AppointmentHeaderCard, it needs no owning card and no setTitle call.
 */
package app.appointment.ui;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import co.torravel.ikarian.R;
import it.gmariotti.cardslib.library.internal.CardHeader;

public final class AppointmentsListHeaderCard extends CardHeader {

    public AppointmentsListHeaderCard(Context context) {
        super(context, R.layout.card_header);
    }

    @Override
    public void setupInnerViewElements(ViewGroup parent, View rootView) {
        super.setupInnerViewElements(parent, rootView);
        TextView subTitle = rootView.findViewById(R.id.card_header_tv_subtitle);
        TextView title = rootView.findViewById(R.id.card_header_inner_simple_title);

        title.setText(R.string.card_appointments_list_title);
        subTitle.setText(R.string.card_appointments_list_description);
    }
}
