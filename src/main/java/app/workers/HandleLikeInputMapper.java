/*
 * RxJava function that turns a PrivaVexMeal into the NotificationData for the like-handling
 * worker, combining the meal's type with the workerId, date and liked flag fixed at construction.
 */
package app.workers;

import co.torravel.nutrium.enums.MealType;
import co.torravel.nutrium.fooddiarymeal.worker.HandleLikeOnPrivaVexMealWorker;

import java.time.LocalDate;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.rxjava3.functions.Function;

import app.lanmedex.PrivaVexMeal;

public final class HandleLikeInputMapper implements Function {
    public final Long workerId;
    public final LocalDate date;
    public final boolean liked;

    public HandleLikeInputMapper(Long workerId, LocalDate localDate, boolean liked) {
        this.workerId = workerId;
        this.date = localDate;
        this.liked = liked;
    }

    @Override // wm.h_2
    public final Object apply(Object obj) {
        Long workerId = this.workerId;
        LocalDate localDate = this.date;
        boolean liked = this.liked;
        PrivaVexMeal privaVexMeal = (PrivaVexMeal) obj;
        // The id is narrowed to int, so values past int range wrap (4294967297 becomes 1); a null
        // workerId throws NullPointerException.
        int longValue = (int) workerId.longValue();
        // A null date or meal type throws NullPointerException here instead of reaching the
        // worker.
        Intrinsics.checkNotNullExpressionValue(localDate, "privaVexDate");
        MealType mealType = privaVexMeal.getMealType();
        Intrinsics.checkNotNullExpressionValue(mealType, "privaVexMeal.mealType");
        return new HandleLikeOnPrivaVexMealWorker.NotificationData(longValue, localDate, mealType, liked, null);
    }
}
