package app.navigation.bridge;

import android.view.View;

import androidx.lifecycle.j0_2;

import k3.v_2;

/**
 * Every operation takes the view whose navigation controller is used.
 */
public interface NavigationBridge {
    void addDestinationListener(View view, v_2 navDirections);

    boolean navigateUp(View view);

    void popBackStack(View view);

    void setResult(View view, Object result);

    j0_2 getResultLiveData(View view);
}
