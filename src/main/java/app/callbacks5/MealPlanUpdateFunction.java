package app.callbacks5;

import java.time.LocalDateTime;

import java.util.Objects;

import app.notifications.DispatchingCallback;

import entity.BaseEntity;

import utility.DateTimeUtils;

/**
 * Decides whether the meal plan for an id needs refreshing, then hands the result to ResultMapper.
 */
public final class MealPlanUpdateFunction implements wm.h_2 {

    public final MealPlanRepository repository;

    public final boolean skipUpdateCheck;

    public MealPlanUpdateFunction(MealPlanRepository mealPlanRepository, boolean skipUpdateCheck) {
        this.repository = mealPlanRepository;
        this.skipUpdateCheck = skipUpdateCheck;
    }

    @Override // wm.h_2
    public final Object apply(Object obj) {
        MealPlanRepository mealPlanRepository = this.repository;
        boolean skipUpdateCheck = this.skipUpdateCheck;
        Long id = (Long) obj;
        Objects.requireNonNull(mealPlanRepository);
        // When skipping, the check emits the skip flag itself, which is true.
        vm.o_2 updateCheck = vm.o_2.o(skipUpdateCheck);
        if (!skipUpdateCheck) {
            BaseEntity findFirstDraft = mealPlanRepository.daos.mealPlanDao.findFirstDraft();
            if (findFirstDraft != null) {
                LocalDateTime updatedAt = DateTimeUtils.toLocalDateTime2(findFirstDraft.updatedAt);
                vm.o_2 mealPlansLatestUpdateAt = mealPlanRepository.service.getMealPlansLatestUpdateAt(id);
                // The server's latest update time is compared against the local draft's update
                // time.
                DispatchingCallback callback = new DispatchingCallback(updatedAt, 3);
                Objects.requireNonNull(mealPlansLatestUpdateAt);
                updateCheck = new hn.n_2<>(mealPlansLatestUpdateAt, callback).v(sn.a_2.c);
            } else {
                // With no local draft there is nothing to compare, so an update is always treated
                // as needed.
                updateCheck = vm.o_2.o(Boolean.TRUE);
            }
        }
        return new hn.g_2<>(updateCheck, new ResultMapper(mealPlanRepository, id, 0));
    }
}
