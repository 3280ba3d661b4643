/*
 * Declares typed view fields and the inflate and bind entry points for the layout
 * fragment_product_prescription_cart. The constructor stores the five views a subclass locates.
 * Every inflate or bind overload ends in ViewDataBinding's inflateInternal or bind with that same
 * layout id, using DataBindingUtil's default component unless one is passed. The CartScreenState
 * field is filled through setViewModel, which a concrete subclass implements.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.orders.ui.CartScreenState;

import co.torravel.nutrium.common.ui.component.LoadingMaterialButton;

public abstract class ConversationsListBindingBase extends ViewDataBinding {

  public final AppCompatTextView emptyView;
  public final ConstraintLayout conversationsContainer;
  public final LoadingMaterialButton loadMoreButton;
  public final RecyclerView recyclerView;
  public final SwipeRefreshLayout refreshLayout;
  public CartScreenState viewModel;

  @SuppressWarnings("unused") public static final int DEFAULT_VALUE = 0;

  public abstract void setViewModel(CartScreenState viewModel);

  public ConversationsListBindingBase(
          Object componentBinder,
          View root,
          AppCompatTextView emptyViewId, ConstraintLayout conversationsContainerId, LoadingMaterialButton loadMoreButtonId, RecyclerView recyclerViewId, SwipeRefreshLayout refreshLayoutId) {
    // The 4 is handed to ViewDataBinding as the number of observable slots this binding may
    // register.
    super(componentBinder, root, 4);
    this.emptyView = emptyViewId;
    this.conversationsContainer = conversationsContainerId;
    this.loadMoreButton = loadMoreButtonId;
    this.recyclerView = recyclerViewId;
    this.refreshLayout = refreshLayoutId;
  }

    /**
     * attachToRoot follows LayoutInflater rules, adding the inflated view to root only when true.
     */
    public static ConversationsListBindingBase inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ConversationsListBindingBase inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, Object component) {
        return ViewDataBinding.<ConversationsListBindingBase>inflateInternal(inflater, co.torravel.ikarian.R.layout.fragment_product_prescription_cart, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent and attachToRoot false, so the result is not attached anywhere.
     */
    public static ConversationsListBindingBase inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ConversationsListBindingBase inflate(android.view.LayoutInflater inflater, Object component) {
        return ViewDataBinding.<ConversationsListBindingBase>inflateInternal(inflater, co.torravel.ikarian.R.layout.fragment_product_prescription_cart, null, false, component);
    }

    public static ConversationsListBindingBase bind(android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ConversationsListBindingBase bind(android.view.View view, Object component) {
        // The cast expects the binding created for this layout's id.
        return (ConversationsListBindingBase) bind(component, view, co.torravel.ikarian.R.layout.fragment_product_prescription_cart);
    }
}
