/*
 * Packs several RxJava and WorkManager mapping callbacks into one class, and the variant chooses
 * what the one-argument apply returns. The two- and three-argument applies and the Func1 call
 * ignore the variant. The first combines the notification switch with the water intake reminder
 * status, the second nests two units and an activity into pairs, and the third always answers
 * FALSE. Instances carry only the variant and are shared through the constants.
 */
package app.diary;

import androidx.work.Data;
import androidx.work.ListenableWorker;

import co.torravel.nutrium.enums.UnitOfMeasurement;
import co.torravel.nutrium.enums.WaterIntakeNotificationsStatus;
import co.torravel.nutrium.physicalactivity.PhysicalActivity;

import app.privavex.PrivaVexEntity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;

import do_.s_2;

public final class DiaryFunctions implements io.reactivex.rxjava3.functions.Function, io.reactivex.rxjava3.functions.Function3, io.reactivex.rxjava3.functions.BiFunction, rx.functions.Func1 {
    public static final DiaryFunctions MEAL_PLAN_VERSION_IDS = new DiaryFunctions(0);
    public static final DiaryFunctions UNSAVED_HISTORY_RESULT = new DiaryFunctions(1);
    public static final DiaryFunctions SUCCESS_RESULT = new DiaryFunctions(2);
    public static final DiaryFunctions NOTIFICATIONS_ACTIVE = new DiaryFunctions(3);
    public static final DiaryFunctions ERROR_TO_FALSE = new DiaryFunctions(4);
    public static final DiaryFunctions UNITS_WITH_ACTIVITY = new DiaryFunctions(5);
    /** The two-argument apply (notifications on and water intake reminders enabled) under the name the receivers' chains use. */
    public static final DiaryFunctions measurementPairer = NOTIFICATIONS_ACTIVE;
    public final int variant;

    @Override
    public final Object apply(Object object, Object object2) {
        Boolean notificationsEnabled = (Boolean) object;
        WaterIntakeNotificationsStatus status = (WaterIntakeNotificationsStatus) object2;
        // A null flag throws when it is unboxed; any status other than NOTIFICATION_ENABLED gives
        // false.
        return notificationsEnabled && status == WaterIntakeNotificationsStatus.NOTIFICATION_ENABLED;
    }

    @Override
    public final Object apply(Object object) {
        switch (variant) {
            case 0: {
                // Distinct meal plan version ids of the food diaries, in order of appearance.
                Iterable foodDiaries = (List) object;
                ArrayList list = new ArrayList<>();
                for (PrivaVexEntity privaVex : (Iterable<PrivaVexEntity>) foodDiaries) {
                    Long mealPlanVersionId = privaVex.mealPlanVersionId;
                    if (mealPlanVersionId != null) {
                        list.add(mealPlanVersionId);
                    }
                }
                // For example, the ids 3, null, 5, 3 give the list 3, 5, 3 and the set 3, 5, which
                // is passed to s_2.i1.
                return s_2.i1(new LinkedHashSet<>(list));
            }
            case 1: {
                Boolean hasUnsavedHistory = (Boolean) object;
                HashMap hashMap = new HashMap<>();
                // A null flag throws NullPointerException here; the worker output carries the flag
                // under result_has_unsaved_history.
                hashMap.put("result_has_unsaved_history", hasUnsavedHistory.booleanValue());
                Data data = new Data(hashMap);
                data.toByteArray();
                return new ListenableWorker.Result.Success(data);
            }
            default: {
                // Every variant other than 0 and 1 ends in a success with empty output data.
                return new ListenableWorker.Result.Success();
            }
        }
    }

    @Override
    public final Object apply(Object object, Object object2, Object object3) {
        UnitOfMeasurement measurement = (UnitOfMeasurement) object;
        UnitOfMeasurement measurement2 = (UnitOfMeasurement) object2;
        PhysicalActivity physicalActivity = (PhysicalActivity) object3;
        // The result has the shape ((first unit, second unit), activity).
        return new androidx.core.util.Pair<>(new androidx.core.util.Pair<>(measurement, measurement2), physicalActivity);
    }

    @Override
    public final Object call(Object object) {
        // Every input gives FALSE.
        return Boolean.FALSE;
    }

    public DiaryFunctions(int variant) {
        this.variant = variant;
    }
}
