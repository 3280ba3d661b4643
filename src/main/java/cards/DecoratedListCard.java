package cards;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import co.torravel.ikarian.R;

import it.gmariotti.cardslib.library.prototypes.a_2;

import java.util.ArrayList;
import java.util.List;

import base.BaseMealItem;

public abstract class DecoratedListCard<Decorator extends BaseMealItem> extends a_2 {
    public String subtitle;
    public List<Decorator> decorators;
    /**
     * Colour resource id, not a colour value. It is resolved when each row is bound.
     */
    public int highlightColor = R.color.primary;

    public DecoratedListCard(Context context, String title, String subtitle, List<Decorator> decorators, Integer colorResource) {
        super(context);
        this.subtitle = subtitle;
        this.decorators = decorators;

        CardHeader header = new CardHeader(a);
        header.e = title;
        m = header;
        h = header;
        header.d = this;

        // This runs from the base constructor. An override therefore runs before the subclass's
        // own field initializers, and it must finish before the rows below are built from
        // decorators.
        setupDecorators();

        List<d_2> items = new ArrayList<>();
        // Builds one row per decorator, in list order.
        for (Decorator decorator : this.decorators) {
            items.add(new DecoratedItem(this, decorator));
        }
        o = new c_2(a, items);
        e();
        f = colorResource;
    }

    @Override
    public int e() {
        return R.layout.card_with_list_item;
    }

    /**
     * Row text is the decorator's toString().
     */
    @Override
    public View g(int position, d_2 holder, View convertView) {
        DecoratedItem decoratedItem = (DecoratedItem) holder;
        TextView tvContent = (TextView) convertView.findViewById(R.id.card_with_list_item_tv_content);
        TextView tvInfo = (TextView) convertView.findViewById(R.id.card_with_list_item_tv_info);
        View vHighlighter = convertView.findViewById(R.id.card_with_list_item_v_highlighter);

        tvContent.setText(decoratedItem.decorator.toString());
        vHighlighter.setBackgroundColor(androidx.core.content.ContextCompat.getColor(a, highlightColor));

        // INVISIBLE rather than GONE keeps the row layout the same whether or not info text is
        // present.
        if (TextUtils.isEmpty(tvInfo.getText())) {
            tvInfo.setVisibility(View.INVISIBLE);
        }

        return convertView;
    }

    public void setupDecorators() {

    }

    /**
     * Inner class, so each row is tied to its enclosing card.
     */
    public final class DecoratedItem extends b_2 {
        public Decorator decorator;

        public DecoratedItem(tn.a_2 parentCard, Decorator decorator) {
            this.decorator = decorator;
        }
    }

    public final class CardHeader extends tn.c_2 {
        public CardHeader(Context context) {
            super(context, R.layout.card_header);
        }

        @Override
        public final void b(ViewGroup parent, View view) {
            super.b(parent, view);
            TextView tvSubtitle = (TextView) view.findViewById(R.id.card_header_tv_subtitle);
            tvSubtitle.setText(subtitle);
        }
    }
}
