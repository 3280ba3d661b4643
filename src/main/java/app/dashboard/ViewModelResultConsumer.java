/*
 * Consumer shared by several view models, where kind selects both the view model cast and the
 * meaning of the received item. Kinds 0, 1, 2 and the default branch treat the item as a Throwable
 * and route it to that view model's error handling. Kind 3 treats it as a loaded
 * BrandOrderWithItems and fills the checkout view model's fields and LiveData streams from it.
 */
package app.dashboard;

import co.torravel.nutrium.base.BaseViewModel;
import co.torravel.nutrium.patientdashboardwidget.ui.PatientDashboardWidgetsViewModel;
import co.torravel.nutrium.physicalactivity.view.viewmodel.PhysicalActivityRecordViewModel;
import co.torravel.nutrium.lanbero.view.viewmodel.LanbeRoAddressViewModel;
import co.torravel.nutrium.lanbero.view.viewmodel.LanbeRoCheckoutViewModel;
import co.torravel.nutrium.shoppinglist.view.viewmodel.NewShoppingListViewModel;

import app.order.BrandOrderWithItems;
import checkoutitems.CheckoutItemMapper;
import errors.ErrorPublisher;
import app.event.Event;
import formatting.PriceFormatter;
import orderitems.ItemsFlatMapper;
import io.reactivex.rxjava3.functions.Consumer;

import java.util.stream.Collectors;

import java.util.List;

public final class ViewModelResultConsumer implements Consumer {
    public final int kind;
    public final BaseViewModel viewModel;

    @Override
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0:
                ((PatientDashboardWidgetsViewModel) this.viewModel).handleError((Throwable) obj);
                return;
            case 1:
                PhysicalActivityRecordViewModel.onError((PhysicalActivityRecordViewModel) this.viewModel, (Throwable) obj);
                return;
            case 2:
                {
                    LanbeRoAddressViewModel addressViewModel = (LanbeRoAddressViewModel) this.viewModel;
                    // The address view model gets the error through its errorLiveData rather than
                    // through a handler method.
                    ErrorPublisher.publish((Throwable) obj, addressViewModel.errorLiveData);
                    return;
                }
            case 3:
                {
                    LanbeRoCheckoutViewModel checkoutViewModel = (LanbeRoCheckoutViewModel) this.viewModel;
                    BrandOrderWithItems order = (BrandOrderWithItems) obj;
                    // The fields are assigned before any postValue below, so observers woken by
                    // those posts see them already set.
                    checkoutViewModel.orderId = order.id;
                    checkoutViewModel.orderTitle = androidx.lifecycle.q0_2.j(order.name, order.description);
                    // Each order item is expanded by ItemsFlatMapper into a stream and every
                    // result mapped by CheckoutItemMapper into one flat list; e.g. two items
                    // expanding to 2 and 3 entries yield 5 checkout entries.
                    List list = (List) order.getItems().stream().flatMap(ItemsFlatMapper.INSTANCE)
                            .map(CheckoutItemMapper.INSTANCE).collect(Collectors.toList());
                    checkoutViewModel.order = order;
                    // postValue may be called from a background thread and delivers on the main
                    // thread; if several values are posted to one LiveData before dispatch, only
                    // the latest reaches observers.
                    checkoutViewModel.itemsLiveData.postValue(new Event<>(list));
                    checkoutViewModel.deliveryLiveData.postValue(new Event<>(order.getDelivery()));
                    checkoutViewModel.paymentLiveData.postValue(new Event<>(order.getPayment()));
                    // Subtotal, shipping and total are all formatted with the order's single
                    // currency.
                    checkoutViewModel.subtotalLiveData.postValue(new Event<>(PriceFormatter.format(order.subtotal, order.currency)));
                    checkoutViewModel.shippingCostLiveData.postValue(new Event<>(PriceFormatter.format(order.shippingCost, order.currency)));
                    checkoutViewModel.totalLiveData.postValue(new Event<>(PriceFormatter.format(order.total, order.currency)));
                    checkoutViewModel.orderTitle = androidx.lifecycle.q0_2.j(order.name, order.description);
                    // Loading is switched off only after every result stream has been posted.
                    checkoutViewModel.loadingLiveData.postValue(new Event<>(Boolean.FALSE));
                    return;
                }
            default:
                {
                    NewShoppingListViewModel shoppingListViewModel = (NewShoppingListViewModel) this.viewModel;
                    Throwable error = (Throwable) obj;
                    // Loading is hidden before the error is published.
                    shoppingListViewModel.hideLoading();
                    ErrorPublisher.publish(error, shoppingListViewModel.errorLiveData);
                    return;
                }
        }
    }

    public ViewModelResultConsumer(BaseViewModel baseViewModel, int i10) {
        this.kind = i10;
        this.viewModel = baseViewModel;
    }
}
