package app.welcome;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.LinkedHashMap;

/**
 * Ordered steps keyed by tag; index is -1 until the first step is added, then points at the
 * current step.
 */
public final class StepQueue {

    public LinkedHashMap<String, FragmentProvider> steps = new LinkedHashMap<>(); // maps Tag to Fragment

    /**
     * The tags in the order the steps were added; index points into it.
     */
    public final ArrayList<String> tags = new ArrayList<>();

    public interface StepHost {
    }

    public final StepHost host;
    public int index;

    public StepQueue(StepHost host) {
        this.host = host;
        this.index = -1;
    }

    /**
     * Adds a Step to the queue
     *
     * @param fragment the step to add
     * @param tag      the tag for the fragment to be associated with the fragment
     */
    public final void add(Fragment fragment, String tag) {
        steps.put(tag, () -> fragment);
        tags.add(tag);
        // The first added step becomes current; later additions leave index unchanged.
        if (steps.size() == 1) {
            index = 0;
        }
    }
}
