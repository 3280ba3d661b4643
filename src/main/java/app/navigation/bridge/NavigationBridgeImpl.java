/*
 * Carries out each navigation call through the NavController found from the given View, doing
 * nothing, or returning false or null, when the view is null. setResult and getResultLiveData
 * share the saved-state key "result_measurement_created". A screen writes its result into the back
 * stack entry below it, and that lower entry's LiveData delivers the value when it observes its
 * own handle.
 */
package app.navigation.bridge;

import android.view.View;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavDirections;
import androidx.navigation.NavGraph;
import androidx.navigation.Navigation;

import java.util.Iterator;

import kotlin.collections.CollectionsKt;
import kotlin.sequences.SequencesKt;

public final class NavigationBridgeImpl implements NavigationBridge {

    @Override
    public void addDestinationListener(View view, NavDirections navDirections) {

        if (view != null) {
            // Navigates to the given directions immediately.
            Navigation.findNavController(view).navigate(navDirections);
        }
    }

    @Override
    public boolean navigateUp(View view) {
        if (view != null) {
            return Navigation.findNavController(view).navigateUp();
        }
        return false;

    }

    @Override
    public void popBackStack(View view) {
        if (view != null) {
            Navigation.findNavController(view).popBackStack();
        }
    }


    @Override
    public void setResult(View view, Object result) {

        if (view != null) {
            // Reversing puts the top of the back stack first, so the entry skipped next is the
            // current destination.
            Iterator entries = CollectionsKt.reversed(Navigation.findNavController(view).getCurrentBackStack().getValue()).iterator();
            // Skip the first entry
            if (entries.hasNext()) {
                entries.next();
            }
            Iterator remainingEntries = SequencesKt.asSequence(entries).iterator();
            // First remaining entry whose destination is not a w_2
            Object candidate;
            // NavGraph entries are passed over, so the result lands on the nearest real
            // destination beneath the current one; if there is none, the result is dropped.
            do {
                if (!remainingEntries.hasNext()) {
                    candidate = null;
                    break;
                }
                candidate = remainingEntries.next();
            } while (((NavBackStackEntry) candidate).getDestination() instanceof NavGraph);
            final NavBackStackEntry parent = (NavBackStackEntry) candidate;
            if (parent != null) {
                parent.getSavedStateHandle().set("result_measurement_created", result);
            }
        }

    }

    @Override
    public MutableLiveData getResultLiveData(View view) {
        if (view != null) {
            final NavBackStackEntry currentEntry = Navigation.findNavController(view).getCurrentBackStackEntry();
            if (currentEntry != null) {
                final SavedStateHandle savedState = currentEntry.getSavedStateHandle();
                // The LiveData for the shared key reports values that setResult wrote into this
                // entry's handle while a screen above it was showing.
                MutableLiveData liveData = savedState.getLiveData("result_measurement_created");
                return liveData;
            }
        }
        return null;
    }
}
