package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import co.torravel.nutrium.lanbero.view.LanbeRoOrderSuccessFragment;

import com.google.android.material.button.MaterialButton;

public abstract class LanbeRoOrderSuccessBinding extends ViewDataBinding {

    //region ViewBinding
    public final MaterialButton primaryButton;
    public final MaterialButton secondaryButton;

    public static final int NO_INCLUDE_FLAGS = 0;

    public LanbeRoOrderSuccessBinding(Object dataBindingComponent, View root, MaterialButton primaryButton, MaterialButton secondaryButton) {
        super(dataBindingComponent, root, NO_INCLUDE_FLAGS

        );
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
    }
    //endregion

    //region ImplParameters
    public LanbeRoOrderSuccessFragment fragment;
    public abstract void setFragment(LanbeRoOrderSuccessFragment fragment);
    //endregion
}
