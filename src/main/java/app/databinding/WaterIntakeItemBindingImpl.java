/*
 * Binds one water intake log row. setViewModel stores the row's view holder, sets bit 0x1 and
 * requests a rebind. executeBindings then turns the holder's log into a quantity title in the
 * holder's unit and a time-of-day description. A click on the card reads the holder at that moment
 * and posts the log's id, wrapped in an Event, to the owning activity's view model. The click
 * listener is attached only when invalidateAll has set the full-bind bit 0x2.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;

import co.torravel.ikarian.R;
import co.torravel.nutrium.enums.UnitOfMeasurement;
import co.torravel.nutrium.waterintake.view.WaterIntakeActivity;

import com.google.android.material.card.MaterialCardView;
import com.mikepenz.iconics.view.IconicsImageView;

import java.util.Locale;

import adapters.TextBindingAdapter;
import app.event.Event;
import waterintake.ui.WaterIntakeLogAdapter;
import view.listeners.ClickListener;
import utility.DateTimeUtils;

public final class WaterIntakeItemBindingImpl extends AbstractIconTextBinding implements ClickListener.Callback {

    //region ViewBinding
    public static final SparseIntArray sViewsWithIds;
    /**
     * Bits: 0x1 holder set, 0x2 full bind. The constructor's invalidateAll replaces the -1 start
     * value with 0x2.
     */
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 3 to 5 are found by id. Slot 5 is passed to the base class as the icon view, while
        // slots 3 and 4 are not kept.
        sViewsWithIds.put(R.id.field_water_intake_iiv_thumbnail, 3);
        sViewsWithIds.put(R.id.field_water_intake_iiv_clock, 4);
        sViewsWithIds.put(R.id.field_water_intake_tv_view_options, 5);
    }


    public WaterIntakeItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private WaterIntakeItemBindingImpl(DataBindingComponent bindingComponent,
                                       View root,
                                       Object[] bindings) {
        super(bindingComponent, root
                , (AppCompatTextView) bindings[1]
                , (TextView) bindings[2]
                , (IconicsImageView) bindings[5]);
        this.titleView.setTag(null);
        this.descriptionView.setTag(null);
        // The card is root slot 0 and is held in this class because the click listener is attached
        // to it.
        this.cardView = (MaterialCardView) bindings[0];
        this.cardView.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // onItemClick ignores index 1, since it handles only the single card click.
        clickCallback = new ClickListener(this, 1);
        invalidateAll();
    }
    //endregion

    //region ImplParameters
    public final MaterialCardView cardView;
    public final ClickListener clickCallback;


    @Override
    public final void setViewModel(WaterIntakeLogAdapter.WaterIntakeViewHolder viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Id 37 is the same id setVariable maps to this setter.
        notifyPropertyChanged(37);
        super.requestRebind();
    }

    //endregion

    //region CallbackHandler
    @Override
    public final void onItemClick(int intGenerated) {
        // Read at click time, so a click after setViewModel(null) posts nothing.
        WaterIntakeLogAdapter.WaterIntakeViewHolder viewModelGenerated = this.mViewModel;
        boolean viewModelJavaLangObjectNull = false;


        viewModelJavaLangObjectNull = (viewModelGenerated) != (null);
        if (viewModelJavaLangObjectNull) {


            // The listener reached through the holder's this$0 field must be a
            // WaterIntakeActivity; any other listener makes this cast throw ClassCastException.
            final WaterIntakeActivity callFromActivity = (WaterIntakeActivity) (viewModelGenerated.this$0.listener);

            // postValue delivers on the main thread and keeps only the last value if several are
            // posted before it runs.
            callFromActivity.viewModel.logClickEvent.postValue(new Event<>(
                    viewModelGenerated.log.id
            ));
        }
    }
    //endregion

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        String titleViewTotalText = null;
        WaterIntakeLogAdapter.WaterIntakeViewHolder viewModel = this.mViewModel;
        String descriptionViewTimeText = null;
        // 0x3 covers a new holder and a full bind; with a null holder both texts are set to null.
        if ((0x3L & dirtyFlags) != 0L) {
            if (viewModel != null) {
                // The log date is converted to a date-time and only its local time is formatted,
                // so the day itself is not shown.
                descriptionViewTimeText = DateTimeUtils.formatTime(
                        DateTimeUtils.toDateTime(viewModel.log.date).toLocalTime());
                double quantity = UnitOfMeasurement.MILLILITER.convertTo(viewModel.log.quantityInMilliliters, viewModel.unitOfMeasurement);
                // Math.round rounds to the nearest whole number, with halves going up. For
                // example, a converted 330.6 shows as 331 followed by the unit's symbol, formatted
                // with the default locale.
                titleViewTotalText = String.format(Locale.getDefault(), "%d %s",
                        Long.valueOf(Math.round(quantity)), viewModel.unitOfMeasurement.getSymbol());
            }
        }
        if ((0x3L & dirtyFlags) != 0L) {
            TextBindingAdapter.setText(this.titleView, titleViewTotalText);
            TextBindingAdapter.setText(this.descriptionView, descriptionViewTimeText);
        }

        // Only a full bind attaches the listener. Later holder changes need no reattachment,
        // because the callback reads the current holder.
        if ((0x2L & dirtyFlags) != 0L) {
            this.cardView.setOnClickListener(this.clickCallback);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked here, so the result is false for every input.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Id 37 is the only variable this layout accepts; any other id returns false.
        if (37 == variableId) {
            setViewModel((WaterIntakeLogAdapter.WaterIntakeViewHolder) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
