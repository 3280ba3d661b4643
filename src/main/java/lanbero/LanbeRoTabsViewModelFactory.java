/*
 * Dependency-free Dagger factory returning a fresh LanbeRoTabsViewModel per get(), shared as one
 * instance through the nested holder class.
 */
package lanbero;

import co.torravel.nutrium.lanbero.view.viewmodel.LanbeRoTabsViewModel;

public final class LanbeRoTabsViewModelFactory implements dagger.internal.Factory {

    public static final class TabsFactoryHolder {
        public static final LanbeRoTabsViewModelFactory INSTANCE = new LanbeRoTabsViewModelFactory();
    }

    @Override
    public final Object get() {
        return new LanbeRoTabsViewModel();
    }
}
