/*
 * Exposes the fitness card layout's chart, toggle button, ViewPager2 and TabLayout as typed
 * fields, and carries a FitnessDataViewModel that a subclass applies through
 * setFitnessDataViewModel. The physical activities binding includes this layout and forwards its
 * own fitness view model into it. The static factories inflate or bind the same card layout, using
 * the default binding component when none is given.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import co.torravel.nutrium.fitness.view.viewmodel.FitnessDataViewModel;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;
import com.txusballesteros.widgets.FitChart;

public abstract class FitnessCardBinding extends ViewDataBinding {
    public final FitChart fitChart;
    public final MaterialButton toggleButton;
    public final ViewPager2 viewPager;
    public final TabLayout tabLayout;
    /**
     * Set only through the subclass setter; the including physical activities binding pushes its
     * fitness view model here whenever that value or a full invalidation is dirty.
     */
    public FitnessDataViewModel mFitnessDataViewModel;

    public FitnessCardBinding(Object _bindingComponent, View _root
        , FitChart fitChart
        , MaterialButton toggleButton
        , ViewPager2 viewPager
        , TabLayout tabLayout
    ) {
        // The last argument declares no observable local fields for this card.
        super(_bindingComponent, _root, 0);
        this.fitChart = fitChart;
        this.toggleButton = toggleButton;
        this.viewPager = viewPager;
        this.tabLayout = tabLayout;
    }
    public abstract void setFitnessDataViewModel(FitnessDataViewModel fitnessDataViewModel);

    public static FitnessCardBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FitnessCardBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, Object component) {
        // Resolves the same card layout that the physical activities binding lists in its includes
        // table.
        return ViewDataBinding.<FitnessCardBinding>inflateInternal(inflater, co.torravel.ikarian.R.layout.activity_physical_activities_include_fitness_card, root, attachToRoot, component);
    }

    public static FitnessCardBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FitnessCardBinding inflate(android.view.LayoutInflater inflater, Object component) {
        // Inflates detached, with a null parent and attachToRoot false, so the caller must attach
        // the root.
        return ViewDataBinding.<FitnessCardBinding>inflateInternal(inflater, co.torravel.ikarian.R.layout.activity_physical_activities_include_fitness_card, null, false, component);
    }

    public static FitnessCardBinding bind(android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FitnessCardBinding bind(android.view.View view, Object component) {
        return (FitnessCardBinding) bind(component, view, co.torravel.ikarian.R.layout.activity_physical_activities_include_fitness_card);
    }
}
