package app.physicalactivity.data;

import activitylog.PhysicalActivityLog;

/**
 * Turns a locally saved log into a stream that sends it to the server and then creates the remote
 * copy for the given local id.
 */
public final class LocalLogFunction implements wm.h_2 {
    public final ActivityLogRepositoryImpl repository;
    public final long localId;

    public LocalLogFunction(ActivityLogRepositoryImpl repository, long localId) {
        this.repository = repository;
        this.localId = localId;
    }

    @Override
    public final Object apply(Object value) {
        PhysicalActivityLog log = (PhysicalActivityLog) value;
        return vm.o_2.o(log)
                .f(new LogTransformer(repository))
                .g(new CreateLogFunction(repository, localId, log));
    }
}
