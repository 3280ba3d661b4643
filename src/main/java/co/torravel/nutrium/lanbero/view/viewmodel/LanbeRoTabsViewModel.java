/*
 * A view model for the tabs screen, with no members of its own.
 */
package co.torravel.nutrium.lanbero.view.viewmodel;

import co.torravel.nutrium.base.BaseViewModel;

public class LanbeRoTabsViewModel extends BaseViewModel {
}
