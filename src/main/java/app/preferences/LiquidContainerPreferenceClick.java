/*
 * Shows a dialog for choosing the default liquid container from glass, medium bottle and large
 * bottle, with the currently stored type preselected. The click handler inflates the picker
 * layout, wraps it in a RecyclerBinding and builds a Material alert dialog around it. The OK
 * listener reads the adapter's selected item back from that binding. It saves the type through the
 * view model's repository and then reads the liquid container summary, on the io scheduler. The
 * summary is delivered on the main scheduler to a LiquidContainerConsumer, and errors go to an
 * ErrorHandlerConsumer.
 */
package app.preferences;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.preference.Preference;
import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import co.torravel.ikarian.R;
import co.torravel.nutrium.enums.LiquidContainerType;
import co.torravel.nutrium.preference.ui.PatientPreferencesViewModel;

import app.databinding.RecyclerBinding;
import app.callbacks3.ErrorHandlerConsumer;
import app.preference.listener.LiquidContainerConsumer;
import app.ui.enumitems.LiquidContainerItem;

import preferences.PatientPreferencesFragment;
import preferences.PreferencesStore;

import waterintake.ui.SelectableContainerAdapter;


import java.lang.ref.WeakReference;
import java.util.ArrayList;

public final class LiquidContainerPreferenceClick extends PreferenceHandler
    implements Preference.OnPreferenceClickListener {

    public final PatientPreferencesViewModel viewModel;

    public LiquidContainerPreferenceClick(Context context, PreferencesStore prefs,
                                          PatientPreferencesViewModel viewModel) {
        super(context, prefs);
        this.viewModel = viewModel;
    }

    @Override
    public final boolean onPreferenceClick(Preference preference) {
        PreferencesStore pref = preferences;
        String key = preference.getKey();
        Long defaultStartTimeMillis = PatientPreferencesFragment.defaultStartTimeMillis;
        // The stored int is a container code looked up in byCode; 0 is passed as the default for
        // the read, and a code with no entry falls back to UNKNOWN.
        LiquidContainerType containerType = (LiquidContainerType) LiquidContainerType.byCode.getOrDefault(
            pref.getInt(key, 0),
            LiquidContainerType.UNKNOWN);

        // Inflated with no parent and not attached, because the dialog takes the view through
        // setView.
        View contents = LayoutInflater.from(context)
            .inflate(R.layout.dialog_default_liquid_container_picker, null, false);
        // A layout without the RecyclerView fails here at once, with the resource name in the
        // message, instead of failing later on a null view.
        RecyclerView rvContainers = (RecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(contents,
            R.id.dialog_default_liquid_container_picker_rv_containers);
        if (rvContainers == null) {
            throw new NullPointerException(
                "Missing required view with ID: ".concat(contents.getResources()
                    .getResourceName(
                        R.id.dialog_default_liquid_container_picker_rv_containers)));
        }
        // The root of the inflated layout must be a ConstraintLayout; any other root type throws
        // ClassCastException here.
        ConstraintLayout layout = (ConstraintLayout) contents;
        RecyclerBinding mBinding = new RecyclerBinding(layout, rvContainers);

        com.google.android.material.dialog.MaterialAlertDialogBuilder d = new com.google.android.material.dialog.MaterialAlertDialogBuilder(context, 0);
        d.setTitle(R.string.preference_water_container_type_title);
        d.setView(layout);

        // The OK listener gets the binding rather than the adapter and reads the adapter back from
        // the RecyclerView when OK is clicked.
        d.setPositiveButton(R.string.view_word_ok,
            new LiquidContainerOkListener(viewModel, mBinding));
        d.setNegativeButton(R.string.view_word_cancel, DoNothingClickListener.INSTANCE);

        Dialog dialog = d.create();
        Context ctx = context;
        // Wraps the stored type, including UNKNOWN, as the adapter's initial selection.
        LiquidContainerItem selected = new LiquidContainerItem(ctx, containerType);

        // Only these three types are offered as rows; UNKNOWN can be the initial selection but is
        // never one of them.
        ArrayList<LiquidContainerItem> items = new ArrayList<>();
        items.add(new LiquidContainerItem(ctx, LiquidContainerType.GLASS));
        items.add(new LiquidContainerItem(ctx, LiquidContainerType.MEDIUM_BOTTLE));
        items.add(new LiquidContainerItem(ctx, LiquidContainerType.LARGE_BOTTLE));
        SelectableContainerAdapter adapter = new SelectableContainerAdapter(
            ctx,
            items,
            selected);
        // The list always holds three items here, so the RecyclerView is told its size is fixed.
        mBinding.recyclerView.setHasFixedSize(true);
        mBinding.recyclerView.setAdapter(adapter);
        // The adapter is attached before the dialog is shown, so the list is populated when the
        // dialog first appears.
        dialog.show();

        // The click is reported as not handled (false), although the dialog has already been
        // shown.
        return false;
    }

    /**
     * Static with a weak view model reference so an open dialog does not keep the view model
     * alive; the binding is held strongly because nothing else retains it.
     */
    public static final class LiquidContainerOkListener implements
        DialogInterface.OnClickListener {

        public final WeakReference<PatientPreferencesViewModel> modelRef;
        public final WeakReference<RecyclerBinding> layoutRef;
        /**
         * Because of this strong field, layoutRef.get() cannot return null while the listener
         * itself is reachable.
         */
        private final RecyclerBinding binding;

        public LiquidContainerOkListener(PatientPreferencesViewModel model,
                                         RecyclerBinding mBinding) {
            this.modelRef = new WeakReference<>(model);
            this.layoutRef = new WeakReference<>(mBinding);
            this.binding = mBinding;
        }

        @Override
        public final void onClick(DialogInterface dialog, int which) {
            RecyclerBinding mBinding = layoutRef.get();
            PatientPreferencesViewModel model = modelRef.get();
            // If the view model has been collected, or the adapter is not a
            // SelectableContainerAdapter, nothing is saved, but the dialog is still dismissed
            // below.
            if (mBinding != null && model != null) {
                RecyclerView recyclerView = mBinding.recyclerView;
                RecyclerView.Adapter adapter = recyclerView.getAdapter();
                if (adapter instanceof SelectableContainerAdapter) {
                    // Starts as the stored type passed in onPreferenceClick and reflects whatever
                    // the user picked since.
                    LiquidContainerType type = ((SelectableContainerAdapter) adapter)
                        .selectedItem.containerType;

                    // The summary is read only after setLiquidContainerType completes; subscribeOn
                    // puts the whole chain on the io scheduler, and observeOn moves the result to
                    // the main scheduler for the consumer.
                    io.reactivex.rxjava3.core.Single single = model.liquidContainerRepository
                        .setLiquidContainerType(type).andThen(model.liquidContainerSummary.observeSummary())
                        .subscribeOn(model.ioScheduler.get())
                        .observeOn(model.mainScheduler.get());
                    // Success passes the summary and the chosen type to LiquidContainerConsumer;
                    // errors go to ErrorHandlerConsumer with the view model and the value 2.
                    io.reactivex.rxjava3.internal.observers.ConsumerSingleObserver observer = new io.reactivex.rxjava3.internal.observers.ConsumerSingleObserver<>(new LiquidContainerConsumer(model, type),
                        new ErrorHandlerConsumer(model, 2));
                    single.subscribe(observer);
                    // Tracked in the view model's disposables, so clearing the view model disposes
                    // an unfinished save.
                    model.disposables.add(observer);
                }
            }

            // The dialog is dismissed in every case, including when nothing was saved.
            dialog.dismiss();
        }
    }
}
