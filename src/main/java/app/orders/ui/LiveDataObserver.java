/*
 * One observer class serves four LiveData streams, with kind choosing the handler and target the
 * object it acts on. Kind 0 marks or clears the address field error, 1 reacts to session expiry, 2
 * toggles the save button's progress, and any other kind clears a shopping list's progress flag.
 */
package app.orders.ui;

import androidx.lifecycle.Observer;

import co.torravel.nutrium.lanbero.view.LanbeRoAddressFragment;
import co.torravel.nutrium.session.view.SessionActivity;
import co.torravel.nutrium.shoppinglist.view.EditShoppingListItemFragment;
import co.torravel.nutrium.shoppinglist.view.viewmodel.ShoppingListViewModel;

public final class LiveDataObserver implements Observer {
  public final int kind;

  public final Object target;

  public LiveDataObserver(Object target, int kind) {
    this.kind = kind;
    this.target = target;
  }

  @Override public void onChanged(Object t) {
    // target must be of the type its kind expects, or the cast throws ClassCastException. Kinds
    // other than 0 unbox t, so it must be a non-null Boolean.
    switch (kind) {
      case 0 :
        LanbeRoAddressFragment fragment = (LanbeRoAddressFragment) target;
        Boolean control = (Boolean) t;
        fragment.setFieldError(control, fragment.binding.addressInputLayout);
        break;
      case 1 :
        SessionActivity sessionActivity = (SessionActivity) target;
        if ((Boolean) t) {
          sessionActivity.onSessionExpired();
        }
        break;
      case 2 :
        EditShoppingListItemFragment editShoppingListItemFragment = (EditShoppingListItemFragment) target;
        if ((Boolean) t) {
          editShoppingListItemFragment.binding.saveButton.showProgress();
        } else {
          editShoppingListItemFragment.binding.saveButton.hideProgress();
        }
        break;
      default :
        ShoppingListViewModel shoppingListViewModel = (ShoppingListViewModel) target;
        if ((Boolean) t) {
          shoppingListViewModel.progressVisible.postValue(Boolean.FALSE);
        }
        break;
    }
  }
}
