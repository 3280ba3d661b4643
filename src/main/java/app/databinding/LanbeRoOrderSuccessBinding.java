/*
 * Declares the typed buttons and the fragment variable for the
 * fragment_product_prescription_order_success layout, plus static factories. Each inflate or bind
 * call resolves to ViewDataBinding.inflateInternal or bind with that layout id, using
 * DataBindingUtil's default component when none is given. The concrete subclass implements
 * setFragment.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import co.torravel.nutrium.lanbero.view.LanbeRoOrderSuccessFragment;

import com.google.android.material.button.MaterialButton;

public abstract class LanbeRoOrderSuccessBinding extends ViewDataBinding {

    //region ViewBinding
    public final MaterialButton primaryButton;
    public final MaterialButton secondaryButton;

    /**
     * Passed to the base constructor as the observable local field count, so nothing is observed.
     */
    public static final int NO_INCLUDE_FLAGS = 0;

    public LanbeRoOrderSuccessBinding(Object dataBindingComponent, View root, MaterialButton primaryButton, MaterialButton secondaryButton) {
        super(dataBindingComponent, root, NO_INCLUDE_FLAGS

        );
        // The buttons are fixed at construction and stay final for the binding's lifetime.
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
    }
    //endregion

    //region ImplParameters
    public LanbeRoOrderSuccessFragment fragment;
    public abstract void setFragment(LanbeRoOrderSuccessFragment fragment);
    //endregion

    public static LanbeRoOrderSuccessBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LanbeRoOrderSuccessBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, Object component) {
        // With attachToRoot true the inflated layout is added to root; with a null root the result
        // is a detached view.
        return ViewDataBinding.<LanbeRoOrderSuccessBinding>inflateInternal(inflater, co.torravel.ikarian.R.layout.fragment_product_prescription_order_success, root, attachToRoot, component);
    }

    public static LanbeRoOrderSuccessBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LanbeRoOrderSuccessBinding inflate(android.view.LayoutInflater inflater, Object component) {
        // No parent is given, so the view is inflated detached and without parent layout params.
        return ViewDataBinding.<LanbeRoOrderSuccessBinding>inflateInternal(inflater, co.torravel.ikarian.R.layout.fragment_product_prescription_order_success, null, false, component);
    }

    public static LanbeRoOrderSuccessBinding bind(android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LanbeRoOrderSuccessBinding bind(android.view.View view, Object component) {
        // Builds the binding on an existing view instead of inflating a new one.
        return (LanbeRoOrderSuccessBinding) bind(component, view, co.torravel.ikarian.R.layout.fragment_product_prescription_order_success);
    }
}
