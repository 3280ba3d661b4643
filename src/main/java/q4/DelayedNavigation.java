package q4;

import co.torravel.nutrium.MainActivity;

/**
 * Posted by MainActivity when the Branch session brings no sign-in link: routes by the stored
 * session alone (no authentication token), unless the activity has gone meanwhile.
 */
public final class DelayedNavigation implements Runnable {

    public final MainActivity activity;

    public DelayedNavigation(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (!activity.isFinishing() && !activity.isDestroyed()) {
            activity.routeByIntent(null);
        }
    }
}
