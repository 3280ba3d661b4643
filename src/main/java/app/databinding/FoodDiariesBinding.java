/*
 * Abstract data binding for the food diaries screen, inflated from activity_food_diaries. It holds
 * a title with previous and next icons, tabs over a view pager inside a swipe-refresh layout, and
 * a floating action button. A concrete subclass takes the FoodDiariesViewModel through
 * setViewModel and applies it to these views. The static helpers inflate or bind through the data
 * binding library, using the default component unless one is given.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import co.torravel.nutrium.fooddiaries.viewmodel.FoodDiariesViewModel;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;
import com.mikepenz.iconics.view.IconicsImageView;

public abstract class FoodDiariesBinding extends ViewDataBinding {
  /**
   * Always 0, assigned in the static block.
   */
  public static final int DEFAULT_VALUE;

  @NonNull
  public final FloatingActionButton fab;

  @NonNull
  public final IconicsImageView previousIcon;

  @NonNull
  public final IconicsImageView nextIcon;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ViewPager pager;

  /**
   * The model set by setViewModel; it is null until the screen binds one.
   */
  @Bindable
  public FoodDiariesViewModel mViewModel;

  static {
    DEFAULT_VALUE = 0;
  }

  public FoodDiariesBinding(Object _bindingComponent, View _root,
      FloatingActionButton fab, IconicsImageView previousIcon, IconicsImageView nextIcon,
      SwipeRefreshLayout refreshLayout, TabLayout tabLayout, TextView titleText, ViewPager pager) {
    // Reserves two local observable field slots for the subclass to watch.
    super(_bindingComponent, _root, 2);
    this.fab = fab;
    this.previousIcon = previousIcon;
    this.nextIcon = nextIcon;
    this.refreshLayout = refreshLayout;
    this.tabLayout = tabLayout;
    this.titleText = titleText;
    this.pager = pager;
  }

  public abstract void setViewModel(@Nullable FoodDiariesViewModel viewModel);

    /**
     * When attachToRoot is false, root only supplies layout parameters and the caller adds the
     * view.
     */
    public static FoodDiariesBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FoodDiariesBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, Object component) {
        return ViewDataBinding.<FoodDiariesBinding>inflateInternal(inflater, co.torravel.ikarian.R.layout.activity_food_diaries, root, attachToRoot, component);
    }

    /**
     * Inflates detached, with no parent view.
     */
    public static FoodDiariesBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FoodDiariesBinding inflate(android.view.LayoutInflater inflater, Object component) {
        return ViewDataBinding.<FoodDiariesBinding>inflateInternal(inflater, co.torravel.ikarian.R.layout.activity_food_diaries, null, false, component);
    }

    /**
     * Wraps an already inflated activity_food_diaries view instead of inflating a new one.
     */
    public static FoodDiariesBinding bind(android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * Takes an explicit binding component and casts the library's result to this type.
     */
    @Deprecated
    public static FoodDiariesBinding bind(android.view.View view, Object component) {
        return (FoodDiariesBinding) bind(component, view, co.torravel.ikarian.R.layout.activity_food_diaries);
    }
}
