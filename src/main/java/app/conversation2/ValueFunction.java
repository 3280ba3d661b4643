/*
 * Bundles several small callbacks, chosen by kind, into one class. That class implements the Rx
 * Function, BiFunction and Predicate, a Play services failure listener and a tab configuration
 * strategy. Only the one-argument apply looks at kind: it passes lists through, wraps the first
 * meal in a Maybe or answers true for a meal. It also maps errors to Completables or reads
 * meal-plan recommendations. The two-argument apply pairs two lists, test filters activity
 * samples, and the failure and tab callbacks do nothing.
 */
package app.conversation2;

import logging.Logger;

import io.reactivex.rxjava3.internal.operators.completable.CompletableEmpty;

import co.torravel.nutrium.util.restclient.RetrofitException;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import kotlin.collections.CollectionsKt;

import io.reactivex.rxjava3.internal.operators.maybe.MaybeEmpty;

import app.lanmedex.PrivaVexMeal;

import java.util.List;

import com.google.android.gms.tasks.OnFailureListener;

import mealplan.MealPlan;

import pool.Pair;

import kotlin.jvm.internal.Intrinsics;

import sc.ActivitySample;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Maybe;

import io.reactivex.rxjava3.functions.BiFunction;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.functions.Predicate;

import app.meal.model.Meal;

import app.dashboard.PatientDashboardAdapter;

public final class ValueFunction implements Function, OnFailureListener, Predicate, TabLayoutMediator.TabConfigurationStrategy, BiFunction {
    public static final ValueFunction LIST_VALUE = new ValueFunction(0);
    public static final ValueFunction RECOMMENDATIONS = new ValueFunction(1);
    public static final ValueFunction EMPTY_STRING = new ValueFunction(2);
    public static final ValueFunction FIRST_MEAL = new ValueFunction(3);
    public static final ValueFunction LIST_COPY = new ValueFunction(4);
    public static final ValueFunction ALWAYS_TRUE = new ValueFunction(5);
    public static final ValueFunction PASS_THROUGH = new ValueFunction(6);
    public static final ValueFunction ERROR_VALUE = new ValueFunction(7);
    public static final ValueFunction NULL_SAFE = new ValueFunction(8);
    public static final ValueFunction DEFAULT_VALUE = new ValueFunction(9);
    public static final ValueFunction COMBINER = new ValueFunction(10);
    /** The diary-entry check of app/conversation3/ShoppingListFunction kind 1: a found entry means the meal was followed. */
    public static final ValueFunction INSTANCE = ALWAYS_TRUE;
    /**
     * Read only by the one-argument apply; the other interface methods behave the same for every
     * instance.
     */
    public final int kind;

    public ValueFunction(int ordinal) {
        this.kind = ordinal;
    }

    /**
     * Failures reported to this listener are dropped without logging.
     */
    @Override
    public final void onFailure(Exception e) {
    }

    @Override
    public final Object apply(Object obj) {
        // Kinds without a case (1, 2, 6, 8, 9, 10 and any other number) all take the default
        // branch and expect a MealPlan.
        switch (this.kind) {
            case 0: {
                List list = (List) obj;
                return list;
            }
            case 3: {
                List list = (List) obj;
                Intrinsics.checkNotNull(list, "meals");
                Meal meal = (Meal) CollectionsKt.firstOrNull(list);
                // firstOrNull gives null for an empty list, so no meals yields an empty Maybe, and
                // [a, b] yields Maybe.just(a). A null list fails the checkNotNull above.
                return meal != null ? Maybe.just(meal) : MaybeEmpty.INSTANCE;
            }
            case 4: {
                List list = (List) obj;
                return list;
            }
            case 5: {
                PrivaVexMeal meal = (PrivaVexMeal) obj;
                // Answers true for any meal; the input is only cast.
                return true;
            }
            case 7: {
                Throwable th = (Throwable) obj;
                Completable source;
                boolean isLocal;
                // Errors that are not Retrofit errors are logged and re-emitted.
                if (!(th instanceof RetrofitException)) {
                    Logger logger = Logger.getInstance();
                    logger.recordException(th);
                    source = Completable.error(th);
                } else {
                    // A Retrofit network error becomes a completed Completable, so offline
                    // failures end quietly. Other Retrofit errors fail without being logged.
                    if (((RetrofitException) th).isNetworkError()) {
                        isLocal = true;
                    } else {
                        isLocal = false;
                    }
                    if (isLocal) {
                        return CompletableEmpty.INSTANCE;
                    } else {
                        return Completable.error(th);
                    }
                }
                return source;
            }
            default: {
                MealPlan mealPlan = (MealPlan) obj;
                String recommendations = mealPlan.recommendations;
                // Missing recommendations become an empty string, so subscribers never receive
                // null.
                return recommendations != null ? recommendations : "";
            }
        }
    }

    @Override
    public final void onConfigureTab(TabLayout.Tab tab, int position) {
        int stableFlag = PatientDashboardAdapter.Item.stable;
    }

    @Override
    public final Object apply(Object obj, Object obj2) {
        // Ignores kind and pairs the two lists in argument order.
        return new Pair((List) obj, (List) obj2);
    }

    @Override
    public final boolean test(Object obj) {
        ActivitySample sample = (ActivitySample) obj;
        // Keeps samples that have an end time, a positive duration, and a type other than "other"
        // or "unknown". Walking also needs a duration above 15. Example: walking with duration 10
        // is dropped, while running with duration 10 is kept.
        return sample.endTime != null && sample.duration > 0 && (!"walking".equals(sample.type) || sample.duration > 15) && !"other".equals(sample.type) && !"unknown".equals(sample.type);
    }
}
