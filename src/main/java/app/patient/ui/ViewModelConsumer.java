/*
 * One consumer class serving four view models, chosen by type. Type 0 forwards a loaded Patient to
 * the profile view model. Type 1 hands a NextAppointmentUpdateCoroutine with the widget data to
 * c0.a_2.I. Type 2 loads a ShoppingListItem into the edit view model and its form. Any other type
 * ignores the value and posts an error event to the shopping list view model. A view model or
 * value that does not match its type throws ClassCastException.
 */
package app.patient.ui;

import co.torravel.nutrium.base.BaseViewModel;
import co.torravel.nutrium.patient.Patient;
import co.torravel.nutrium.patient.view.PatientProfileViewModel;
import co.torravel.nutrium.patientdashboardwidget.ui.PatientDashboardWidgetsViewModel;
import co.torravel.nutrium.shoppinglist.view.viewmodel.EditShoppingListItemViewModel;
import co.torravel.nutrium.shoppinglist.view.viewmodel.ShoppingListViewModel;

import app.dao.entity.ShoppingListItem;
import app.dashboard.NextAppointmentUpdateCoroutine;
import app.event.Event;

import vm.WidgetData;

import java.util.Objects;

public final class ViewModelConsumer implements wm.d_2 {
   public final BaseViewModel viewModel;
   public final int type;

   @Override
   public final void accept(Object value) {
      switch(this.type) {
      case 0:
         PatientProfileViewModel profileViewModel = (PatientProfileViewModel)this.viewModel;
         Patient patient = (Patient)value;
         ri.e_2.l(profileViewModel, "this$0");
         ri.e_2.l(patient, "patient");
         profileViewModel.onPatientLoaded(patient);
         return;
      case 1:
         PatientDashboardWidgetsViewModel widgetsViewModel = (PatientDashboardWidgetsViewModel)this.viewModel;
         WidgetData widgetData = (WidgetData)value;
         ri.e_2.l(widgetsViewModel, "this$0");
         c0.a_2.I(b0.p_2.A(widgetsViewModel), null, 0, new NextAppointmentUpdateCoroutine(widgetsViewModel, widgetData, null), 3);
         return;
      case 2:
         EditShoppingListItemViewModel editViewModel = (EditShoppingListItemViewModel)this.viewModel;
         ShoppingListItem item = (ShoppingListItem)value;
         // postValue lets these LiveData updates come from a background thread. Observers see them
         // on the main thread after this method returns.
         editViewModel.item.postValue(item);
         editViewModel.readOnly.postValue(item.isReadOnly());
         EditShoppingListItemViewModel.ItemForm form = editViewModel.form;
         Objects.requireNonNull(form);
         // Every form field is set before the property-change notifications below, so bound views
         // read the new values.
         form.editable = !item.isReadOnly();
         form.name = item.getName();
         form.unit = item.unit;
         form.quantity = item.quantity;
         Integer count = item.count;
         form.count = count;
         // A null count shows empty text, and 3 shows numberFormat's rendering of 3. Quantity
         // follows the same rule.
         form.countText = count == null ? "" : form.numberFormat.format(count);
         Double quantity = form.quantity;
         form.quantityText = quantity != null ? form.numberFormat.format(quantity) : "";
         form.notifyPropertyChanged(24);
         form.notifyPropertyChanged(7);
         form.notifyPropertyChanged(6);
         // True when either amount is present: count 2 with a null quantity gives true.
         editViewModel.hasAmount.postValue(form.count != null || form.quantity != null);
         editViewModel.loading.postValue(Boolean.FALSE);
         // Wrapped in Event so an EventObserver acts on the editable flag only once.
         editViewModel.editableEvent.postValue(new Event<>(!item.isReadOnly()));
         return;
      default:
         ShoppingListViewModel listViewModel = (ShoppingListViewModel)this.viewModel;
         listViewModel.errorEvent.postValue(new Event<>(Boolean.TRUE));
      }
   }

   public ViewModelConsumer(BaseViewModel viewModel, int type) {
      this.type = type;
      this.viewModel = viewModel;
   }
}
