package draweritems;

import com.mikepenz.materialdrawer.model.interfaces.IDrawerItem;

/**
 * One entry of the navigation drawer, as the dashboard's drawer sync compares and adds them: the
 * materialdrawer item and its identifier.
 */
public final class DrawerItem {
    public final IDrawerItem item;

    public DrawerItem(IDrawerItem item) {
        this.item = item;
    }

    public long getIdentifier() {
        return item.getIdentifier();
    }

    /** True when this entry has the given identifier. */
    public boolean hasIdentifier(long identifier) {
        return item.getIdentifier() == identifier;
    }
}
