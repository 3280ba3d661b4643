/*
 * Packs several unrelated RxJava callbacks into one class, picking the work by the type code and
 * reading the two captured objects differently in each case. As a Function, type 0 builds an
 * external activity log and looks up an activity type, and type 1 either completes at once or runs
 * a DiaryDateMapper over the current patient id. Type 2 stores a food diary sync response in one
 * database transaction, and any other code builds a measurement goal item. As a Consumer, type 0
 * reports an error for a meal and any other code posts a water intake total.
 */
package pridavel;

import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.functions.Function;
import kotlin.jvm.internal.Intrinsics;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Maybe;
import android.database.sqlite.SQLiteDatabase;

import activity.ActivityDetails;
import externalphysicalactivity.ExternalPhysicalActivityLog;
import activitysync.ActivityLogCallback;
import activitysync.ActivitySyncHelper;
import co.torravel.nutrium.enums.MeasurementType;
import co.torravel.nutrium.enums.UnitOfMeasurement;
import co.torravel.nutrium.fooddiaries.network.FoodDiariesResponse;
import co.torravel.nutrium.privavex.network.PrivaVexResponse;
import co.torravel.nutrium.privavex.network.SyncFoodDiariesRequest;
import co.torravel.nutrium.privavex.network.SyncPrivaVexRequest;
import co.torravel.nutrium.fooddiarymeal.network.SyncPrivaVexMealRequest;
import co.torravel.nutrium.fooddiarymealcomponent.PrivaVexBelteDor;
import co.torravel.nutrium.fooddiarymealcomponent.network.SyncPrivaVexBelteDorRequest;
import co.torravel.nutrium.mealplan.ui.PridaVelViewModel;
import co.torravel.nutrium.waterintake.view.WaterIntakeViewModel;
import com.google.gson.JsonObject;
import app.recommendation.observers.FoodContract;
import utility.DateTimeUtils;
import app.diary.PrivaVexDayFlowProvider;
import app.diary.DiaryDateMapper;
import mealplan.MealPlan;
import app.dispatch2.ReactiveHandler;
import privavex.data.PrivaVexRepositoryImpl;
import privavex.data.PrivaVexSyncTask;
import app.privavex.PrivaVexEntity;
import app.lanmedex.PrivaVexMeal;
import app.goal.Goal;
import app.meal.model.Meal;
import measurement.Measurement;
import preferences.PreferencesStore;
import app.waterintake.coroutine.WaterAmountToDouble;
import entity.WaterIntakeLogEntity;

import java.time.LocalDate;
import java.time.LocalDateTime;

import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

public final class MultiTaskHandler implements Consumer, Function {
    // Selects which task runs and how the two captured values are read.
    public final int type;
    /**
     * The classes of first and second depend on the type code; a pair that does not match the
     * chosen case fails with ClassCastException in apply or accept.
     */
    public final Object first;
    public final Object second;

    public MultiTaskHandler(Object first, Object second, int type) {
        this.type = type;
        this.first = first;
        this.second = second;
    }

