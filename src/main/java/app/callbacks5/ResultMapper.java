/*
 * Maps results in RxJava chains; kind chooses what apply does with the incoming value, and extra
 * supplies a value bound at construction. Kind 0 calls the service's getPridaVel for the extra id
 * only when told a draft exists. Kind 1 turns a measurement response into an entity carrying the
 * original id. The other kinds turn an error into either the extra log, for retryable errors, or
 * the same error again. run refreshes the dashboard widgets view model and starts a coroutine that
 * updates the water notification status.
 */
package app.callbacks5;

import app.dashboard.UpdateWaterNotificationCoroutine;
import app.physicalactivity.data.ActivityLogRepositoryImpl;

import activitylog.PhysicalActivityLog;


import kotlin.jvm.internal.Intrinsics;

import co.torravel.nutrium.enums.MeasurementType;
import co.torravel.nutrium.enums.WaterIntakeNotificationsStatus;
import co.torravel.nutrium.patientdashboardwidget.ui.PatientDashboardWidgetsViewModel;
import co.torravel.nutrium.util.restclient.response.RestElement;
import co.torravel.nutrium.util.restclient.response.RestResponse;

import logging.Logger;
import entity.BaseEntity;
import io.reactivex.rxjava3.functions.Action;
import io.reactivex.rxjava3.functions.Function;
import measurement.Measurement;
import measurement2.MeasurementRepositoryImpl;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Single;
import entity.WaterIntakeLogEntity;
import app.waterintake.WaterGoalRepository;

import java.util.List;
import java.util.Objects;

public final class ResultMapper implements Function, Action {
    public final Object extra;
    public final int kind;
    public final Object target;

    @Override // Function
    public final Object apply(Object obj) {
        // Kinds 0, 1 and 3 have their own branches; kind 2 and any other unlisted kind take the
        // water-intake error branch.
        switch (this.kind) {
            case 0:
                MealPlanRepository mealPlanRepository = (MealPlanRepository) this.target;
                Long planId = (Long) this.extra;
                Boolean hasDraft = (Boolean) obj;
                Objects.requireNonNull(mealPlanRepository);
                // A false flag completes at once without any service call.
                if (hasDraft.booleanValue()) {
                    Single pridaVel = mealPlanRepository.service.getPridaVel(planId, true);
                    UiCallbacks uiCallbacks = new UiCallbacks(mealPlanRepository, 2);
                    Objects.requireNonNull(pridaVel);
                    // flatMapCompletable passes the fetched value to UiCallbacks of kind 2, built
                    // with the same repository. The result completes when that completable does.
                    return pridaVel.flatMapCompletable(uiCallbacks);
                }
                return Completable.complete();
            case 1:
                MeasurementRepositoryImpl measurementRepositoryImpl = (MeasurementRepositoryImpl) this.target;
                Measurement measurement = (Measurement) this.extra;
                RestResponse restResponse = (RestResponse) obj;
                List<MeasurementType> supportedTypes = MeasurementRepositoryImpl.SUPPORTED_TYPES;
                Objects.requireNonNull(measurementRepositoryImpl);
                BaseEntity mapToMeasurement = measurementRepositoryImpl.mapToMeasurement((RestElement) restResponse.getData());
                // The entity built from the response takes the id of the measurement given as
                // extra, so it keeps that local row's key.
                mapToMeasurement.id = measurement.id;
                return mapToMeasurement;
            default:
                WaterGoalRepository repository = (WaterGoalRepository) this.target;
                WaterIntakeLogEntity waterIntakeLog = (WaterIntakeLogEntity) this.extra;
                Throwable throwable = (Throwable) obj;
                Intrinsics.checkNotNullParameter(repository, "this$0");
                Intrinsics.checkNotNullParameter(waterIntakeLog, "$waterIntakeLog");
                Intrinsics.checkNotNullParameter(throwable, "throwable");
                // A retryable error is replaced by a Single that emits the unchanged log. Any
                // other error is recorded with the logger and emitted again.
                if (repository.isRetryable(throwable)) {
                    return Single.just(waterIntakeLog);
                }
                Logger.getInstance().recordException(throwable);
                return Single.error(throwable);
            case 3:
                ActivityLogRepositoryImpl activityLogRepositoryImpl = (ActivityLogRepositoryImpl) this.target;
                PhysicalActivityLog physicalActivityLog = (PhysicalActivityLog) this.extra;
                Throwable it = (Throwable) obj;
                // This works like the water-intake branch, except that a non-retryable error is
                // emitted again without being recorded.
                if (activityLogRepositoryImpl.isRetryable(it)) {
                    return Single.just(physicalActivityLog);
                }
                return Single.error(it);
        }
    }

    @Override // functions.Action
    public final void run() {
        PatientDashboardWidgetsViewModel patientDashboardWidgetsViewModel = (PatientDashboardWidgetsViewModel) this.target;
        WaterIntakeNotificationsStatus waterIntakeNotificationsStatus = (WaterIntakeNotificationsStatus) this.extra;
        Intrinsics.checkNotNullParameter(patientDashboardWidgetsViewModel, "this$0");
        Intrinsics.checkNotNullParameter(waterIntakeNotificationsStatus, "$waterIntakeNotificationsStatus");
        // The widgets are refreshed before the coroutine is started with this view model and the
        // bound status.
        patientDashboardWidgetsViewModel.refresh();
        c0.a_2.I(b0.p_2.A(patientDashboardWidgetsViewModel), null, 0, new UpdateWaterNotificationCoroutine(patientDashboardWidgetsViewModel, waterIntakeNotificationsStatus, null), 3);
    }

    public ResultMapper(Object obj, Object obj2, int i) {
        this.kind = i;
        this.target = obj;
        this.extra = obj2;
    }
}
