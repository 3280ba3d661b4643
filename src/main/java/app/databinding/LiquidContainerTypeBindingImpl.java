/*
 * Binds one liquid container row. The holder supplies the title and the volume subtitle. A click
 * converts the chosen container type into an amount in the form's unit and posts it to the record
 * screen's view model. Each setter stores its value, marks its own bit in mDirtyFlags and requests
 * a rebind, but executeBindings only reacts to the holder bit and the full-bind bit. The event
 * handler and container type are read only at click time by onItemClick, and the single
 * ClickListener is attached to the root layout on a full bind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import co.torravel.ikarian.R;
import co.torravel.nutrium.enums.LiquidContainerType;
import co.torravel.nutrium.enums.UnitOfMeasurement;
import co.torravel.nutrium.waterintakelog.view.WaterIntakeLogAdapter;
import co.torravel.nutrium.waterintakelog.view.RecordWaterIntakeActivity;
import co.torravel.nutrium.waterintakelog.view.RecordWaterIntakeViewModel;

import java.util.Locale;

import adapters.TextBindingAdapter;
import app.event.Event;
import view.listeners.ClickListener;

public final class LiquidContainerTypeBindingImpl extends LiquidContainerTypeBinding implements ClickListener.Callback {

    //region ViewBinding
    public static final SparseIntArray sViewsWithIds;

    static {
        // Only the icon is found by id, into slot 3; slots 0 to 2 come from the layout's binding
        // tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.item_liquid_container_type_content_iv_container, 3);
    }

    /**
     * Bits: 0x1 container type, 0x2 event handler, 0x4 holder, 0x8 full bind.
     */
    public long mDirtyFlags = -1L;

    public LiquidContainerTypeBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private LiquidContainerTypeBindingImpl(DataBindingComponent bindingComponent,
                                           View root,
                                           Object[] bindings) {
        super(bindingComponent, root
                , (AppCompatImageView) bindings[3]
                , (TextView) bindings[1]
                , (TextView) bindings[2]
                , (ConstraintLayout) bindings[0]);
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        this.rootLayout.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Index 1 is passed in, but onItemClick ignores it because the row has one click target.
        clickCallback = new ClickListener(this, 1);
        invalidateAll();
    }

    public final ClickListener clickCallback;
    //endregion

    //region ImplParameters
    @Override
    public final void setEventHandler(WaterIntakeLogAdapter.WaterIntakeListener eventHandler) {
        this.eventHandler = eventHandler;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    public final void setContainerType(LiquidContainerType containerType) {
        this.containerType = containerType;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    public final void setHolder(WaterIntakeLogAdapter.LiquidContainerViewHolder holder) {
        this.holder = holder;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }
    //endregion

    @Override
    public final void onItemClick(int index) {
        // Both values are read at the moment of the click, so the latest setter calls apply even
        // if no rebind has run since.
        LiquidContainerType containerTypeGenerated = this.containerType;
        WaterIntakeLogAdapter.WaterIntakeListener eventHandlerGenerated = this.eventHandler;
        boolean eventHandlerJavaLangObjectNull = (eventHandlerGenerated) != (null);
        if (eventHandlerJavaLangObjectNull) {
            // The handler must be a RecordWaterIntakeActivity; any other WaterIntakeListener makes
            // this cast throw.
            final RecordWaterIntakeActivity callFromEventHandlerVar = ((RecordWaterIntakeActivity) (eventHandlerGenerated));
            RecordWaterIntakeViewModel recordWaterIntakeViewModel = callFromEventHandlerVar.viewModel;
            // Locking the view model keeps the unit read and the post together, relative to other
            // code that locks the same object.
            synchronized (recordWaterIntakeViewModel) {
                UnitOfMeasurement measurement = recordWaterIntakeViewModel.form.unitOfMeasurement;
                boolean containerTypePwjCommonEnumLiquidContainerTypeNull = (measurement) != (null);
                // Nothing is posted while the form has no unit. Math.round returns a long that is
                // narrowed to int; for example, a converted 8.45 becomes 8 and 8.5 becomes 9.
                if (containerTypePwjCommonEnumLiquidContainerTypeNull) {
                    // postValue hands the Event to the main thread, and if several posts happen
                    // before it runs, only the last is delivered.
                    recordWaterIntakeViewModel.quantityData.postValue(new Event<>(
                            (int) Math.round(UnitOfMeasurement.MILLILITER.convertTo(containerTypeGenerated.volumeMl, measurement))
                    ));
                }
            }
        }
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        String titleViewTitleText = null;
        String subtitleViewSubtitleText = null;
        WaterIntakeLogAdapter.LiquidContainerViewHolder holder = this.holder;
        // 0xc is the holder bit plus the full-bind bit; changing only the container type or the
        // handler leaves the texts as they were.
        if ((0xcL & dirtyFlags) != 0L) {
            if (holder != null) {
                int ordinal = holder.containerType.ordinal();
                // ordinal 1 is a glass, 2 and 3 are bottles, the others get an empty title
                titleViewTitleText = ordinal != 1
                        ? ordinal != 2 && ordinal != 3 ? ""
                        : holder.itemView.getContext().getString(R.string.enum_liquid_container_type_one_bottle)
                        : holder.itemView.getContext().getString(R.string.enum_liquid_container_type_one_glass);
                // The unit is read through the holder's this$0 field; while it is null, the
                // subtitle text stays null.
                UnitOfMeasurement unitOfMeasurement = holder.this$0.unitOfMeasurement;
                if (unitOfMeasurement != null) {
                    int volume = (int) Math.round(UnitOfMeasurement.MILLILITER.convertTo(holder.containerType.volumeMl, unitOfMeasurement));
                    // Example: a rounded volume of 250 and a symbol of ml give (250 ml).
                    // Locale.getDefault decides which digits are used.
                    subtitleViewSubtitleText = String.format(Locale.getDefault(), "(%d %s)",
                            Integer.valueOf(volume), holder.this$0.unitOfMeasurement.getSymbol());
                }
            }
        }
        if ((0xcL & dirtyFlags) != 0L) {
            TextBindingAdapter.setText(this.titleView, titleViewTitleText);
            TextBindingAdapter.setText(this.subtitleView, subtitleViewSubtitleText);
        }
        // The listener is attached on a full bind only. It reads the current fields when fired, so
        // later setter calls need no reattachment.
        if ((0x8L & dirtyFlags) != 0L) {
            this.rootLayout.setOnClickListener(this.clickCallback);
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
            mDirtyFlags = 0x8L;
        }
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so a field change never causes a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Ids 22, 9 and 37 match the notifyPropertyChanged ids used by the three setters; any
        // other id returns false.
        if (22 == variableId) {
            setEventHandler((WaterIntakeLogAdapter.WaterIntakeListener) variable);
        }
        else if (9 == variableId) {
            setContainerType((LiquidContainerType) variable);
        }
        else if (37 == variableId) {
            setHolder((WaterIntakeLogAdapter.LiquidContainerViewHolder) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
