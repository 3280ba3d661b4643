/*
 * Adds each drawer item it receives to the wrapped drawer's builder item adapter, in the order the
 * items arrive. ChartObserver uses it to refill the drawer after clearing it.
 */
package app.avatardialog;

import drawer.NavigationDrawer;

import draweritems.DrawerItem;

import java.util.function.Consumer;

public final class DrawerItemsConsumer implements Consumer<DrawerItem> {

    public final NavigationDrawer drawer;

    public DrawerItemsConsumer(final NavigationDrawer drawer) {
        this.drawer = drawer;
    }

    @Override
    public final void accept(final DrawerItem one) {
        drawer.builder.itemAdapter.add(one);
    }
}
