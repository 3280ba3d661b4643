package itemadapter;

import com.mikepenz.fastadapter.IItemList;
import com.mikepenz.fastadapter.adapters.ModelAdapter;
import com.mikepenz.materialdrawer.model.interfaces.IDrawerItem;

import draweritems.DrawerItem;

import java.util.ArrayList;
import java.util.List;

/**
 * The drawer's item list (materialdrawer's item adapter): its entries, the list to clear, the
 * count of rows placed before it (by its order) and adding an entry at the end.
 */
public final class DrawerItemAdapter {
    /** Rows of the adapters placed before this one. */
    public final class Host {
        public int getItemCountBefore(int order) {
            return source.getFastAdapter().getPreItemCountByOrder(order);
        }
    }

    public final ModelAdapter<IDrawerItem, IDrawerItem> source;
    public final IItemList<IDrawerItem> itemList;
    public final Host adapter = new Host();
    public final int order;

    public DrawerItemAdapter(ModelAdapter<IDrawerItem, IDrawerItem> source) {
        this.source = source;
        this.itemList = source.getItemList();
        this.order = source.getOrder();
    }

    /** The current entries, in drawer order. */
    public List<DrawerItem> getAdapterItems() {
        List<DrawerItem> items = new ArrayList<>();
        for (IDrawerItem item : source.getAdapterItems()) {
            items.add(new DrawerItem(item));
        }
        return items;
    }

    public void add(DrawerItem item) {
        source.add(item.item);
    }
}
