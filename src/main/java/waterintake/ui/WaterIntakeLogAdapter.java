/*
 * Pages water intake logs into rows whose holder doubles as the binding's view model. Each bind
 * copies the item's log and unit into the holder, wires a popup options menu to the icon and
 * rebinds at once. Choosing edit posts the log id to the host activity's view model. Choosing
 * remove subscribes to the navigator repository's deletion of the log and keeps the observer in
 * the view model's disposables. Rows count as one item when any of three ids match, and as
 * unchanged when date, quantity and unit match.
 */
package waterintake.ui;

import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupMenu;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.appointment.ui.ViewModelConsumer;
import app.databinding.AbstractIconTextBinding;
import app.meal.label.ChainedFunction;
import app.physicalactivity.data.LogCursorMapper;

import co.torravel.ikarian.R;
import co.torravel.nutrium.enums.UnitOfMeasurement;
import co.torravel.nutrium.waterintake.view.WaterIntakeActivity;
import co.torravel.nutrium.waterintake.view.WaterIntakeViewModel;

import io.reactivex.rxjava3.exceptions.Exceptions;

import entity.WaterIntakeLogEntity;

import errors.ExceptionUtils;

import app.event.Event;

import io.reactivex.rxjava3.functions.Consumer;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

import java.util.Objects;

import observers.ConsumerObserver;

import operators.ObservedSingle;
import operators.TransformedSingle;

import paging.PagedAdapter;

import io.reactivex.rxjava3.core.Single;

import navigation.WaterIntakeNavigator;

public final class WaterIntakeLogAdapter extends PagedAdapter<WaterIntakeItem, RecyclerView.ViewHolder> {

    /**
     * The menu handler casts this to WaterIntakeActivity, so any other WaterIntakeHost fails with
     * ClassCastException once edit or remove is chosen.
     */
    public final WaterIntakeHost host;
    /** The host under the name the row binding reads it (the same object). */
    public final WaterIntakeHost listener;

