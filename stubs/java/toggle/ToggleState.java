// Stand-in for a library class merged into cart/PrescriptionPreferenceTask (its kind 1 branch, which no caller builds): an on/off state guarded by a lock marker.
package toggle;

public class ToggleState {
    /** The lock that guards the state. */
    public static final Object LOCK = new Object();

    private boolean enabled;

    public void setEnabled(boolean enabled) {
        synchronized (LOCK) {
            this.enabled = enabled;
        }
    }

    public boolean isEnabled() {
        synchronized (LOCK) {
            return enabled;
        }
    }
}
