/*
 * Abstract data binding for the orders list screen, inflated from
 * fragment_product_prescription_orders, with a recycler view inside a swipe-refresh layout. A
 * concrete subclass takes the LanbeRoOrdersViewModel through setViewModel. Static helpers inflate
 * a new layout or wrap an existing view, using the default binding component unless one is
 * supplied.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import co.torravel.nutrium.lanbero.view.viewmodel.LanbeRoOrdersViewModel;

public abstract class LanbeRoOrdersBinding extends ViewDataBinding {
  /**
   * Always 0, assigned in the static block.
   */
  public static final int DEFAULT_VALUE;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  /**
   * The bound model, which is null until setViewModel runs.
   */
  @Bindable
  public LanbeRoOrdersViewModel mViewModel;

  static {
    DEFAULT_VALUE = 0;
  }

  public LanbeRoOrdersBinding(Object _bindingComponent, View _root,
      RecyclerView recyclerView, SwipeRefreshLayout refreshLayout) {
    // Reserves two local observable field slots for the subclass.
    super(_bindingComponent, _root, 2);
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  public abstract void setViewModel(@Nullable LanbeRoOrdersViewModel viewModel);

    /**
     * Root supplies layout parameters; the view is added to it only when attachToRoot is true.
     */
    public static LanbeRoOrdersBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LanbeRoOrdersBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, Object component) {
        return ViewDataBinding.<LanbeRoOrdersBinding>inflateInternal(inflater, co.torravel.ikarian.R.layout.fragment_product_prescription_orders, root, attachToRoot, component);
    }

    /**
     * Inflates detached, so the caller must place the returned root view.
     */
    public static LanbeRoOrdersBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LanbeRoOrdersBinding inflate(android.view.LayoutInflater inflater, Object component) {
        return ViewDataBinding.<LanbeRoOrdersBinding>inflateInternal(inflater, co.torravel.ikarian.R.layout.fragment_product_prescription_orders, null, false, component);
    }

    /**
     * Wraps an already inflated view of this layout.
     */
    public static LanbeRoOrdersBinding bind(android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LanbeRoOrdersBinding bind(android.view.View view, Object component) {
        return (LanbeRoOrdersBinding) bind(component, view, co.torravel.ikarian.R.layout.fragment_product_prescription_orders);
    }
}
