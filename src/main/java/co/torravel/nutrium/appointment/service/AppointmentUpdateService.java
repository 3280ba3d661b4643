/*
 * Background job that reloads the signed-in patient's appointments from the server and replaces
 * the stored copies with them. fetchData turns each returned element into an Appointment entity
 * and, where one is present, a PaymentRequest linked to that entity's id, and keeps both in lists
 * on the instance. updateDatabase swaps the stored rows for those lists inside one transaction and
 * then queues the reminder-scheduling work. getServiceId returns the same action string that
 * AppointmentsActivity registers its update receiver under.
 */
package co.torravel.nutrium.appointment.service;

import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;

import app.appointment.Appointment;
import app.dao2.DaoSession;
import entity.BaseEntity;
import base.SyncJobService;
import app.work2.ReminderRepository;

import androidx.core.app.JobIntentService;
import androidx.work.ExistingWorkPolicy;
import androidx.work.WorkManager;

import logging.Logger;

import org.greenrobot.greendao.AbstractDao;

import co.torravel.nutrium.appointment.network.AppointmentAttributes;
import co.torravel.nutrium.appointment.network.AppointmentRelationships;
import co.torravel.nutrium.patient.network.PatientService;
import co.torravel.nutrium.payment.network.PaymentRequestResponse;
import co.torravel.nutrium.util.restclient.response.RestElement;

import payment.PaymentRequest;

import utility.AppEventBroadcaster;

import java.util.ArrayList;
import java.util.List;

public class AppointmentUpdateService extends SyncJobService {

    public PatientService patientService;
    public DaoSession daoContainer;
    public SQLiteDatabase database;
    public ReminderRepository scheduler;
    public WorkManager workManager;
    /**
     * Filled by fetchData and written by updateDatabase; reset at the start of each fetchData.
     */
    public ArrayList appointmentModels;
    /**
     * Payment requests built in fetchData, each linked to its appointment's id; only appointments
     * that carried a payment_request add one.
     */
    public ArrayList paymentRequests;

    public static void start(Context context) {
        final Intent intent = new Intent(context, AppointmentUpdateService.class);
        // JobIntentService expects every enqueue for one service class to use the same job id.
        JobIntentService.enqueueWork(context, AppointmentUpdateService.class, 22235, intent);
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        // Created once per service instance, so fetchData can clear and refill the same lists on
        // each run.
        appointmentModels = new ArrayList<>();
        paymentRequests = new ArrayList<>();
    }

    @Override
    public final String getServiceId() {
        return "service.appointment.update";
    }

    @Override
    public final int fetchData() {
        appointmentModels.clear();
        paymentRequests.clear();
        try {
            final long patientId = ((co.torravel.nutrium.Application) getApplication()).getPatientId();
            // The double cast lets the untyped getData result be iterated as typed elements; an
            // element of another type throws ClassCastException inside the try and becomes
            // FAILURE.
            for (RestElement<AppointmentAttributes, AppointmentRelationships> element : (List<RestElement<AppointmentAttributes, AppointmentRelationships>>) (List) patientService.syncGetAppointments(patientId).getData()) {
                final BaseEntity model = (Appointment) element.getModel(Appointment.class);
                final PaymentRequestResponse paymentRequestResponse = element.getAttributes().getPaymentRequest();
                appointmentModels.add(model);
                if (paymentRequestResponse != null) {
                    // The entity id produced by getModel becomes the payment request's link to its
                    // appointment.
                    final PaymentRequest paymentRequest = new PaymentRequest(paymentRequestResponse, model.id);
                    paymentRequests.add(paymentRequest);
                }
            }
            return AppEventBroadcaster.SUCCESS;
        } catch (Exception e) {
            return AppEventBroadcaster.FAILURE;
        }
    }

    @Override
    public final void updateDatabase() {
        DaoSession session = daoContainer;
        AbstractDao appointmentDao = session.appointmentDao;
        AbstractDao paymentRequestDao = session.paymentRequestDao;
        // Deletes and inserts share one transaction, so a failure before setTransactionSuccessful
        // rolls back and leaves the previous rows in place.
        database.beginTransaction();
        try {
            // All stored rows of both tables are replaced rather than merged; payment requests are
            // cleared before appointments.
            paymentRequestDao.deleteAll();
            paymentRequestDao.insertInTx(paymentRequests);
            appointmentDao.deleteAll();
            appointmentDao.insertOrReplaceInTx(appointmentModels);
            database.setTransactionSuccessful();
            // Runs after the transaction is marked successful but before endTransaction commits
            // it.
            onUpdateSuccess();
        } catch (Exception e) {
            Logger.getInstance().recordException(e);
        } finally {
            database.endTransaction();
        }
    }

    public final void onUpdateSuccess() {
        // REPLACE cancels any pending run under this unique name, so repeated syncs leave a single
        // scheduling request queued.
        workManager.enqueueUniqueWork("ScheduleAppointmentNotificationsWorker", ExistingWorkPolicy.REPLACE, scheduler.createAppointmentNotificationsRequest());
    }
}
