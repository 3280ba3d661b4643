/*
 * RxJava consumer with two roles chosen by kind: passing a Boolean result into a MutableLiveData,
 * or handling an error for NewShoppingListViewModel. The target's required type depends on kind,
 * so a mismatched pair throws ClassCastException on accept.
 */
package lanbero;

import androidx.lifecycle.MutableLiveData;

import app.callback.NumericHelper;

import co.torravel.nutrium.shoppinglist.view.viewmodel.NewShoppingListViewModel;

public final class ShoppingListConsumer implements io.reactivex.rxjava3.functions.Consumer {
    // 0 posts the value to a LiveData target, anything else reports an error to the view model
    public final int kind;
    public final Object target;

    @Override
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0:
                ((MutableLiveData) this.target).postValue((Boolean) obj);
                break;
            default:
                NewShoppingListViewModel viewModel = (NewShoppingListViewModel) this.target;
                Throwable it = (Throwable) obj;
                // The loading indicator is hidden before the error is posted to errorEvent.
                viewModel.hideLoading();
                NumericHelper.postError(it, viewModel.errorEvent);
                break;
        }
    }

    /**
     * Arguments come as target first, kind second, the reverse of the field order.
     */
    public ShoppingListConsumer(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }
}
