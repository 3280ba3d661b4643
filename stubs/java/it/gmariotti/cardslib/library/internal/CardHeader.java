// Stand-in for cardslib (com.github.gabrielemariotti.cards:cardslib-core, not served): CardHeader, the title area at the top of a card.
package it.gmariotti.cardslib.library.internal;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import it.gmariotti.cardslib.library.internal.base.BaseCard;

public class CardHeader extends BaseCard {
    public interface OnClickCardHeaderOtherButtonListener {
        void onButtonItemClick(Card card, View view);
    }

    public OnClickCardHeaderOtherButtonListener otherButtonClickListener;

    public CardHeader(Context context) {
        super(context);
    }

    public CardHeader(Context context, int innerLayout) {
        super(context);
        this.innerLayout = innerLayout;
    }

    public void setOtherButtonClickListener(OnClickCardHeaderOtherButtonListener listener) {
        this.otherButtonClickListener = listener;
    }

    @Override
    public void setupInnerViewElements(ViewGroup parent, View view) {
        // This stub sets the title only when the view passed in is itself a TextView, whereas
        // cardslib looks up its title TextView inside the inflated header layout.
        if (view instanceof android.widget.TextView && title != null) {
            ((android.widget.TextView) view).setText(title);
        }
    }
}
