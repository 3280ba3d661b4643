/*
 * Runnable that settles a ConstraintTrackingWorker's result: a retry if its constraints are marked
 * unmet, otherwise the worker's future is set to follow the future passed in.
 */
package app.work3;

import androidx.work.impl.workers.ConstraintTrackingWorker;

public final class ConstraintTrackingCallback implements Runnable {
    public final ConstraintTrackingWorker worker;
    public final wi.ListenableFuture future;

    public ConstraintTrackingCallback(ConstraintTrackingWorker constraintTrackingWorker, wi.ListenableFuture future) {
        this.worker = constraintTrackingWorker;
        this.future = future;
    }

    @Override
    public final void run() {
        // Reading the flag and acting on it both happen under the worker's lock, so code holding
        // that lock cannot change the flag between the two steps.
        synchronized (this.worker.mLock) {
            if (this.worker.mAreConstraintsUnmet) {
                this.worker.setFutureRetry();
            } else {
                this.worker.mFuture.setFuture(this.future);
            }
        }
    }
}
