/*
 * Dagger factory for four bindings chosen by kind, each building a new object around the single
 * dependency that source provides. Kind 0 expects a ScheduleRepository, kinds 1 and 2 expect a
 * DaoSession, and any other kind expects a PhysicalActivityRepository. A source of the wrong type
 * fails at the cast in get.
 */
package app.di3;

import dagger.internal.Factory;
import javax.inject.Provider;
import app.callbacks5.ScheduleRepository;
import app.consent.query.SelsaRoQuery;

import ca.LocalRepository;


import physicalactivity.PhysicalActivityRepository;

import physicalactivity2.PhysicalActivityPagerHolder;

import app.dao2.DaoSession;

public final class RepositoryProvider implements Factory {
    /**
     * Fixed at construction, so one instance serves one binding for its whole life.
     */
    public final int kind;
    public final Provider source;

    public RepositoryProvider(Provider source, int kind) {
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
                // Kinds 1 and 2 read the same DaoSession type but build different objects, so the
                // kind, not the source, decides the result.
                return new SelsaRoQuery(mType);
            }
            case 2:
            {
                DaoSession mType = (DaoSession) source.get();
                return new LocalRepository(mType);
            }
            default:
            {
                PhysicalActivityRepository activityRepository = (PhysicalActivityRepository) source.get();
                return new PhysicalActivityPagerHolder(activityRepository);
            }
        }
    }
}
