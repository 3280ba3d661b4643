/*
 * Card that shows a titled message. The constructor resolves three string resources once, builds a
 * CardHeaderItem that reads the subtitle back from this card, and links header and card both ways.
 * bindContent puts the message into the content layout. The strings are fixed at construction, so
 * a later locale change shows only on a rebuilt card.
 */
package app.avatardialog;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cards.BaseCard;

import co.torravel.ikarian.R;

public final class InformationCard extends BaseCard {

    public static final Integer layoutId = R.layout.card_information;

    public String title;
    public String subtitle;
    public String message;

    public InformationCard(final Context context,
                           final Integer columns,
                           final Integer titleResource,
                           final Integer subtitleResource,
                           final Integer messageResource) {

        super(context, R.layout.card_information_content);

        // Each Integer id is unboxed, so a null id throws NullPointerException. An id with no
        // matching string throws Resources.NotFoundException.
        this.title = context.getString(titleResource);
        this.subtitle = context.getString(subtitleResource);
        this.message = context.getString(messageResource);

        final CardHeaderItem cardHeaderItem = new CardHeaderItem(this, this.context);

        // The header shows the same resolved title string held by this card.
        cardHeaderItem.title = title;
        header = cardHeaderItem;

        cardHeaderItem.parentCard = this;
        this.columns = columns;
    }

    @Override
    public final void bindContent(final ViewGroup parent, final View view) {
        final TextView tvMessageView = view.findViewById(R.id.card_information_content_tv_message);

        tvMessageView.setText(message);
    }
}
