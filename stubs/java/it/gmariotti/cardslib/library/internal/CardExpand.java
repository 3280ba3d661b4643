// Stand-in for cardslib (com.github.gabrielemariotti.cards:cardslib-core, not served): CardExpand, the area a card shows when expanded.
package it.gmariotti.cardslib.library.internal;

import android.content.Context;
import it.gmariotti.cardslib.library.internal.base.BaseCard;

public class CardExpand extends BaseCard {
    public CardExpand(Context context) {
        super(context);
    }

    public CardExpand(Context context, int innerLayout) {
        super(context);
        this.innerLayout = innerLayout;
    }
}
