/*
 * Fills a card from a message view holder's measurement summary. It shows an icon chosen by
 * whether the holder is a professional, and an avatar image only when the measurement has an
 * archived date. The title shows the long localized date, the subtitle the unit label and the time
 * text the formatted progress value. Only setItem and invalidateAll mark the binding dirty, since
 * no observed fields are registered, and executeBindings rebuilds every view in one pass.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import adapters.MessageAdapter;

import androidx.appcompat.content.res.AppCompatResources;

import adapters.TextBindingAdapter;

import co.torravel.ikarian.R;
import co.torravel.nutrium.enums.UnitOfMeasurement;

import formatting.NumberFormatUtils;

import java.time.format.FormatStyle;

import measurement.MeasurementSummary;

import utility.DateTimeUtils;

public final class ProfileCardBinding extends AppointmentItemBinding {
  /**
   * Bits: 0x1 item replaced, 0x2 full rebind; mask 0x3 in executeBindings matches either.
   */
  public long dirtyFlags = -1L;

  public ProfileCardBinding(final DataBindingComponent bindingComponent, final View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, null));
  }

  private ProfileCardBinding(final DataBindingComponent bindingComponent, final View root,
      final Object[] bindings) {
    super(bindingComponent, root, ((androidx.appcompat.widget.AppCompatImageView) bindings[1]), ((com.google.android.material.imageview.ShapeableImageView) bindings[2]), ((androidx.appcompat.widget.AppCompatTextView) bindings[5]), ((androidx.appcompat.widget.AppCompatTextView) bindings[4]), ((androidx.appcompat.widget.AppCompatTextView) bindings[3]) );
    this.iconImage.setTag(null);
    this.avatarImage.setTag(null);
    this.titleText.setTag(null);
    this.subtitleText.setTag(null);
    this.timeText.setTag(null);
    ((com.google.android.material.card.MaterialCardView) bindings[0]).setTag(null);
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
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
      dirtyFlags = this.dirtyFlags;
      // Flags are snapshotted and cleared under the lock, so a setItem that arrives during binding
      // schedules another pass.
      this.dirtyFlags = 0;
    }
    MessageAdapter.MessageViewHolder item1 = this.mItem;
    int itemSummaryMeasurementImageUrlNullViewVISIBLEViewGONE = 0;
    java.lang.Boolean itemIsProfessional1 = null;
    Drawable iconDrawable = null;
    java.lang.String formattedValue;
    java.lang.String formattedDate;
    java.lang.String unitLabel;

    if ((dirtyFlags & 0x3L) != 0) {
      boolean hasMeasurementImage;
      // When a holder is present, its item and that item's measurement must be non-null, because
      // they are dereferenced without checks.
      if (item1 != null) {
        // read item.isProfessional()
        itemIsProfessional1 = item1.isProfessional();
        // read item.summary
        MeasurementSummary itemSummary = item1.item;
        formattedValue = NumberFormatUtils.formatValue(itemSummary.progress, itemSummary.unit);
        formattedDate = DateTimeUtils.formatLocalizedDate(FormatStyle.LONG, item1.item.date);
        UnitOfMeasurement itemSummaryUnit = item1.item.unit;
        // no label for a missing unit or for feet
        unitLabel = itemSummaryUnit != null && itemSummaryUnit != UnitOfMeasurement.FOOT ? itemSummaryUnit.getLabel() : "";
        // The avatar is shown exactly when the measurement's archivedDate is non-null.
        hasMeasurementImage = item1.item.measurement.archivedDate != null;
      }
      else {
        formattedValue = null;
        formattedDate = null;
        unitLabel = null;
        // Without a holder, every text is null, the avatar is hidden and the flag below unboxes to
        // false, which gives the user icon.
        hasMeasurementImage = false;
      }
      if (hasMeasurementImage) {
          // Bits 0x4 to 0x20 set in this method only change the local copy and are not read
          // afterward.
          dirtyFlags |= 0x20L;
      }
      else {
          dirtyFlags |= 0x10L;
      }
      boolean itemIsProfessional = ViewDataBinding.safeUnbox(itemIsProfessional1);
      if (!hasMeasurementImage) {
        // GONE (8) hides the avatar and frees its space; otherwise it stays VISIBLE (0).
        itemSummaryMeasurementImageUrlNullViewVISIBLEViewGONE = 8;
      }
      if ((dirtyFlags & 0x3L) != 0) {
        if(itemIsProfessional) {
                dirtyFlags |= 0x8L;
            }
            else {
                dirtyFlags |= 0x4L;
            }
      }
      // AppCompatResources loads the drawable from the icon view's context. True picks the
      // professional icon; false or null picks the solid user icon.
      iconDrawable = AppCompatResources.getDrawable(this.iconImage.getContext(), (itemIsProfessional) ? (R.drawable.ic_fa_professional) : (R.drawable.ic_fa_solid_user));
    }
    else {
      formattedValue = null;
      formattedDate = null;
      unitLabel = null;
    }
    if ((dirtyFlags & 0x3L) != 0) {
      // api target 1

      this.iconImage.setImageDrawable(iconDrawable);
      this.avatarImage.setVisibility(itemSummaryMeasurementImageUrlNullViewVISIBLEViewGONE);
      TextBindingAdapter.setText(this.titleText, formattedDate);
      TextBindingAdapter.setText(this.subtitleText, unitLabel);
      TextBindingAdapter.setText(this.timeText, formattedValue);
    }
  }

  @Override
  public final void setItem(MessageAdapter.MessageViewHolder Item) {
    // The item is stored before the lock is taken, and notifyPropertyChanged(37) reports the
    // change under the same id that setVariable accepts.
    this.mItem = Item;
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
            setItem((MessageAdapter.MessageViewHolder) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
