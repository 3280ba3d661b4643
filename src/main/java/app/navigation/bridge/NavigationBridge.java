/*
 * Declares navigation calls that each take a View, plus a pair of methods that pass a result
 * between destinations through LiveData.
 */
package app.navigation.bridge;

import android.view.View;

import androidx.lifecycle.MutableLiveData;

import androidx.navigation.NavDirections;

public interface NavigationBridge {
    void addDestinationListener(View view, NavDirections navDirections);

    boolean navigateUp(View view);

    void popBackStack(View view);

    void setResult(View view, Object result);

    MutableLiveData getResultLiveData(View view);
}
