package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.CircularProgressIndicator;

import app.orders.ui.OrderFooterAdapter;

/**
 * Base binding for the orders footer row; the footer holder it exposes supplies the listener used
 * on click.
 */
public abstract class AbstractOrdersFooterBinding extends ViewDataBinding {
    public static final int DEFAULT;
    public OrderFooterAdapter.FooterViewHolder mViewModel;
    public final CircularProgressIndicator progressIndicator;
    public final MaterialButton actionButton;

    static {
        DEFAULT = 0;
    }

    public AbstractOrdersFooterBinding(Object _bindingComponent, View _root, CircularProgressIndicator progressIndicator, MaterialButton actionButton) {
        // 0 is the number of observable fields this layout tracks; none exist here.
        super(_bindingComponent, _root, 0);
        this.progressIndicator = progressIndicator;
        this.actionButton = actionButton;
    }

    public abstract void setViewModel(OrderFooterAdapter.FooterViewHolder ViewModel);
}
