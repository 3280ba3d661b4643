package app.navigation.bridge;

import android.view.View;

import androidx.lifecycle.j0_2;
import androidx.lifecycle.s0_2;

import do_.s_2;

import java.util.Iterator;

import k3.e0_2;
import k3.g_2;
import k3.v_2;
import k3.w_2;

import vo.k_2;

public final class NavigationBridgeImpl implements NavigationBridge {

    /**
     * All methods do nothing when the view is null. navigateUp then returns false, and
     * getResultLiveData returns null.
     */
    @Override
    public void addDestinationListener(View view, v_2 navDirections) {

        if (view != null) {
            e0_2.b(view).p(navDirections);
        }
    }

    @Override
    public boolean navigateUp(View view) {
        if (view != null) {
            return e0_2.b(view).q();
        }
        return false;

    }

    @Override
    public void popBackStack(View view) {
        if (view != null) {
            e0_2.b(view).r();
        }
    }


    @Override
    public void setResult(View view, Object result) {

        if (view != null) {
            // The first entry is skipped so that the result goes to the nearest earlier entry
            // whose destination is not a w_2. If none exists, the result is dropped.
            Iterator entries = s_2.b1(e0_2.b(view).g_4).iterator();
            // Skip the first entry
            if (entries.hasNext()) {
                entries.next();
            }
            Iterator remainingEntries = k_2.T(entries).iterator();
            // First remaining entry whose destination is not a w_2
            Object candidate;
            do {
                if (!remainingEntries.hasNext()) {
                    candidate = null;
                    break;
                }
                candidate = remainingEntries.next();
            } while (((g_2) candidate).d instanceof w_2);
            final g_2 parent = (g_2) candidate;
            if (parent != null) {
                ((s0_2) parent.M1.getValue()).a("result_measurement_created", result);
            }
        }

    }

    @Override
    public j0_2 getResultLiveData(View view) {
        if (view != null) {
            final g_2 currentEntry = e0_2.b(view).g();
            if (currentEntry != null) {
                final s0_2 savedState = (s0_2) currentEntry.M1.getValue();
                // The live data is created lazily and cached in the saved state. A value set
                // before anyone observed it becomes its initial value.
                j0_2 liveData = (j0_2) savedState.c.get("result_measurement_created");
                if (liveData == null) {
                    if (savedState.a.containsKey("result_measurement_created")) {
                        liveData = new s0_2.b_2<>(savedState, savedState.a.get("result_measurement_created"));
                    } else {
                        liveData = new s0_2.b_2<>(savedState);
                    }
                    savedState.c.put("result_measurement_created", liveData);
                }
                return liveData;
            }
        }
        return null;
    }
}
