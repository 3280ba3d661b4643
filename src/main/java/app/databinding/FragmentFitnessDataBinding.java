/*
 * Abstract data binding for a layout that holds a fitness card and an activities card, each with
 * an icon, plus an add button, an empty-state text and a swipe-to-refresh scrolling content area.
 * Every static inflate and bind method resolves to the activity_physical_activities layout and
 * returns the concrete subclass that the data binding library builds. The view fields are fixed at
 * construction. The two view models are supplied later through the abstract setters. The overloads
 * without a component argument fill it in from DataBindingUtil.getDefaultComponent().
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import co.torravel.nutrium.fitness.view.viewmodel.FitnessDataViewModel;
import co.torravel.nutrium.physicalactivity.view.viewmodel.PhysicalActivitiesViewModel;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.mikepenz.iconics.view.IconicsImageView;

import it.gmariotti.cardslib.library.view.CardViewNative;

public abstract class FragmentFitnessDataBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE;

    public final CardViewNative activitiesCard;

    public final IconicsImageView activitiesIcon;

    public final FloatingActionButton addButton;

    public final LinearLayout contentContainer;

    public final TextView emptyText;

    public final CardViewNative fitnessCard;

    public final IconicsImageView fitnessIcon;

    /**
     * The constructor leaves this field and physicalActivitiesViewModel null; only the view fields
     * are assigned there.
     */
    public FitnessDataViewModel fitnessViewModel;

    /**
     * This is the binding of an included layout, so the views of that layout are reached through
     * it rather than through fields of this class.
     */
    public final FitnessCardBinding includedLayout;

    public final NestedScrollView nestedScroll;

    public PhysicalActivitiesViewModel physicalActivitiesViewModel;

    public final SwipeRefreshLayout refreshLayout;

    public final ConstraintLayout rootLayout;

    static {
        DEFAULT_VALUE = 0;
    }

    /**
     * Arguments are positional. The first card and icon become fitnessCard and fitnessIcon, and
     * the second pair become activitiesCard and activitiesIcon. Swapping them would wire each
     * field to the other card's views.
     */
    public FragmentFitnessDataBinding(Object obj, View view, ConstraintLayout constraintLayout, CardViewNative cardViewNative, CardViewNative cardViewNative2, FloatingActionButton floatingActionButton, FitnessCardBinding includedFitnessBinding, IconicsImageView iconicsImageView, IconicsImageView iconicsImageView2, LinearLayout linearLayout, NestedScrollView nestedScrollView, SwipeRefreshLayout swipeRefreshLayout, TextView textView) {
        // The 4 is the number of observable local field slots the superclass reserves for this
        // binding.
        super(obj, view, 4);
        this.rootLayout = constraintLayout;
        this.addButton = floatingActionButton;
        this.activitiesCard = cardViewNative2;
        this.activitiesIcon = iconicsImageView2;
        this.contentContainer = linearLayout;
        this.emptyText = textView;
        this.fitnessCard = cardViewNative;
        this.fitnessIcon = iconicsImageView;
        this.includedLayout = includedFitnessBinding;
        this.nestedScroll = nestedScrollView;
        this.refreshLayout = swipeRefreshLayout;
    }

    public abstract void setFitnessViewModel(FitnessDataViewModel fitnessDataViewModel);

    public abstract void setPhysicalActivitiesViewModel(PhysicalActivitiesViewModel physicalActivitiesViewModel);

    /**
     * This overload uses the default binding component; root and attachToRoot are passed through
     * unchanged to the inflation.
     */
    public static FragmentFitnessDataBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentFitnessDataBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, Object component) {
        return ViewDataBinding.<FragmentFitnessDataBinding>inflateInternal(inflater, co.torravel.ikarian.R.layout.activity_physical_activities, root, attachToRoot, component);
    }

    /**
     * This overload delegates to the variant that inflates with a null parent and attachToRoot
     * false, so the caller must add the returned root view to a parent itself.
     */
    public static FragmentFitnessDataBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentFitnessDataBinding inflate(android.view.LayoutInflater inflater, Object component) {
        return ViewDataBinding.<FragmentFitnessDataBinding>inflateInternal(inflater, co.torravel.ikarian.R.layout.activity_physical_activities, null, false, component);
    }

    /**
     * Binds to a view hierarchy that is already inflated instead of creating one. The cast assumes
     * the view came from activity_physical_activities.
     */
    public static FragmentFitnessDataBinding bind(android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentFitnessDataBinding bind(android.view.View view, Object component) {
        return (FragmentFitnessDataBinding) bind(component, view, co.torravel.ikarian.R.layout.activity_physical_activities);
    }
}
