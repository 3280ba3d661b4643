package app.welcome;

import androidx.fragment.app.Fragment;

/**
 * This interface must be implemented by the object retrieved from {@link gq.c_2#get(Object)}
 */
public interface FragmentProvider {

    /**
     * Returns the fragment to display for this step when its tag comes up.
     */
    Fragment getFragment();
}
