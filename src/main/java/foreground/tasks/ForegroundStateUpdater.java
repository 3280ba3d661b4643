/*
 * Looks up one work spec by id in the WorkDatabase. If the spec is found and has constraints, it
 * is recorded on the SystemForegroundDispatcher while that dispatcher's x is locked.
 */
package foreground.tasks;

import androidx.work.impl.WorkDatabase;
import androidx.work.impl.foreground.SystemForegroundDispatcher;

import workspec.WorkSpecEntry;
import workspec.WorkSpecStoreImpl;

public final class ForegroundStateUpdater implements Runnable {

    public final SystemForegroundDispatcher foregroundProcessor;
    public final WorkDatabase workDatabase;
    public final String workSpecId;

    public ForegroundStateUpdater(SystemForegroundDispatcher foregroundProcessor, WorkDatabase workDatabase, String workSpecId) {
        this.foregroundProcessor = foregroundProcessor;
        this.workDatabase = workDatabase;
        this.workSpecId = workSpecId;
    }

    @Override
    public final void run() {
        // When the lookup yields null, run does nothing at all.
        WorkSpecEntry workSpec = ((WorkSpecStoreImpl) workDatabase.p()).getWorkSpec(
            workSpecId
        );
        // Only work specs with constraints are tracked
        if (workSpec != null && workSpec.hasConstraints()) {
            // The H1 put, the I1 add and the J1.b call all run while holding the lock on x, so any
            // code that also synchronizes on x sees either none or all of them.
            synchronized (foregroundProcessor.x) {
                foregroundProcessor.H1.put(
                    workSpecId, workSpec);
                foregroundProcessor.I1.add(workSpec);
                SystemForegroundDispatcher processor = foregroundProcessor;
                // J1.b receives the whole I1 collection after the new spec is added, not just the
                // new entry.
                processor.J1.b(processor.I1);
            }
        }
    }
}
