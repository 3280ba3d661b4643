package drawer;

import com.mikepenz.fastadapter.adapters.ModelAdapter;
import com.mikepenz.materialdrawer.model.interfaces.IDrawerItem;

import itemadapter.DrawerItemAdapter;

/**
 * What the dashboard's drawer sync reads of a built drawer: its item adapter.
 */
public final class NavigationDrawerBuilder {
    public final DrawerItemAdapter itemAdapter;

    public NavigationDrawerBuilder(ModelAdapter<IDrawerItem, IDrawerItem> itemAdapter) {
        this.itemAdapter = new DrawerItemAdapter(itemAdapter);
    }
}
