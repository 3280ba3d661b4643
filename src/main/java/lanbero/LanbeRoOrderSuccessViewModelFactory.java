/*
 * Dagger factory that builds a new LanbeRoOrderSuccessViewModel on each get(); it needs no
 * dependencies, so one shared instance lives in the nested holder.
 */
package lanbero;

import co.torravel.nutrium.lanbero.view.viewmodel.LanbeRoOrderSuccessViewModel;

public final class LanbeRoOrderSuccessViewModelFactory implements dagger.internal.Factory {

    public static final class OrderSuccessFactoryHolder {
        public static final LanbeRoOrderSuccessViewModelFactory INSTANCE = new LanbeRoOrderSuccessViewModelFactory();
    }

    @Override
    public final Object get() {
        return new LanbeRoOrderSuccessViewModel();
    }
}
