package co.torravel.nutrium.shoppinglist.view;

import android.content.Context;
import android.util.AttributeSet;

import co.torravel.nutrium.common.ui.component.LoadingMaterialButton;

/**
 * The save button of the item editor: a LoadingMaterialButton whose spinner the editor shows while
 * the item is saved (app.orders.ui.LiveDataObserver kind 2 follows the view model's loading flag).
 */
public class SaveProgressButton extends LoadingMaterialButton {
    public SaveProgressButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void showProgress() {
        setIsProcessing(true);
    }

    public void hideProgress() {
        setIsProcessing(false);
    }
}
