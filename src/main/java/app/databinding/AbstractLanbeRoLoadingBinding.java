/*
 * Binding base for the prescription checkout fragment layout, exposing its texts, content and
 * empty layouts, a retry button, a product list and a shimmer placeholder with two title row
 * bindings. The constructor also stores second names for four of those views and builds an
 * AddressSummary over the content layout, so code that reaches the card, summary and checkout
 * fields works on the very views behind the first set of fields. Subclasses supply the loading
 * variable and clearViewModel, and setIsLoading forwards to setLoading.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import co.torravel.nutrium.common.ui.component.LoadingMaterialButton;

import com.facebook.shimmer.ShimmerFrameLayout;

public abstract class AbstractLanbeRoLoadingBinding extends ViewDataBinding {
    public static final int DEFAULT;
    /**
     * Loading flag kept as a Boolean, so it may be null as well as true or false.
     */
    public Boolean mLoading;
    public final AppCompatTextView titleText;
    public final AppCompatTextView subtitleText;
    public final AppCompatTextView counterText;
    public final ConstraintLayout contentLayout;
    public final ConstraintLayout emptyLayout;
    public final LoadingMaterialButton retryButton;
    public final RecyclerView productList;
    public final ShimmerFrameLayout shimmerLayout;
    public final ItemTitleBindingBase firstShimmerItem;
    public final ItemTitleBindingBase secondShimmerItem;
    public final View addressCard;
    public final View paymentCard;
    public final View summaryCard;
    public final LoadingMaterialButton checkoutButton;
    public final AddressSummary addressView;

    static {
        DEFAULT = 0;
    }

    public AbstractLanbeRoLoadingBinding(Object _bindingComponent, View _root, AppCompatTextView titleText, AppCompatTextView subtitleText, AppCompatTextView counterText, ConstraintLayout contentLayout, ConstraintLayout emptyLayout, LoadingMaterialButton retryButton, RecyclerView productList, ShimmerFrameLayout shimmerLayout, ItemTitleBindingBase firstShimmerItem, ItemTitleBindingBase secondShimmerItem) {
        // The 2 reserves two slots for observable fields that a subclass registers.
        super(_bindingComponent, _root, 2);
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.counterText = counterText;
        this.contentLayout = contentLayout;
        this.emptyLayout = emptyLayout;
        this.retryButton = retryButton;
        this.productList = productList;
        this.shimmerLayout = shimmerLayout;
        this.firstShimmerItem = firstShimmerItem;
        this.secondShimmerItem = secondShimmerItem;
        // The checkout screen (auth.TaggedCallback kind 6) hides its parts while loading: the
        // chosen address and the products, the summary count, and the button that goes on.
        this.addressCard = contentLayout;
        this.paymentCard = productList;
        this.summaryCard = counterText;
        this.checkoutButton = retryButton;
        // Built over contentLayout, the same view addressCard refers to, and created once per
        // binding instance.
        this.addressView = new AddressSummary(contentLayout);
    }

    public abstract void clearViewModel();

    public abstract void setLoading(Boolean Loading);

    /** The loading variable under the name the checkout's observers call (auth.TaggedCallback). */
    public void setIsLoading(boolean isLoading) {
        // The primitive is autoboxed, so calls through this method never pass null to setLoading.
        setLoading(isLoading);
    }

    /**
     * Uses the default binding component and attaches to root only when attachToRoot is true.
     */
    public static AbstractLanbeRoLoadingBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static AbstractLanbeRoLoadingBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, Object component) {
        return ViewDataBinding.<AbstractLanbeRoLoadingBinding>inflateInternal(inflater, co.torravel.ikarian.R.layout.fragment_product_prescription_checkout, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent, so the returned root is detached.
     */
    public static AbstractLanbeRoLoadingBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static AbstractLanbeRoLoadingBinding inflate(android.view.LayoutInflater inflater, Object component) {
        return ViewDataBinding.<AbstractLanbeRoLoadingBinding>inflateInternal(inflater, co.torravel.ikarian.R.layout.fragment_product_prescription_checkout, null, false, component);
    }

    /**
     * Attaches to a view already inflated from the checkout layout, using the default component.
     */
    public static AbstractLanbeRoLoadingBinding bind(android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static AbstractLanbeRoLoadingBinding bind(android.view.View view, Object component) {
        return (AbstractLanbeRoLoadingBinding) bind(component, view, co.torravel.ikarian.R.layout.fragment_product_prescription_checkout);
    }
}