    /**
     * Returns a Maybe for type 0, a Completable for types 1 and 2, and a MeasurementGoalItem for
     * any other code.
     */
    @Override
    public Object apply(Object value) {
        Object latestResponse;
        switch (this.type) {
            case 0:
                ActivitySyncHelper activitySyncHelper = (ActivitySyncHelper) this.first;
                Long referenceId = (Long) this.second;
                ActivityDetails activityDetails = (ActivityDetails) value;
                // A null helper fails here, before any JSON is built.
                Objects.requireNonNull(activitySyncHelper);
                String identifier = activityDetails.identifier;
                String appPackageName = activityDetails.appPackageName;
                // The payload copies the activity's descriptive fields, with start and end written
                // through DateTimeUtils.formatIsoDateTime.
                JsonObject jsonObject = new JsonObject();
                jsonObject.addProperty("identifier", activityDetails.identifier);
                jsonObject.addProperty("activity_name", activityDetails.activityName);
                jsonObject.addProperty("app_package_name", activityDetails.appPackageName);
                jsonObject.addProperty("name", activityDetails.name);
                jsonObject.addProperty("description", activityDetails.description);
                jsonObject.addProperty("start", DateTimeUtils.formatIsoDateTime(activityDetails.start));
                jsonObject.addProperty("end", DateTimeUtils.formatIsoDateTime(activityDetails.end));
                String json = jsonObject.toString();
                Date date = new Date();
                Date date2 = new Date();
                // Both Date arguments take the current time when this runs.
                ExternalPhysicalActivityLog externalPhysicalActivityLog = new ExternalPhysicalActivityLog(null, identifier, appPackageName, 1, null, json, null, date, date2);
                // The lookup code depends only on whether the activity has optional data. The
                // found type is mapped with ReactiveHandler(activityDetails, 2) and then passed
                // with the log to ActivityLogCallback. If findByCode yields an empty Maybe, map
                // and flatMap keep it empty, so the callback never runs.
                Maybe activityType = activitySyncHelper.activityTypeRepository.findByCode(activityDetails.getOptionalData() != null ? "GPA_002" : "GPA_001");
                ReactiveHandler reactiveHandler = new ReactiveHandler(activityDetails, 2);
                Objects.requireNonNull(activityType);
                Maybe maybeMap = activityType.map(reactiveHandler);
                ActivityLogCallback activityLogCallback = new ActivityLogCallback(activitySyncHelper, referenceId, externalPhysicalActivityLog);
                return maybeMap.flatMap(activityLogCallback);
            case 1:
                PrivaVexDayFlowProvider diaryEntryRepository = (PrivaVexDayFlowProvider) this.first;
                LocalDateTime dateTime = (LocalDateTime) this.second;
                // The notification carries a MealPlan, or no value when it is a completion or
                // error notification.
                io.reactivex.rxjava3.core.Notification result = (io.reactivex.rxjava3.core.Notification) value;
                Intrinsics.checkNotNullParameter(diaryEntryRepository, "this$0");
                Intrinsics.checkNotNullParameter(dateTime, "$dateTime");
                Completable completable;
                // An existing entry needs no further work.
                if ((MealPlan) result.getValue() != null) {
                    completable = Completable.complete();
                } else {
                    // With no value, the current patient id is fetched and DiaryDateMapper,
                    // holding the captured dateTime, turns it into the Completable. An empty id
                    // Maybe completes without running the mapper.
                    Maybe entries = diaryEntryRepository.patientManager.getCurrentId();
                    DiaryDateMapper diaryEntrySaver = new DiaryDateMapper(diaryEntryRepository, dateTime);
                    Objects.requireNonNull(entries);
                    completable = entries.flatMapCompletable(diaryEntrySaver);
                }
                return completable;
            default:
                // Every type code other than 0, 1 and 2 lands here, because Java matches case 2
                // wherever it sits in the switch.
                Goal goal = (Goal) this.first;
                Measurement measurement = (Measurement) this.second;
                UnitOfMeasurement unitOfMeasurement = (UnitOfMeasurement) value;
                Long goalId = goal.id;
                // The deadline must give a non-null LocalDate, or the check further down throws.
                LocalDate localDate2 = DateTimeUtils.toLocalDate2(goal.deadline);
                // The stored value is converted from the measurement type's own unit into the
                // requested unit, then narrowed to float.
                float convertedValue = (float) measurement.measurementType.unit.convert(measurement.value.floatValue(), unitOfMeasurement);
                MeasurementType measurementType = measurement.measurementType;
                Intrinsics.checkNotNullExpressionValue(goalId, "id");
                long longValue = goalId.longValue();
                Intrinsics.checkNotNullExpressionValue(measurementType, "measurementType");
                Intrinsics.checkNotNullExpressionValue(localDate2, "convertDateToLocalDate(goal.deadline)");
                return new FoodContract.StatusItem.MeasurementGoalItem(longValue, measurementType, convertedValue, unitOfMeasurement, localDate2);
            case 2:
                // Collects the local diary, meal and component rows that the request refers to, so
                // PrivaVexSyncTask gets them alongside the response.
                SyncFoodDiariesRequest syncFoodDiariesRequest = (SyncFoodDiariesRequest) this.first;
                PrivaVexRepositoryImpl privaVexRepositoryImpl = (PrivaVexRepositoryImpl) this.second;
                FoodDiariesResponse foodDiariesResponse = (FoodDiariesResponse) value;
                Intrinsics.checkNotNullParameter(privaVexRepositoryImpl, "this$0");
                ArrayList arrayList = new ArrayList();
                ArrayList arrayList2 = new ArrayList();
                ArrayList arrayList3 = new ArrayList();
                // Nested meals are walked only for NewOrUpdate diary requests, and nested
                // components only for NewOrUpdate meal requests. Other request kinds add at most
                // their own row.
                Iterator<SyncPrivaVexRequest> it = syncFoodDiariesRequest.getFoodDiaries().iterator();
                while (it.hasNext()) {
                    SyncPrivaVexRequest next = it.next();
                    Number id = next.getId();
                    PrivaVexEntity privaVexEntity = id != null ? (PrivaVexEntity) privaVexRepositoryImpl.privaVexDao.load(id.longValue()) : null;
                    // When a uuid is present, the uuid lookup replaces the id lookup's result even
                    // if it finds nothing. A request with neither id nor uuid adds no row.
                    String uuid = next.getUuid();
                    if (uuid != null) {
                        privaVexEntity = privaVexRepositoryImpl.privaVexDao.findByUuid(uuid);
                    }
                    if (privaVexEntity != null) {
                        arrayList.add(privaVexEntity);
                    }
                    if (next instanceof SyncPrivaVexRequest.NewOrUpdate) {
                        for (SyncPrivaVexMealRequest syncPrivaVexMealRequest : ((SyncPrivaVexRequest.NewOrUpdate) next).getPrivaVexMeals()) {
                            Number id2 = syncPrivaVexMealRequest.getId();
                            PrivaVexMeal privaVexMeal = id2 != null ? (PrivaVexMeal) privaVexRepositoryImpl.privaVexMealDao.load(id2.longValue()) : null;
                            String uuid2 = syncPrivaVexMealRequest.getUuid();
                            if (uuid2 != null) {
                                privaVexMeal = privaVexRepositoryImpl.privaVexMealDao.findByUuid(uuid2);
                            }
                            if (privaVexMeal != null) {
                                arrayList2.add(privaVexMeal);
                            }
                            if (syncPrivaVexMealRequest instanceof SyncPrivaVexMealRequest.NewOrUpdate) {
                                for (SyncPrivaVexBelteDorRequest syncPrivaVexBelteDorRequest : ((SyncPrivaVexMealRequest.NewOrUpdate) syncPrivaVexMealRequest).getPrivaVexMealComponents()) {
                                    Number id3 = syncPrivaVexBelteDorRequest.getId();
                                    PrivaVexBelteDor privaVexBelteDor = id3 != null ? (PrivaVexBelteDor) privaVexRepositoryImpl.privaVexBelteDorDao.load(id3.longValue()) : null;
                                    String uuid3 = syncPrivaVexBelteDorRequest.getUuid();
                                    if (uuid3 != null) {
                                        privaVexBelteDor = privaVexRepositoryImpl.privaVexBelteDorDao.findByUuid(uuid3);
                                    }
                                    if (privaVexBelteDor != null) {
                                        arrayList3.add(privaVexBelteDor);
                                    }
                                }
                            }
                        }
                    }
                }
                List diaries = do_.s_2.i1(arrayList);
                List meals = do_.s_2.i1(arrayList2);
                List components = do_.s_2.i1(arrayList3);
                Intrinsics.checkNotNullExpressionValue(foodDiariesResponse, "response");
                Iterable<PrivaVexResponse> foodDiaries = foodDiariesResponse.getFoodDiaries();
                Intrinsics.checkNotNullExpressionValue(foodDiaries, "response\n                .foodDiaries");
                // Pick the diary with the latest creation time.
                Iterator objIt = foodDiaries.iterator();
                // An empty response leaves latestResponse null, so updatedAt below is null as
                // well.
                if (!objIt.hasNext()) {
                    latestResponse = null;
                } else {
                    latestResponse = objIt.next();
                    // A single diary is picked without reading its createdAt. With two or more,
                    // every createdAt must be non-null or checkNotNull throws.
                    if (objIt.hasNext()) {
                        String createdAt = ((PrivaVexResponse) latestResponse).getCreatedAt();
                        Intrinsics.checkNotNull(createdAt);
                        LocalDateTime latestCreatedAt = com.google.gson.internal.d_2.r(createdAt);
                        do {
                            Object candidate = objIt.next();
                            String createdAt2 = ((PrivaVexResponse) candidate).getCreatedAt();
                            Intrinsics.checkNotNull(createdAt2);
                            LocalDateTime candidateCreatedAt = com.google.gson.internal.d_2.r(createdAt2);
                            // Only a strictly later time replaces the pick, so ties keep the first
                            // one seen. With times 10:00, 12:00, 12:00, the first 12:00 diary
                            // wins.
                            if (((Comparable) latestCreatedAt).compareTo((Object) candidateCreatedAt) < 0) {
                                latestResponse = candidate;
                                latestCreatedAt = candidateCreatedAt;
                            }
                        } while (objIt.hasNext());
                    }
                }
                PrivaVexResponse privaVexResponse = (PrivaVexResponse) latestResponse;
                // The marker value is the chosen diary's updatedAt, even if another diary was
                // updated later.
                String updatedAt = privaVexResponse != null ? privaVexResponse.getUpdatedAt() : null;
                List unmodifiable = do_.s_2.k1(diaries);
                List unmodifiable2 = do_.s_2.k1(meals);
                List unmodifiable3 = do_.s_2.k1(components);
                SQLiteDatabase database = privaVexRepositoryImpl.database;
                Intrinsics.checkNotNullExpressionValue(database, "database");
                PrivaVexSyncTask privaVexSyncTask = new PrivaVexSyncTask(foodDiariesResponse, privaVexRepositoryImpl, unmodifiable, unmodifiable2, unmodifiable3);
                // PrivaVexSyncTask runs inside one SQLite transaction. setTransactionSuccessful is
                // reached only if run returns normally. A throw therefore ends the transaction
                // without success, rolling back its writes, and the exception propagates out of
                // apply.
                database.beginTransaction();
                try {
                    privaVexSyncTask.run();
                    database.setTransactionSuccessful();
                } finally {
                    database.endTransaction();
                }
                // The marker is written only after the transaction commits, so a failed run leaves
                // the previous value in place.
                PreferencesStore.Editor editorEdit = privaVexRepositoryImpl.sharedPreferences.edit();
                editorEdit.editor.putString("last_food_diary_updated_at_synced", updatedAt);
                editorEdit.apply();
                // All work happens synchronously inside apply, so the returned Completable carries
                // no pending work.
                return Completable.complete();
        }
    }

