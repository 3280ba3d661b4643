// Stand-in for cardslib (com.github.gabrielemariotti.cards:cardslib-core, not served): BaseCard, the common part of cards, headers and expand areas: context, inner layout, title, parent card.
package it.gmariotti.cardslib.library.internal.base;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import it.gmariotti.cardslib.library.internal.Card;

public abstract class BaseCard {
    public Context context;
    /** the layout inflated inside this part */
    public int innerLayout;
    public String title;
    public Card parentCard;
    public String id;

    protected BaseCard(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }

    public int getInnerLayout() {
        return innerLayout;
    }

    public void setInnerLayout(int innerLayout) {
        this.innerLayout = innerLayout;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public Card getParentCard() {
        return parentCard;
    }

    public void setParentCard(Card parentCard) {
        this.parentCard = parentCard;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    /** Inflates the inner layout into parent (when one is set) and returns it, or null. */
    public View getInnerView(Context context, ViewGroup parent) {
        if (innerLayout <= 0) {
            return null;
        }
        View view = android.view.LayoutInflater.from(context).inflate(innerLayout, parent, false);
        parent.addView(view);
        return view;
    }

    /** Fills the inflated inner view; the base shows nothing more. */
    public void setupInnerViewElements(ViewGroup parent, View view) {
    }
}
