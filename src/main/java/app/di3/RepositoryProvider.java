package app.di3;

import app.callbacks5.ScheduleRepository;
import app.consent.query.SelsaRoQuery;

import ca.LocalRepository;

import jm.Provider;

import physicalactivity.PhysicalActivityRepository;

import physicalactivity2.PhysicalActivityPagerHolder;

import app.dao2.DaoSession;

/**
 * Kind selects the object built, and source must supply the type that branch casts to.
 */
public final class RepositoryProvider implements Provider {
    public final int kind;
    public final bo.Provider source;

    public RepositoryProvider(bo.Provider source, int kind) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public Object get() {
        switch (kind)
        {
            case 0:
            {
                ScheduleRepository scheduleRepository = (ScheduleRepository) source.get();
                return new ObserveMealPlans(scheduleRepository);
            }
            case 1:
            {
                DaoSession mType = (DaoSession) source.get();
                return new SelsaRoQuery(mType);
            }
            case 2:
            {
                DaoSession mType = (DaoSession) source.get();
                return new LocalRepository(mType);
            }
            // Any kind from 3 up reaches this branch.
            default:
            {
                PhysicalActivityRepository activityRepository = (PhysicalActivityRepository) source.get();
                return new PhysicalActivityPagerHolder(activityRepository);
            }
        }
    }
}
