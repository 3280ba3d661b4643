// Stand-in for cardslib (com.github.gabrielemariotti.cards:cardslib-core, not served): CardWithList, a card whose content is a list of rows (ListObject), each built from the child layout.
package it.gmariotti.cardslib.library.prototypes;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import it.gmariotti.cardslib.library.internal.Card;
import java.util.ArrayList;
import java.util.List;

public abstract class CardWithList extends Card {
    /** One row of the list. */
    public interface ListObject {
        String getObjectId();

        Card getParentCard();
    }

    /** A row with an id and its card. */
    public static class DefaultListObject implements ListObject {
        public String objectId;
        public Card parentCard;

        public DefaultListObject(Card parentCard) {
            this.parentCard = parentCard;
        }

        @Override
        public String getObjectId() {
            return objectId;
        }

        @Override
        public Card getParentCard() {
            return parentCard;
        }
    }

    /** The rows of the list with the card that draws them. */
    public static class LinearListAdapter {
        public final Context context;
        public final List<ListObject> objects;

        public LinearListAdapter(Context context, List<ListObject> objects) {
            this.context = context;
            this.objects = objects;
        }

        public int getCount() {
            return objects.size();
        }

        public ListObject getItem(int position) {
            return objects.get(position);
        }
    }

    public LinearListAdapter linearListAdapter;
    /** layout shown when the list is empty (0: none) */
    public int emptyViewLayoutId;

    public CardWithList(Context context) {
        super(context);
    }

    public CardWithList(Context context, int innerLayout) {
        super(context, innerLayout);
    }

    /** Builds the header, the rows and the empty view. */
    public void init() {
        initCard();
        initHeader();
        List<ListObject> children = initChildren();
        linearListAdapter = new LinearListAdapter(context, children == null ? new ArrayList<>() : children);
    }

    protected void initCard() {
    }

    protected void initHeader() {
    }

    protected List<ListObject> initChildren() {
        return new ArrayList<>();
    }

    /** The layout of one row. */
    public abstract int getChildLayoutId();

    /** Fills one row's view. */
    public abstract View setupChildView(int childPosition, ListObject object, View convertView, ViewGroup parent);

    public void setEmptyViewViewStubLayoutId(int layoutId) {
        this.emptyViewLayoutId = layoutId;
    }

    /** Adds a view per row (or the empty view) to the given container. */
    @Override
    public void setupInnerViewElements(ViewGroup parent, View view) {
        ViewGroup container = view instanceof ViewGroup ? (ViewGroup) view : parent;
        if (linearListAdapter == null) {
            init();
        }
        LayoutInflater inflater = LayoutInflater.from(context);
        if (linearListAdapter.getCount() == 0) {
            if (emptyViewLayoutId > 0) {
                container.addView(inflater.inflate(emptyViewLayoutId, container, false));
            }
            return;
        }
        for (int i = 0; i < linearListAdapter.getCount(); i++) {
            View row = inflater.inflate(getChildLayoutId(), container, false);
            container.addView(setupChildView(i, linearListAdapter.getItem(i), row, container));
        }
    }
}
