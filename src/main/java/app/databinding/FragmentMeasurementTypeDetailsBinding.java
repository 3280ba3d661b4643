/*
 * Abstract data binding for a measurement type details screen. It holds a title and subtitle, a
 * check box, a save button, a line chart with a tab bar, and six included title/subtitle rows
 * separated by dividers inside a scroll view. Concrete subclasses come from the static inflate and
 * bind methods, which always target the fragment_measurement_type_details layout. The overloads
 * without a component argument pass DataBindingUtil.getDefaultComponent(). View references are
 * final and set once in the constructor, while the view model is supplied afterwards through the
 * abstract setViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import co.torravel.nutrium.measurement.view.viewmodel.MeasurementTypeDetailsViewModel;

import com.github.mikephil.charting.charts.LineChart;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;

public abstract class FragmentMeasurementTypeDetailsBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE;

    public final ConstraintLayout contentLayout;

    /**
     * Each of the six include fields is a full ItemTitleSubtitleBinding, and each row's title and
     * subtitle views are reached through it.
     */
    public final ItemTitleSubtitleBinding firstInclude;

    public final ItemTitleSubtitleBinding fourthInclude;

    public final MaterialButton saveButton;

    public final ItemTitleSubtitleBinding secondInclude;

    /**
     * The constructor leaves this null; it is only supplied through setViewModel.
     */
    public MeasurementTypeDetailsViewModel viewModel;

    public final AppCompatTextView titleTextView;

    public final AppCompatTextView subtitleTextView;

    public final AppCompatCheckBox checkBox;

    public final View firstDivider;

    public final View secondDivider;

    public final ItemTitleSubtitleBinding thirdInclude;

    public final LineChart lineChart;

    public final ItemTitleSubtitleBinding fifthInclude;

    public final ScrollView scrollView;

    public final TabLayout tabLayout;

    public final ItemTitleSubtitleBinding sixthInclude;

    static {
        DEFAULT_VALUE = 0;
    }

    /**
     * Parameter order differs from field declaration order and is positional. Each argument goes
     * into the field of the same name, except constraintLayout, which becomes contentLayout.
     * Reordering arguments at a call site would silently misassign views of the same type, such as
     * the six includes or the two dividers.
     */
    public FragmentMeasurementTypeDetailsBinding(Object obj, View view, AppCompatTextView titleTextView, MaterialButton saveButton, ConstraintLayout constraintLayout, AppCompatTextView subtitleTextView, ItemTitleSubtitleBinding firstInclude, AppCompatCheckBox checkBox, View firstDivider, ItemTitleSubtitleBinding secondInclude, View secondDivider, ItemTitleSubtitleBinding thirdInclude, LineChart lineChart, ItemTitleSubtitleBinding fourthInclude, ItemTitleSubtitleBinding fifthInclude, ScrollView scrollView, TabLayout tabLayout, ItemTitleSubtitleBinding sixthInclude) {
        // The 16 is the number of observable local field slots the superclass reserves.
        super(obj, view, 16);
        this.titleTextView = titleTextView;
        this.saveButton = saveButton;
        this.contentLayout = constraintLayout;
        this.subtitleTextView = subtitleTextView;
        this.firstInclude = firstInclude;
        this.checkBox = checkBox;
        this.firstDivider = firstDivider;
        this.secondInclude = secondInclude;
        this.secondDivider = secondDivider;
        this.thirdInclude = thirdInclude;
        this.lineChart = lineChart;
        this.fourthInclude = fourthInclude;
        this.fifthInclude = fifthInclude;
        this.scrollView = scrollView;
        this.tabLayout = tabLayout;
        this.sixthInclude = sixthInclude;
    }

    public abstract void setViewModel(MeasurementTypeDetailsViewModel measurementTypeDetailsViewModel);

    /**
     * This overload uses the default binding component and passes root and attachToRoot through
     * unchanged.
     */
    public static FragmentMeasurementTypeDetailsBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentMeasurementTypeDetailsBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, Object component) {
        return ViewDataBinding.<FragmentMeasurementTypeDetailsBinding>inflateInternal(inflater, co.torravel.ikarian.R.layout.fragment_measurement_type_details, root, attachToRoot, component);
    }

    /**
     * This overload delegates to the variant that inflates with a null parent and without
     * attaching, so the caller must place the returned root view itself.
     */
    public static FragmentMeasurementTypeDetailsBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentMeasurementTypeDetailsBinding inflate(android.view.LayoutInflater inflater, Object component) {
        return ViewDataBinding.<FragmentMeasurementTypeDetailsBinding>inflateInternal(inflater, co.torravel.ikarian.R.layout.fragment_measurement_type_details, null, false, component);
    }

    /**
     * Binds to an existing view hierarchy; the cast assumes it was inflated from
     * fragment_measurement_type_details.
     */
    public static FragmentMeasurementTypeDetailsBinding bind(android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentMeasurementTypeDetailsBinding bind(android.view.View view, Object component) {
        return (FragmentMeasurementTypeDetailsBinding) bind(component, view, co.torravel.ikarian.R.layout.fragment_measurement_type_details);
    }
}
