package app.welcome;

/**
 * Ordered steps keyed by tag; index is -1 until the first step is added, then points at the
 * current step.
 */
public final class StepQueue {

    public gq.c_2<String, FragmentProvider> steps = new gq.c_2<>(); // maps Tag to Fragment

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
    public final void add(FragmentProvider fragment, String tag) {
        steps.put(tag, fragment);
        // The first added step becomes current; later additions leave index unchanged.
        if (steps.size() == 1) {
            index = 0;
        }
    }
}
