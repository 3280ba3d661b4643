package activitysync;

import activitylog.PhysicalActivityLog;
import externalphysicalactivity.ExternalPhysicalActivityLog;

import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.core.MaybeSource;
import io.reactivex.rxjava3.functions.Function;

/**
 * Stores the physical activity log built for an activity from another app, then the external
 * record that ties the other app's activity to it; gives the stored external record.
 */
public final class ActivityLogCallback implements Function<Object, MaybeSource<ExternalPhysicalActivityLog>> {
    public final ActivitySyncHelper helper;
    /** The log the external activity is tied to when the built log has no id of its own. */
    public final Long referenceId;
    public final ExternalPhysicalActivityLog externalLog;

    public ActivityLogCallback(ActivitySyncHelper helper, Long referenceId, ExternalPhysicalActivityLog externalLog) {
        this.helper = helper;
        this.referenceId = referenceId;
        this.externalLog = externalLog;
    }

    @Override
    public MaybeSource<ExternalPhysicalActivityLog> apply(Object value) {
        return Maybe.fromCallable(() -> {
            PhysicalActivityLog log = (PhysicalActivityLog) value;
            helper.daoSession.physicalActivityLogDao.insertOrReplace(log);
            externalLog.physicalActivityLogId = log.id != null ? log.id : referenceId;
            helper.daoSession.externalPhysicalActivityLogDao.insertOrReplace(externalLog);
            return externalLog;
        });
    }
}
