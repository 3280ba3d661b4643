/*
 * Provides shared RxJava mapping functions, each fixed to an integer mode that picks a branch
 * inside apply. The one-argument apply covers several jobs: list pass-through, grouping meal
 * component items under type separators, float summing, page wrapping, and turning an error into a
 * work result. The two-argument apply builds either an id and meal plan pair or a list item.
 * Instances hold nothing but the mode. The mode-4 sum is reached through the default branch of the
 * one-argument apply, and the mode-7 item through the default branch of the two-argument apply.
 */
package meal.plan.rx;

import kotlin.Pair;
import io.reactivex.rxjava3.functions.BiFunction;
import io.reactivex.rxjava3.functions.Function;
import android.graphics.drawable.Drawable;
import android.text.Spannable;

import androidx.work.ListenableWorker;

import app.dashboard.DashboardWidgetUiState;
import app.dashboard.BelteDorComparator;
import app.beltedor.BelteDorTypeComparator;
import app.waterintake.coroutine.WaterAmountToDouble;

import co.torravel.nutrium.enums.BelteDorType;

import kotlin.collections.CollectionsKt;
import logging.Logger;
import androidx.paging.PagingSource;

import pridavel.PridaVelComparator;
import pridavel.PridaVelUiState;


import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import listitem.ListItemUiState;

import mealplan.MealPlan;

/**
 * Stateless Rx mapping functions shared as singletons; {@link #mode} selects the mapping.
 */
public final class MealPlanMappers implements BiFunction, Function {

    /** Pairs an id with a {@link MealPlan}. */
    public static final MealPlanMappers pairMaker = new MealPlanMappers(0);

    /** Passes the input list through unchanged. */
    public static final MealPlanMappers listIdentity = new MealPlanMappers(1);

    /** Groups draft meal plan items by {@link BelteDorType}, adding a separator per group. */
    public static final MealPlanMappers groupMealComponents = new MealPlanMappers(2);

    /** Same as {@link #groupMealComponents} for the dashboard meal component items. */
    public static final MealPlanMappers groupMealComponentsAlt = new MealPlanMappers(3);

    /** Sums the items of a list as a float. */
    public static final MealPlanMappers floatSumMapper = new MealPlanMappers(4);

    /** Wraps a list in a page without previous or next keys. */
    public static final MealPlanMappers resultWrapper = new MealPlanMappers(5);

    /** Reports the error and produces a failed work result. */
    public static final MealPlanMappers errorMapper = new MealPlanMappers(6);

    /** Builds a list item from an icon and a title. */
    public static final MealPlanMappers titleItemMapper = new MealPlanMappers(7);

    /**
     * Set once in the constructor and read by both apply methods. Values 0 and 7 are handled by
     * the two-argument apply (7 through its default); the other values are handled by the
     * one-argument apply.
     */
    public final int mode;

