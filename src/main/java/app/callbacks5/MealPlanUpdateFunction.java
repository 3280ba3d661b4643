/*
 * Builds a Completable for a meal plan id. It first settles a Boolean flag and passes it to
 * ResultMapper. Once that completes, it asks findByRange for the same id over the current moment
 * and drops the result. The flag is true when the check is skipped or no local draft exists;
 * otherwise DispatchingCallback derives it from the server's latest update time and the draft's
 * updatedAt.
 */
package app.callbacks5;

import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.core.Single;
import java.time.LocalDateTime;

import java.util.Objects;

import app.notifications.DispatchingCallback;

import entity.BaseEntity;

import utility.DateTimeUtils;

public final class MealPlanUpdateFunction implements Function {

    public final MealPlanRepository repository;

    public final boolean skipUpdateCheck;

    public MealPlanUpdateFunction(MealPlanRepository mealPlanRepository, boolean skipUpdateCheck) {
        this.repository = mealPlanRepository;
        this.skipUpdateCheck = skipUpdateCheck;
    }

    @Override // Function
    public final Object apply(Object obj) {
        MealPlanRepository mealPlanRepository = this.repository;
        boolean skipUpdateCheck = this.skipUpdateCheck;
        Long id = (Long) obj;
        Objects.requireNonNull(mealPlanRepository);
        // This covers the skipped case, where the emitted flag is always true.
        Single updateCheck = Single.just(skipUpdateCheck);
        if (!skipUpdateCheck) {
            BaseEntity findFirstDraft = mealPlanRepository.daos.mealPlanDao.findFirstDraft();
            if (findFirstDraft != null) {
                LocalDateTime updatedAt = DateTimeUtils.toLocalDateTime2(findFirstDraft.updatedAt);
                // Only the first draft the DAO returns is compared, and the server request is
                // subscribed on the io scheduler.
                Single mealPlansLatestUpdateAt = mealPlanRepository.service.getMealPlansLatestUpdateAt(id);
                DispatchingCallback callback = new DispatchingCallback(updatedAt, 3);
                Objects.requireNonNull(mealPlansLatestUpdateAt);
                updateCheck = mealPlansLatestUpdateAt.map(callback).subscribeOn(Schedulers.io());
            } else {
                updateCheck = Single.just(Boolean.TRUE);
            }
        }
        // The published plan in force today is fetched and stored too, so that the reminders
        // scheduled after this sync follow it.
        return updateCheck.flatMapCompletable(new ResultMapper(mealPlanRepository, id, 0))
                .andThen(mealPlanRepository.findByRange(id, LocalDateTime.now(), LocalDateTime.now()).ignoreElement());
    }
}
