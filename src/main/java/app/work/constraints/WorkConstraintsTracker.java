/*
 * Tracks whether work items are held back by constraints, using seven constraint controllers built
 * from the application context and task executor. replaceWorkSpecs hands a new set of work specs
 * to every controller, canScheduleWork asks them whether a given work id is blocked, and
 * resetTrackers clears them. All three methods hold the same lock, so they never interleave.
 */
package app.work.constraints;

import android.content.Context;

import b4.k_2;

import h4.e_2;
import h4.f_2;
import h4.g_2;
import h4.h_2;

import k4.o_2;

public final class WorkConstraintsTracker implements h4.c_2.a_2 {
    public static final String TAG = k_2.e("WorkConstraintsTracker");
    public final g4.c_2 callback;
    public final h4.c_2<?>[] constraintControllers;
    public final Object lock;

    public WorkConstraintsTracker(Context context, n4.a_2 taskExecutor, g4.c_2 workConstraintsCallback) {
        // Keeps the application context, so the controllers never hold a shorter-lived context
        // such as an activity.
        context = context.getApplicationContext();
        this.callback = workConstraintsCallback;
        // canScheduleWork stops at the first matching controller in this array order.
        this.constraintControllers = new h4.c_2[]{new h4.a_2(context, taskExecutor), new h4.b_2(context, taskExecutor), new h_2(context, taskExecutor), new h4.d_2(context, taskExecutor), new g_2(context, taskExecutor), new f_2(context, taskExecutor), new e_2(context, taskExecutor)};
        this.lock = new Object();
    }

    public final boolean canScheduleWork(String str) {
        synchronized (this.lock) {
            h4.c_2[] constraintControllerArr = this.constraintControllers;
            int length = constraintControllerArr.length;
            int i = 0;
            while (i < length) {
                h4.c_2 constraintController = constraintControllerArr[i];
                Object obj = constraintController.b;
                // A work id is blocked when a controller has a non-null b for which c(b) holds and
                // its a contains the id. One such controller is enough to return false; true means
                // none matched, including when no controller lists the id.
                boolean z = obj != null && constraintController.c(obj) && constraintController.a.contains(str);
                if (z) {
                    k_2 logger = k_2.c();
                    String.format("Work %s constrained by %s", new Object[]{str, constraintController.getClass().getSimpleName()});
                    logger.a();
                    return false;
                }
                i++;
            }
            return true;
        }
    }

    /**
     * Runs three passes. First, controllers with a non-null d get d set to null and e(null, b)
     * called. Next, each controller receives the new specs through d(iterable). Only then is this
     * tracker set as d with e(this, b). This order keeps d null on every controller while the
     * specs are handed over.
     */
    public final void replaceWorkSpecs(Iterable<o_2> iterable) {
        synchronized (this.lock) {
            h4.c_2<?>[] constraintControllerArr = this.constraintControllers;
            int length = constraintControllerArr.length;
            int i = 0;
            int i2 = 0;
            while (i2 < length) {
                h4.c_2 constraintController = constraintControllerArr[i2];
                if (constraintController.d != null) {
                    constraintController.d = null;
                    constraintController.e(null, constraintController.b);
                }
                i2++;
            }
            constraintControllerArr = this.constraintControllers;
            length = constraintControllerArr.length;
            i2 = 0;
            while (i2 < length) {
                constraintControllerArr[i2].d(iterable);
                i2++;
            }
            constraintControllerArr = this.constraintControllers;
            length = constraintControllerArr.length;
            i2 = i;
            while (i2 < length) {
                h4.c_2 constraintController2 = constraintControllerArr[i2];
                if (constraintController2.d != this) {
                    constraintController2.d = this;
                    constraintController2.e(this, constraintController2.b);
                }
                i2++;
            }
        }
    }

    public final void resetTrackers() {
        synchronized (this.lock) {
            h4.c_2[] constraintControllerArr = this.constraintControllers;
            int length = constraintControllerArr.length;
            int i = 0;
            while (i < length) {
                h4.c_2 constraintController = constraintControllerArr[i];
                // Only controllers with a non-empty a are cleared and passed to c.b, so a second
                // reset in a row changes nothing.
                if (!constraintController.a.isEmpty()) {
                    constraintController.a.clear();
                    constraintController.c.b(constraintController);
                }
                i++;
            }
        }
    }
}