    @Override
    public Object apply(Object o) {
        switch (mode) {
            case 1:
                return (List) o;
            case 2: {
                List<PridaVelUiState.BelteDor.Item> items = (List) o;
                // The LinkedHashMap keeps types in the order they are first seen. Each item is
                // appended to its type's list, so items keep their input order within a group.
                Map<BelteDorType, List<PridaVelUiState.BelteDor.Item>> groups =
                        new LinkedHashMap<>();
                for (PridaVelUiState.BelteDor.Item item : items) {
                    BelteDorType key = item.getBelteDorType();
                    List<PridaVelUiState.BelteDor.Item> group = groups.get(key);
                    if (group == null) {
                        group = new ArrayList<>();
                        groups.put(key, group);
                    }
                    group.add(item);
                }
                // Copying into a TreeMap re-orders the groups by BelteDorTypeComparator instead of
                // by first appearance.
                Map<BelteDorType, List<PridaVelUiState.BelteDor.Item>> sorted =
                        new TreeMap<>(new BelteDorTypeComparator());
                sorted.putAll(groups);
                List<List> rawList = new ArrayList<>(sorted.size());
                for (Map.Entry<BelteDorType, List<PridaVelUiState.BelteDor.Item>> entry
                        : sorted.entrySet()) {
                    // Each group is copied into a mutable list, so a separator can be inserted at
                    // index 0 without changing the map's own list.
                    List groupAsList = CollectionsKt.toMutableList(entry.getValue());
                    // Every type except UNKNOWN gets a separator in front of its items. Example:
                    // items A(type X), B(UNKNOWN) and C(type X) give [Separator(X), A, C] and [B]
                    // before flattening.
                    if (entry.getKey() != BelteDorType.UNKNOWN) {
                        PridaVelUiState.BelteDor.Separator separator =
                                new PridaVelUiState.BelteDor.Separator(entry.getKey());
                        groupAsList.add(0, separator);
                    }
                    rawList.add(groupAsList);
                }
                // The group lists are flattened into one list and sorted with PridaVelComparator.
                // The final order is the one that comparator gives, and because sortedWith is
                // stable, elements it ranks equal keep their grouped order.
                return CollectionsKt.sortedWith(CollectionsKt.flatten((Iterable) rawList), PridaVelComparator.INSTANCE);
            }
            // Mirrors mode 2 for dashboard items, with SeparatorUiState and
            // BelteDorComparator. Changes to one grouping usually belong in both.
            case 3: {
                List<DashboardWidgetUiState.CurrentOrNextMealUiState.BelteDorUiState.BelteDorItemUiState> items =
                        (List) o;
                Map<BelteDorType, List<DashboardWidgetUiState.CurrentOrNextMealUiState.BelteDorUiState.BelteDorItemUiState>> groups =
                        new LinkedHashMap<>();
                for (DashboardWidgetUiState.CurrentOrNextMealUiState.BelteDorUiState.BelteDorItemUiState item
                        : items) {
                    BelteDorType key = item.getBelteDorType();
                    List<DashboardWidgetUiState.CurrentOrNextMealUiState.BelteDorUiState.BelteDorItemUiState> group =
                            groups.get(key);
                    if (group == null) {
                        group = new ArrayList<>();
                        groups.put(key, group);
                    }
                    group.add(item);
                }
                Map<BelteDorType, List<DashboardWidgetUiState.CurrentOrNextMealUiState.BelteDorUiState.BelteDorItemUiState>> sorted =
                        new TreeMap<>(new BelteDorTypeComparator());
                sorted.putAll(groups);
                List<List> rawList = new ArrayList<>(sorted.size());
                for (Map.Entry<BelteDorType, List<DashboardWidgetUiState.CurrentOrNextMealUiState.BelteDorUiState.BelteDorItemUiState>> entry :
                        sorted.entrySet()) {
                    List groupAsList = CollectionsKt.toMutableList(entry.getValue());
                    if (entry.getKey() != BelteDorType.UNKNOWN) {
                        DashboardWidgetUiState.CurrentOrNextMealUiState.BelteDorUiState.SeparatorUiState separator =
                                new DashboardWidgetUiState.CurrentOrNextMealUiState.BelteDorUiState.SeparatorUiState(
                                        entry.getKey());
                        groupAsList.add(0, separator);
                    }
                    rawList.add(groupAsList);
                }
                return CollectionsKt.sortedWith(CollectionsKt.flatten((Iterable) rawList), BelteDorComparator.INSTANCE);
            }
            // The whole list becomes one page with null previous and next keys, so paging sees no
            // page before or after it.
            case 5: {
                List list = (List) o;
                return new PagingSource.LoadResult.Page<>(list, null, null);
            }
            // The throwable is recorded through the logger and then replaced by a Failure value
            // instead of being passed on downstream.
            case 6: {
                Throwable throwable = (Throwable) o;
                Logger.getInstance().recordException(throwable);
                return new ListenableWorker.Result.Failure();
            }
            default:
                // Mode 4: each element is mapped to a double with WaterAmountToDouble, the values
                // are summed and the total is narrowed to float. An empty list gives 0.0f.
                // Example: elements mapping to 250.0 and 500.0 give 750.0f.
                return (float) ((List) o).stream().mapToDouble(WaterAmountToDouble.INSTANCE).sum();
        }
    }

    @Override
    public Object apply(Object o, Object o1) {
        switch (mode) {
            case 0: {
                // The Long id comes first in the Pair and the MealPlan second, matching the
                // argument order.
                Long id = (Long) o;
                MealPlan mealPlan = (MealPlan) o1;
                return new Pair<>(id, mealPlan);
            }
            default: {
                // Mode 7: the first argument must be a Drawable and the second a Spannable, or the
                // casts throw ClassCastException. The item gets id 0, the title and the icon, with
                // false or null in the other fields.
                Drawable drawable = (Drawable) o;
                Spannable title = (Spannable) o1;
                return new ListItemUiState.Item(0, false, title, drawable, null, false, false);
            }
        }
    }

    public MealPlanMappers(int mode) {
        this.mode = mode;
    }
}
