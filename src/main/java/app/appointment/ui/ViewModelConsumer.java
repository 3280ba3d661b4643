/*
 * RxJava consumer that routes each emitted value to one of several screens by its type code,
 * casting both the target and the value to the types that code expects. Type 0 turns a payment
 * request into an Event carrying its URL as a Uri. Types 1 and 2 handle errors for two measurement
 * view models. Any other type finishes a water intake deletion.
 */
package app.appointment.ui;

import android.net.Uri;

import app.callback.MeasurementHelper;
import app.callback.NumericHelper;
import logging.Logger;
import co.torravel.nutrium.appointment.view.AppointmentsActivity;
import co.torravel.nutrium.measurement.view.viewmodel.MeasurementTypeDetailsViewModel;
import co.torravel.nutrium.measurement.view.viewmodel.MeasurementsViewModel;
import co.torravel.nutrium.waterintake.view.WaterIntakeViewModel;
import entity.WaterIntakeLogEntity;
import payment.PaymentRequest;
import app.event.Event;
import io.reactivex.rxjava3.functions.Consumer;

import java.util.Objects;

public final class ViewModelConsumer implements Consumer {
    public final int type;
    public final Object target;

    public ViewModelConsumer(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public void accept(Object object) {
        switch (type) {
            case 0:
                AppointmentsActivity appointmentsActivity = (AppointmentsActivity) target;
                // postValue is used so that the emission may arrive on a background thread.
                appointmentsActivity.pdfUriLiveData.postValue(new Event<>(
                        Uri.parse(((PaymentRequest) object).url)));
                return;
            case 1:
                // Error handling for this view model is delegated to its static onError.
                MeasurementTypeDetailsViewModel.onError((MeasurementTypeDetailsViewModel) target, (Throwable) object);
                return;
            case 2:
                MeasurementsViewModel measurementsViewModel = (MeasurementsViewModel) target;
                Throwable th = (Throwable) object;
                // Throws NullPointerException for a null target before anything is logged. The
                // error is then both logged and posted to the view model's errors.
                Objects.requireNonNull(measurementsViewModel);
                Logger.getInstance().logError(th);
                NumericHelper.postError(th, measurementsViewModel.errors);
                return;
            default:
                // Runs the removal callback, reloads the view model and logs the delete event to
                // analytics, in that order.
                WaterIntakeViewModel waterIntakeViewModel = (WaterIntakeViewModel) target;
                WaterIntakeLogEntity waterIntakeLog = (WaterIntakeLogEntity) object;
                waterIntakeViewModel.removalHandler.callback.invoke();
                waterIntakeViewModel.refresh();
                MeasurementHelper.logAnalyticsEvent("water_intake",null,"patient_water_intake",waterIntakeViewModel.analytics,"click_delete_water_intake");
                return;
        }
    }
}
