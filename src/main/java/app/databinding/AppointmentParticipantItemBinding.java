/*
 * Shows a relative-day label for a separator row of the professional appointments paging list.
 * setItem stores the view holder and marks it dirty. The framework later runs executeBindings,
 * which looks up the holder's current row in its adapter, formats that row's date with the holder
 * view's context and writes the result into the title. Dirty bits are read and written under the
 * binding's lock, and the views are touched only in executeBindings.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import adapters.TextBindingAdapter;

import co.torravel.nutrium.professionalappointment.view.ProfessionalAppointmentItem;
import co.torravel.nutrium.professionalappointment.view.ProfessionalAppointmentsAdapter;
import co.torravel.nutrium.professionalappointment.view.ProfessionalAppointmentsPagingAdapter;

import java.util.Objects;

import utility.DateTimeUtils;

public final class AppointmentParticipantItemBinding extends ProfessionalAppointmentSeparatorBinding {
  /**
   * Bit 0x1 means the item changed and 0x2 means everything must rebind. The starting value -1
   * keeps every bit set until the constructor's invalidateAll replaces it with 0x2.
   */
  public long dirtyFlags = -1L;

  public AppointmentParticipantItemBinding(final DataBindingComponent bindingComponent,
      final View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, null));
  }

  private AppointmentParticipantItemBinding(final DataBindingComponent bindingComponent,
      final View root, final Object[] bindings) {
    super(bindingComponent, root, ((androidx.appcompat.widget.AppCompatTextView) bindings[1]) );
    this.titleText.setTag(null);
    ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    // Queues the first bind so the title is filled even before an item is set; with no item the
    // title is set to null.
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
      dirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Taking and clearing the bits in one locked step means a setItem that arrives mid-bind sets
      // fresh bits and schedules another pass instead of being lost.
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    java.lang.String itemDateText = null;
    ProfessionalAppointmentsPagingAdapter.ProfessionalAppointmentViewHolder item3 = this.item;

    // Mask 0x3 matches either an item change or a full rebind. For example, after setItem alone
    // the bits are 0x1, and 0x1 & 0x3 is nonzero.
    if ((dirtyFlags & 0x3L) != 0 && item3 != null) {
      // read item.adapter.getItem(item.getBindingAdapterPosition())
      ProfessionalAppointmentItem.SeparatorItem appointmentItem = (ProfessionalAppointmentItem.SeparatorItem) item3.adapter.peek(
          item3.getBindingAdapterPosition());
      // The holder must sit on a loaded separator row: an empty slot fails here, and any other row
      // type fails the cast above.
      Objects.requireNonNull(appointmentItem);
      // read utility.DateTimeUtils.formatRelativeDay(appointment date, item.itemView.getContext())
      itemDateText = DateTimeUtils.formatRelativeDay(appointmentItem.date, item3.itemView.getContext());
    }
    // batch finished
    if ((dirtyFlags & 0x3L) != 0) {
      // api target 1

      TextBindingAdapter.setText(this.titleText, itemDateText);
    }
  }

  @Override
  public final void setItem(ProfessionalAppointmentsPagingAdapter.ProfessionalAppointmentViewHolder Item) {
    this.item = Item;
    synchronized(this) {
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(37);
    requestRebind();
  }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (37 == variableId) {
            setItem((ProfessionalAppointmentsPagingAdapter.ProfessionalAppointmentViewHolder) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
