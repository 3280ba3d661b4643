/*
 * Builds a card with a titled header that shows a subtitle, above a list with one row per
 * decorator; each row shows the decorator's text beside a colored stripe. The constructor sets up
 * the header, runs the setupDecorators hook, and then wraps each decorator in a DecoratedItem for
 * the list adapter. A subclass can therefore change decorators in the hook before any rows are
 * made.
 */
package cards;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import co.torravel.ikarian.R;

import it.gmariotti.cardslib.library.internal.Card;
import it.gmariotti.cardslib.library.prototypes.CardWithList;

import java.util.ArrayList;
import java.util.List;

import base.BaseMealItem;

public abstract class DecoratedListCard<Decorator extends BaseMealItem> extends CardWithList {
    public String subtitle;
    public List<Decorator> decorators;
    /**
     * Color resource id, replaced by the constructor's colorResource. setupChildView resolves it
     * to a color on every bind.
     */
    public int highlightColor = R.color.primary;

    public DecoratedListCard(Context context, String title, String subtitle, List<Decorator> decorators, Integer colorResource) {
        super(context);
        this.subtitle = subtitle;
        this.decorators = decorators;

        CardHeader header = new CardHeader(context);
        header.setTitle(title);
        cardHeader = header;
        addCardHeader(header);
        header.setParentCard(this);

        // Called during this constructor, so an override runs before its subclass's own field
        // initializers have run.
        setupDecorators();

        List<ListObject> items = new ArrayList<>();
        for (Decorator decorator : this.decorators) {
            items.add(new DecoratedItem(this, decorator));
        }
        linearListAdapter = new LinearListAdapter(context, items);
        getChildLayoutId();
        // Unboxes colorResource, so passing null throws NullPointerException.
        highlightColor = colorResource;
    }

    @Override
    public int getChildLayoutId() {
        return R.layout.card_with_list_item;
    }

    @Override
    public View setupChildView(int position, ListObject holder, View convertView, ViewGroup parent) {
        DecoratedItem decoratedItem = (DecoratedItem) holder;
        TextView tvContent = (TextView) convertView.findViewById(R.id.card_with_list_item_tv_content);
        TextView tvInfo = (TextView) convertView.findViewById(R.id.card_with_list_item_tv_info);
        View vHighlighter = convertView.findViewById(R.id.card_with_list_item_v_highlighter);

        tvContent.setText(decoratedItem.decorator.toString());
        vHighlighter.setBackgroundColor(androidx.core.content.ContextCompat.getColor(context, highlightColor));

        // INVISIBLE keeps the empty info view's space in the layout, unlike GONE.
        if (TextUtils.isEmpty(tvInfo.getText())) {
            tvInfo.setVisibility(View.INVISIBLE);
        }

        return convertView;
    }

    /**
     * Hook with no default work. It runs in the constructor before the list rows are built.
     */
    public void setupDecorators() {

    }

    public final class DecoratedItem extends DefaultListObject {
        public Decorator decorator;

        public DecoratedItem(Card parentCard, Decorator decorator) {
            super(parentCard);
            this.decorator = decorator;
        }
    }

    public final class CardHeader extends it.gmariotti.cardslib.library.internal.CardHeader {
        public CardHeader(Context context) {
            super(context, R.layout.card_header);
        }

        @Override
        public final void setupInnerViewElements(ViewGroup parent, View view) {
            super.setupInnerViewElements(parent, view);
            TextView tvSubtitle = (TextView) view.findViewById(R.id.card_header_tv_subtitle);
            // Reads the card's subtitle field when the header view is bound, so a later change to
            // it shows on the next bind.
            tvSubtitle.setText(subtitle);
        }
    }
}
