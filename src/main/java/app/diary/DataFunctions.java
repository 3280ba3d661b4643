/*
 * Bundles several small RxJava callbacks into one class, and the variant fixed at construction
 * chooses what the one-argument apply does. The two-argument apply and the string test ignore the
 * variant, so any constant passed as a BiFunction or Predicate behaves the same. The instances
 * hold nothing besides the variant, so the shared constants serve every stream. attributesMapper
 * and resultWrapper are extra names for variants 5 and 7.
 */
package app.diary;

import android.database.Cursor;

import co.torravel.nutrium.waterintakelog.network.WaterIntakeLogUpdateAttributes;

import modules.FileAndDateComparator;
import shoppinglistrepository.ShoppingListResult;
import model.ShoppingListIndex;

import do_.c0_2;

import java.util.Collection;
import java.util.stream.Collectors;

import java.io.IOException;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import androidx.paging.RemoteMediator;

import retrofit.RetrofitError;

import uf.p_2;

public final class DataFunctions implements io.reactivex.rxjava3.functions.BiFunction, io.reactivex.rxjava3.functions.Predicate, io.reactivex.rxjava3.functions.Function, p_2.a_2 {
    public static final DataFunctions NOTIFICATIONS_AND_FOOD_DIARY_ENABLED = new DataFunctions(0);
    public static final DataFunctions NOT_BLANK = new DataFunctions(1);
    public static final DataFunctions SORTED_MAP = new DataFunctions(2);
    public static final DataFunctions LOAD_ERROR = new DataFunctions(3);
    public static final DataFunctions SHOPPING_LIST_SUCCESS = new DataFunctions(4);
    public static final DataFunctions UPDATE_ATTRIBUTES = new DataFunctions(5);
    public static final DataFunctions HAS_ROWS = new DataFunctions(6);
    public final int variant;
    /** The name WaterIntakeLogRepositoryImpl's sync reads variant 5 under. */
    public static final DataFunctions attributesMapper = UPDATE_ATTRIBUTES;
    /** The name ShoppingListRepositoryImpl.mapListResponse reads: the stored list -> ShoppingListLoaded (variant 7). */
    public static final DataFunctions resultWrapper = new DataFunctions(7);

    /**
     * Yields true only when both flags are true; a null flag throws NullPointerException when it
     * is unboxed.
     */
    @Override
    public final Object apply(Object object, Object object2) {
        Boolean notificationsEnabled = (Boolean) object;
        Boolean isPrivaVexEnabled = (Boolean) object2;
        boolean enabled;
        if (notificationsEnabled) {
            if (isPrivaVexEnabled) {
                enabled = true;
            } else {
                enabled = false;
            }
        } else {
            enabled = false;
        }
        return enabled;
    }

    @Override
    public final Object apply(Object object) {
        switch (variant) {
            case 2: {
                List list = (List) object;
                Map map = c0_2.P0(list);
                FileAndDateComparator comparator = FileAndDateComparator.DATE_ORDER;
                // Keys are ordered by DATE_ORDER; keys that this comparator ranks as equal
                // collapse into one entry, which keeps the value put last.
                TreeMap sortedMap = new TreeMap<>(comparator);
                sortedMap.putAll(map);
                return sortedMap;
            }
            case 3: {
                // Network failures become a load error result, anything else is rethrown.
                Throwable e = (Throwable) object;
                // Returning a Single in both branches lets the non-network branch re-signal the
                // same throwable unchanged.
                return !(e instanceof IOException) && !(e instanceof RetrofitError) ? io.reactivex.rxjava3.core.Single.error(e)
                        : io.reactivex.rxjava3.core.Single.just(new RemoteMediator.MediatorResult.Error(e));
            }
            case 4:
                return new ShoppingListResult.Success((ShoppingListIndex) object);
            case 7:
                return new ShoppingListResult.ShoppingListLoaded((app.dao.entity.DietEntry) object);
            case 5:
                // Each log entity becomes one update attributes object and list order is kept; an
                // empty list yields an empty list.
                return (List) ((List<entity.WaterIntakeLogEntity>) object).stream().map(WaterIntakeLogUpdateAttributes::new)
                        .collect(Collectors.toList());
            default: {
                // Reached by HAS_ROWS and by any variant without its own case; a row count of 1
                // gives true and a count of 0 gives false.
                Cursor cursor = (Cursor) object;
                return cursor.getCount() > 0;
            }
        }
    }

    public DataFunctions(int variant) {
        this.variant = variant;
    }

    @Override
    public final boolean test(Object object) {
        // True exactly when wo.m_2.A0 returns false for the string; the variant is not read.
        String text = (String) object;
        return !wo.m_2.A0(text);
    }
}
