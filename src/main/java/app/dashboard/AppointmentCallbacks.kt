package app.dashboard

import android.net.Uri
import app.appointment.Appointment
import app.dashboard.DashboardWidgetUiState.NextAppointmentUiState.PaymentRequestStatusUiState
import co.torravel.nutrium.patientdashboardwidget.ui.PatientDashboardWidgetsViewModel

// The buttons of the cards that AppointmentStateCombiner builds, under the names it gives them:
// the next appointment card (pay or confirm, manage, open the video call) and the new-feature card
// of the patient photo (open the profile, close).

/** Pays a pending payment request, else confirms the appointment. */
class AppointmentPaymentCallback(
    paymentRequest: PaymentRequestStatusUiState?,
    viewModel: PatientDashboardWidgetsViewModel,
    appointment: Appointment,
) : () -> Unit by PaymentRequestAction(paymentRequest, viewModel, appointment)

/** Opens the appointments screen. */
class AppointmentPrimaryCallback(viewModel: PatientDashboardWidgetsViewModel) : () -> Unit by LaunchCoroutineAction(viewModel)

/** Opens the appointment's video call. */
class AppointmentLinkCallback(uri: Uri?, viewModel: PatientDashboardWidgetsViewModel) : () -> Unit by OpenVideoCallAction(uri, viewModel)

/** Opens the patient profile, where the photo is set. */
class AppointmentFeaturePrimaryCallback(viewModel: PatientDashboardWidgetsViewModel) : () -> Unit by OpenPatientProfileAction(viewModel)

/** Closes the patient photo card. */
class AppointmentFeatureSecondaryCallback(viewModel: PatientDashboardWidgetsViewModel) : () -> Unit by LoadPatientProfileAction(viewModel)
