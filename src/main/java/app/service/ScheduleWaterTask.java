/*
 * Runs one of two jobs as a Callable, chosen by kind: reading the signed-in patient's id, or
 * enqueuing today's water intake notification scheduling work.
 */
package app.service;

import account.model.AccountModel;

import ad.WaterIntakeNotificationManager;

import androidx.work.ExistingWorkPolicy;

import java.util.concurrent.Callable;

public final class ScheduleWaterTask implements Callable {
    public final int kind;
    public final Object owner;

    public ScheduleWaterTask(Object owner, int kind)
    {
        this.kind = kind;
        this.owner = owner;
    }

    public Object call()
    {
        switch (kind)
        {
            case 0:
            {
                AccountModel accountModel = ((PatientRepository) owner).session.getAccount();
                // Gives null when there is no account or the account has no patient, rather than
                // throwing.
                return accountModel != null && accountModel.hasPatient() ? accountModel.patientId : null;
            }
            default:
            {
                WaterIntakeNotificationManager waterIntakeNotificationManager = (WaterIntakeNotificationManager) owner;
                // REPLACE cancels any unfinished work under the same unique name before enqueuing
                // the new request, so repeated calls leave one scheduling job queued. The
                // WorkManager Operation is returned.
                return waterIntakeNotificationManager.workManager.enqueueUniqueWork("ScheduleWaterIntakeNotificationsForTodayWorker", ExistingWorkPolicy.REPLACE, waterIntakeNotificationManager.workRequestFactory.createRequest());
            }
        }
    }
}