    public WaterIntakeLogAdapter(final WaterIntakeHost host) {
        // diffCallback is static, so it is already initialised when super receives it.
        super(WaterIntakeLogAdapter.diffCallback);
        this.host = host;
        this.listener = host;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        WaterIntakeViewHolder holder = (WaterIntakeViewHolder)viewHolder;
        final WaterIntakeItem item = (WaterIntakeItem)this.getItemAt(position);
        if(item != null) {
            final WaterIntakeLogEntity log = item.log;
            UnitOfMeasurement unit = item.unit;
            holder.log = log;
            holder.unit = unit;
            holder.unitOfMeasurement = unit;
            // Each bind builds a fresh menu and listeners, so a recycled row's icon acts only on
            // its current log.
            PopupMenu optionsMenu = new PopupMenu(holder.itemView.getContext(), holder.binding.iconView);
            optionsMenu.getMenuInflater().inflate(R.menu.menu_record_options, optionsMenu.getMenu());
            optionsMenu.setOnMenuItemClickListener(new MenuItemClickListener(log));
            holder.binding.iconView.setOnClickListener(new MenuOpenListener(optionsMenu));
            // executePendingBindings applies the values now rather than on the next frame, so a
            // recycled row does not briefly show its old log.
            holder.binding.setViewModel(holder);
            holder.binding.executePendingBindings();
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new WaterIntakeViewHolder(AbstractIconTextBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    public static final DiffUtil.ItemCallback<WaterIntakeItem> diffCallback = new DiffUtil.ItemCallback<WaterIntakeItem>() {
        @Override
        public final boolean areContentsTheSame(final WaterIntakeItem log1, final WaterIntakeItem log2) {
            // DiffUtil asks this only for pairs already judged the same item; any change in date,
            // quantity or unit rebinds the row.
            return log1.log.date.equals(log2.log.date) &&
                    log1.log.quantityInMilliliters == log2.log.quantityInMilliliters &&
                    log1.unit.equals(log2.unit);
        }
        // Example: left id null and both remoteIds "r7": the second test matches, so both count as
        // one item whatever the right-hand id is.
        @Override
        public final boolean areItemsTheSame(final WaterIntakeItem log1, final WaterIntakeItem log2) {
            // Either id can be null. A null on the left means no match, so two null ids are
            // never treated as equal.
            return (log1.log.id != null && log1.log.id.equals(log2.log.id)) ||
                    (log1.log.remoteId != null && log1.log.remoteId.equals(log2.log.remoteId)) ||
                    (log1.log.uuid != null && log1.log.uuid.equals(log2.log.uuid));
        }
    };

    public static final class MenuOpenListener implements View.OnClickListener {

        public final PopupMenu menu;

        public MenuOpenListener(final PopupMenu menu) {
            this.menu = menu;
        }

        @Override
        public final void onClick(View v) {
            this.menu.show();
        }

    }

    public final class MenuItemClickListener implements PopupMenu.OnMenuItemClickListener {
        public WaterIntakeLogEntity log;

        public MenuItemClickListener(final WaterIntakeLogEntity log) {
            this.log = log;
        }

        @Override
        public final boolean onMenuItemClick(MenuItem menuItem) {
            int itemId = menuItem.getItemId();
            // Edit only posts the log's local id, wrapped in an Event; nothing is changed here.
            if(itemId == R.id.menu_record_options_i_edit) {
                ((WaterIntakeActivity)WaterIntakeLogAdapter.this.host).viewModel.editLogEvent.postValue(new Event<>(this.log.id));
            } else if(itemId == R.id.menu_record_options_i_remove) {
                // Deletes the log and subscribes the view model to the result.
                WaterIntakeViewModel model = ((WaterIntakeActivity)WaterIntakeLogAdapter.this.host).viewModel;
                CompositeDisposable disposables = model.disposables;
                WaterIntakeNavigator navigator = model.navigator;
                Single deletion = navigator.repository.delete(this.log);
                ChainedFunction onDeleted = new ChainedFunction(this.log, navigator, 3);
                LogCursorMapper mapper = LogCursorMapper.INSTANCE;
                ViewModelConsumer onResult = new ViewModelConsumer(model, 3);
                // With no error consumer, a failed deletion reaches RxJava's global error handler.
                Consumer<Throwable> onError = io.reactivex.rxjava3.internal.functions.Functions.ON_ERROR_MISSING;
                ConsumerObserver observer = new ConsumerObserver<>(onResult, onError);
                Objects.requireNonNull(observer, "observer is null");
                try {
                    // The deletion is subscribed with a CallbackObserver built around onDeleted
                    // and this TransformObserver, which in turn wraps the mapper and the
                    // ConsumerObserver.
                    TransformedSingle.TransformObserver transformObserver = new TransformedSingle.TransformObserver<>(observer, mapper);
                    Objects.requireNonNull(transformObserver, "observer is null");
                    try {
                        deletion.subscribe(new ObservedSingle.CallbackObserver<>(transformObserver, onDeleted));
                    } catch (NullPointerException e) {
                        throw e;
                    } catch (Throwable e) {
                        Exceptions.throwIfFatal(e);
                        NullPointerException failure = new NullPointerException("subscribeActual failed");
                        failure.initCause(e);
                        throw failure;
                    }
                } catch (NullPointerException e) {
                    throw e;
                } catch (Throwable e) {
                    // Any non-NullPointerException that escapes the block above, including a fatal
                    // error rethrown by throwIfFatal, is rethrown through wrapSubscribeFailure.
                    throw ExceptionUtils.wrapSubscribeFailure(e, "subscribeActual failed", e);
                }
                // Added only after a successful subscribe, so clearing the view model's
                // disposables disposes it; if subscribing threw, the observer is never tracked.
                disposables.add(observer);
            }
            // Both branches report the click to PopupMenu as not consumed.
            return false;
        }
    }

    public final class WaterIntakeViewHolder extends RecyclerView.ViewHolder {
        public WaterIntakeLogEntity log;
        public UnitOfMeasurement unit;
        public final AbstractIconTextBinding binding;
        /** The row's unit under the name the row binding reads (set with unit). */
        public UnitOfMeasurement unitOfMeasurement;
        /** The adapter of this row (its listener gets the row clicks), named as the binding reads it. */
        public final WaterIntakeLogAdapter this$0 = WaterIntakeLogAdapter.this;

        public WaterIntakeViewHolder(final AbstractIconTextBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    public interface WaterIntakeHost {

    }

}
