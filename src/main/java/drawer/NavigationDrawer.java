package drawer;

import com.mikepenz.materialdrawer.Drawer;

/**
 * A built materialdrawer Drawer with its builder view (builder.itemAdapter), as the dashboard's
 * drawer sync (app/avatardialog ChartObserver kind 0, DrawerItemsConsumer) uses it.
 */
public final class NavigationDrawer {
    public final Drawer drawer;
    public final NavigationDrawerBuilder builder;

    public NavigationDrawer(Drawer drawer) {
        this.drawer = drawer;
        this.builder = new NavigationDrawerBuilder(drawer.getItemAdapter());
    }
}
