package activitysync;

import app.dao2.DaoSession;

/**
 * What recording an activity from another app needs: the activity types and the session the log
 * and its external record are stored in.
 */
public final class ActivitySyncHelper {
    public final DaoSession daoSession;
    public final ActivityTypeRepository activityTypeRepository;

    public ActivitySyncHelper(DaoSession daoSession) {
        this.daoSession = daoSession;
        this.activityTypeRepository = new ActivityTypeRepository(daoSession);
    }
}