    /**
     * As a Consumer, type 0 expects a Throwable and any other code a List whose items
     * WaterAmountToDouble turns into amounts.
     */
    @Override
    public void accept(Object value) {
        switch (this.type) {
            case 0:
                Meal meal = (Meal) this.first;
                PridaVelViewModel pridaVelViewModel = (PridaVelViewModel) this.second;
                Throwable throwable = (Throwable) value;
                Intrinsics.checkNotNullParameter(meal, "$meal");
                Intrinsics.checkNotNullParameter(pridaVelViewModel, "this$0");
                // The error reaches the view model only when the meal lacks nutrition info;
                // otherwise it is dropped.
                if (!meal.hasNutritionInfo()) {
                    Intrinsics.checkNotNullExpressionValue(throwable, "throwable");
                    pridaVelViewModel.handleError(throwable);
                }
                break;
            default:
                WaterIntakeViewModel waterIntakeViewModel = (WaterIntakeViewModel) this.first;
                LocalDate localDate = (LocalDate) this.second;
                List list = (List) value;
                Objects.requireNonNull(waterIntakeViewModel);
                // Amounts are summed as doubles, and an empty list sums to 0.0.
                double sum = list.stream().mapToDouble(WaterAmountToDouble.INSTANCE).sum();
                // A total of zero or less posts null instead of an entry. For example, amounts 250
                // and 500 post one entry of 750.0 dated localDate.
                waterIntakeViewModel.waterIntakeData.postValue(sum > 0.0d ? new WaterIntakeLogEntity((float) sum, DateTimeUtils.toDate(localDate)) : null);
                break;
        }
    }
}
