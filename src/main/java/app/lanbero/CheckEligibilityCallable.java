/*
 * Works out whether the worker's patient is eligible, stores the flag under "IsEligibleForLanbeRo"
 * in a WorkManager Data object and returns it as a successful result. There is no failure branch,
 * so any exception from isEligible reaches the caller.
 */
package app.lanbero;

import androidx.work.Data;
import androidx.work.ListenableWorker;

import co.torravel.nutrium.patient.Patient;
import co.torravel.nutrium.lanbero.worker.CheckLanbeRoEligibilityWorker;

import java.util.HashMap;
import java.util.concurrent.Callable;

public final class CheckEligibilityCallable implements Callable {
    public final CheckLanbeRoEligibilityWorker worker;
    public final Patient patient;

    public CheckEligibilityCallable(CheckLanbeRoEligibilityWorker checkLanbeRoEligibilityWorker, Patient patient) {
        this.worker = checkLanbeRoEligibilityWorker;
        this.patient = patient;
    }

    @Override
    public final Object call() {
        CheckLanbeRoEligibilityWorker worker = this.worker;
        Patient patient = this.patient;
        HashMap map = new HashMap<>();
        map.put("IsEligibleForLanbeRo", worker.isEligible(patient.id));
        Data data = new Data(map);
        // serializes the data to check its size
        Data.toByteArrayInternal(data);
        // Readers must use the same key string to get the flag back.
        return new ListenableWorker.Result.Success(data);
    }
}
