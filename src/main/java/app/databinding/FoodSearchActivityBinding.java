/*
 * Declares the typed view fields and the activity variable for the food search screen's layout,
 * along with static factories that inflate or bind activity_food_search through ViewDataBinding.
 * The overloads without a component use DataBindingUtil's default component, and setActivity is
 * left to the implementation.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import co.torravel.nutrium.food.view.FoodSearchActivity;

public abstract class FoodSearchActivityBinding extends ViewDataBinding {

    /**
     * The view fields are final and assigned once by the constructor; activity is the only mutable
     * member.
     */
    public final LinearLayout localTextContainer;

    public final LinearLayout requestButton;

    public final LinearLayout searchResultContainer;

    public final ProgressBar loadingProgress;

    public final RecyclerView apiResultsList;

    public final RecyclerView recentList;

    public final NestedScrollView scrollView;

    public final TextView requestApiText;

    public final TextView searchResultText;

    /**
     * Set through setActivity; FoodSearchActivityBindingImpl reads it when the request button is
     * clicked.
     */
    public FoodSearchActivity activity;

    public FoodSearchActivityBinding(Object bindingComponent, View root,
                                     LinearLayout localTextContainer,
                                     LinearLayout requestButton,
                                     LinearLayout searchResultContainer,
                                     ProgressBar loadingProgress,
                                     RecyclerView apiResultsList,
                                     RecyclerView recentList,
                                     NestedScrollView scrollView,
                                     TextView requestApiText,
                                     TextView searchResultText) {
        // Reserves no observed-field slots, which matches the implementation's onFieldChange
        // always returning false.
        super(bindingComponent, root, 0);
        this.localTextContainer = localTextContainer;
        this.requestButton = requestButton;
        this.searchResultContainer = searchResultContainer;
        this.loadingProgress = loadingProgress;
        this.apiResultsList = apiResultsList;
        this.recentList = recentList;
        this.scrollView = scrollView;
        this.requestApiText = requestApiText;
        this.searchResultText = searchResultText;
    }

    public abstract void setActivity(FoodSearchActivity activity);

    /**
     * Inflates activity_food_search with the default component; root and attachToRoot follow
     * LayoutInflater semantics.
     */
    public static FoodSearchActivityBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FoodSearchActivityBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, Object component) {
        return ViewDataBinding.<FoodSearchActivityBinding>inflateInternal(inflater, co.torravel.ikarian.R.layout.activity_food_search, root, attachToRoot, component);
    }

    /**
     * Inflates without a parent and without attaching, using the default component.
     */
    public static FoodSearchActivityBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FoodSearchActivityBinding inflate(android.view.LayoutInflater inflater, Object component) {
        return ViewDataBinding.<FoodSearchActivityBinding>inflateInternal(inflater, co.torravel.ikarian.R.layout.activity_food_search, null, false, component);
    }

    /**
     * Binds a view that was already inflated from activity_food_search, using the default
     * component.
     */
    public static FoodSearchActivityBinding bind(android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FoodSearchActivityBinding bind(android.view.View view, Object component) {
        // The cast relies on binding the activity_food_search layout, whose binding class is this
        // type.
        return (FoodSearchActivityBinding) bind(component, view, co.torravel.ikarian.R.layout.activity_food_search);
    }
}
