/*
 * Combines stream values into dashboard widget states for the appointment area. The two-argument
 * apply takes an appointment with its optional payment request plus the patient and builds a
 * NextAppointmentUiState whose payment, primary and link callbacks point back to the view model.
 * The three-argument apply takes a title, subtitle and icon and builds a NewFeatureUiState with
 * appointment-feature callbacks. Both are meant for RxJava combining operators, which must supply
 * the arguments in the order the casts expect.
 */
package app.dashboard;

import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.Spannable;

import co.torravel.nutrium.enums.Currency;
import co.torravel.nutrium.enums.PaymentRequestStatus;
import co.torravel.nutrium.patient.Patient;
import co.torravel.nutrium.patientdashboardwidget.ui.PatientDashboardWidgetsViewModel;

import app.appointment.Appointment;
import app.appointment.AppointmentWithPayment;
import payment.PaymentRequest;
import io.reactivex.rxjava3.functions.Function3;
import io.reactivex.rxjava3.functions.BiFunction;
import utility.DateTimeUtils;

import java.time.LocalDateTime;
import java.time.temporal.ChronoUnit;

public final class AppointmentStateCombiner implements BiFunction, Function3 {
    public final PatientDashboardWidgetsViewModel viewModel;

    public AppointmentStateCombiner(PatientDashboardWidgetsViewModel patientDashboardWidgetsViewModel) {
        this.viewModel = patientDashboardWidgetsViewModel;
    }

    @Override
    public final Object apply(Object obj, Object obj2) {
        PatientDashboardWidgetsViewModel viewModel = this.viewModel;
        AppointmentWithPayment appointmentWithPayment = (AppointmentWithPayment) obj;
        Patient patient = (Patient) obj2;
        Appointment appointment = appointmentWithPayment.appointment;
        PaymentRequest paymentRequest = appointmentWithPayment.paymentRequest;
        Uri link = null;
        DashboardWidgetUiState.NextAppointmentUiState.PaymentRequestStatusUiState paymentData;
        // Without a payment request, paymentData stays null and that same null goes both into the
        // UI state and into the payment callback.
        if (paymentRequest != null) {
            PaymentRequestStatus status = paymentRequest.getPaymentStatus();
            Uri paymentUri = Uri.parse(paymentRequest.url);
            Currency currency = paymentRequest.getCurrency();
            float amount = (float) paymentRequest.amount;
            boolean paid = paymentRequest.isPaid();
            paymentData = new DashboardWidgetUiState.NextAppointmentUiState.PaymentRequestStatusUiState(status, paymentUri, currency, amount, paid);
        } else {
            paymentData = null;
        }
        String linkText = appointment.videoconferenceUrl;
        // A missing videoconference URL leaves link null, which makes hasLink false and is also
        // what the link callback receives.
        if (linkText != null) {
            link = Uri.parse(linkText);
        }
        Number id = appointment.id;
        long appointmentId = id.longValue();
        // The begin time is cut to whole minutes for the state, e.g. 14:30:45 becomes 14:30:00;
        // the past-time check below uses the untruncated value.
        LocalDateTime time = DateTimeUtils.convertDateToLocalDateTime(appointment.beginDate).truncatedTo(ChronoUnit.MINUTES);
        String description = appointment.workplaceName;
        boolean confirmed = appointment.isConfirmed();
        // The flag in this slot is filled from isCanceled().
        boolean pending = appointment.isCanceled();
        boolean hasLink = link != null;
        boolean paymentsEnabled = patient.changeAppointmentStatusEnabled;
        // Compares the begin time with the device's local time at the moment apply runs, so the
        // flag does not change later even when the appointment time passes.
        boolean before = DateTimeUtils.convertDateToLocalDateTime(appointment.beginDate).isBefore(LocalDateTime.now());
        AppointmentPaymentCallback paymentCallback = new AppointmentPaymentCallback(paymentData, viewModel, appointment);
        AppointmentPrimaryCallback primaryCallback = new AppointmentPrimaryCallback(viewModel);
        AppointmentLinkCallback linkCallback = new AppointmentLinkCallback(link, viewModel);
        // The tenth constructor argument is always false here.
        return new DashboardWidgetUiState.NextAppointmentUiState(appointmentId, time, description, confirmed, pending, hasLink,
                paymentData, paymentsEnabled, before, false, paymentCallback, primaryCallback, linkCallback);
    }

    @Override
    public final Object apply(Object obj, Object obj2, Object obj3) {
        PatientDashboardWidgetsViewModel viewModel = this.viewModel;
        // Casts follow argument position: title, subtitle, icon; a source emitting in another
        // order fails with ClassCastException.
        Spannable title = (Spannable) obj;
        String subtitle = (String) obj2;
        Drawable icon = (Drawable) obj3;
        AppointmentFeaturePrimaryCallback primaryCallback = new AppointmentFeaturePrimaryCallback(viewModel);
        AppointmentFeatureSecondaryCallback secondaryCallback = new AppointmentFeatureSecondaryCallback(viewModel);
        return new DashboardWidgetUiState.NewFeatureUiState(title, subtitle, icon, 1, primaryCallback, secondaryCallback);
    }
}
