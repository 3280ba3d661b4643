/*
 * Links one component choice to the stored physical activity whose code the shared ItemBuckets map
 * to that choice's id, and copies the activity and its id into the choice.
 * PhysicalActivityGoalRepository.saveGoals creates one per choice inside its transaction, and only
 * after its own query has found a matching activity, so the lookup here repeats that query. When
 * nothing matches, requireNonNull throws NullPointerException.
 */
package app.activity;

import java.util.function.Consumer;

import java.util.Objects;

import app.patient.collections.ItemBuckets;
import app.physicalactivity3.PhysicalActivityComponentChoice;

import co.torravel.nutrium.physicalactivity.PhysicalActivity;

public final class ActivityLinkConsumer implements Consumer {
    public final PhysicalActivityGoalRepository repository;
    public final ItemBuckets buckets;

    public ActivityLinkConsumer(PhysicalActivityGoalRepository physicalActivityGoalRepository, ItemBuckets itemBuckets) {
        this.repository = physicalActivityGoalRepository;
        this.buckets = itemBuckets;
    }

    @Override // java.util.function.Consumer
    public final void accept(Object obj) {
        PhysicalActivityGoalRepository physicalActivityGoalRepository = this.repository;
        ItemBuckets itemBuckets = this.buckets;
        PhysicalActivityComponentChoice physicalActivityComponentChoice = (PhysicalActivityComponentChoice) obj;
        Objects.requireNonNull(physicalActivityGoalRepository);
        // The map is keyed by choice id; saveGoals filled it with the choice's code, or with its
        // categoryCode when the response had no code.
        String str = (String) itemBuckets.lookup.get(physicalActivityComponentChoice.id);
        // limit(1).unique() yields the first row with that code, or null when there is none.
        PhysicalActivity findByCode = (PhysicalActivity) physicalActivityGoalRepository.activityDao.queryBuilder()
                .where(co.torravel.nutrium.physicalactivity.PhysicalActivityDao.Properties.Code.eq(str)).limit(1).unique();
        Objects.requireNonNull(findByCode);
        // Setting all three fields while holding the choice's monitor keeps them in step for any
        // other code that locks the same choice.
        synchronized (physicalActivityComponentChoice) {
            physicalActivityComponentChoice.cachedPhysicalActivity = findByCode;
            physicalActivityComponentChoice.cachedActivityId = physicalActivityComponentChoice.activityId = findByCode.id;
        }
    }
}
