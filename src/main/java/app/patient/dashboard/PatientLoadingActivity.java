/*
 * Base activity that, each time it returns to the foreground, computes the patient's alert codes
 * with PatientAlertsCallable on the io scheduler and hands them to MultiCallback on the main
 * thread, showing the default error message if the computation fails. onPrivacyPolicyAccepted
 * starts the same computation again. It also shows service error broadcasts while resumed, in the
 * same way as ErrorHandlingActivity.
 */
package app.patient.dashboard;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import app.callbacks2.MultiCallback;

import app.selsaro.SelsaRoRepository;

import app.service.PatientStore;

import co.torravel.ikarian.R;

import privacypolicy.PrivacyPolicyConsentManager;

import utility.AppEventBroadcaster;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;

public abstract class PatientLoadingActivity extends UserBaseActivity {
    public final class PatientErrorReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // A broadcast without the extra falls back to R.string.error_default.
            int errorR = intent.getIntExtra("service.error.res_id", R.string.error_default);
            PatientLoadingActivity.this.showError(errorR);
        }
    }

    public static final int DEFAULT_VALUE2 = 0;
    // The same default under the name the welcome dialog step (MultiCallback) reads.
    public static final int DEFAULT_VALUE = DEFAULT_VALUE2;
    public SelsaRoRepository consentManager;
    public PatientErrorReceiver errorReceiver;
    public PrivacyPolicyConsentManager permissionChecker;
    public PatientStore reminderChecker;

    /**
     * True once the activity finishes; the welcome dialog is not shown any more then.
     */
    public boolean finished;

    @Override
    public void finish() {
        finished = true;
        super.finish();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Created here because PatientAlertsCallable reads both, and onCreate always runs before
        // onPostResume starts it.
        this.consentManager = new SelsaRoRepository(this);
        this.permissionChecker = new PrivacyPolicyConsentManager(this);
        this.errorReceiver = new PatientErrorReceiver();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Paired with the registration in onResume so error broadcasts only reach a resumed
        // activity.
        AppEventBroadcaster.unregister(this, this.errorReceiver);
    }

    @Override
    public void onPostResume() {
        super.onPostResume();
        // No alert lookup is started for an activity that is already finishing.
        if(!this.isFinishing()) {
            PatientAlertsCallable patientAlertsCallable = new PatientAlertsCallable(this);
            MultiCallback alertsCallback = new MultiCallback(this, 10);
            // Runs on every post-resume, so each return to the foreground computes the alerts
            // afresh; an exception thrown inside call() reaches the error handler and shows
            // R.string.error_default.
            Observable.fromCallable(patientAlertsCallable).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(alertsCallback::call, throwable -> showError(R.string.error_default));
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        AppEventBroadcaster.register(this, this.errorReceiver, "broadcast.error_id");
    }

    @Override
    public void showError(int i) {
        // Both the error receiver and the alert subscription's error path end here.
        this.displayError(i);
    }

    /**
     * The privacy policy was accepted from its preference screen (PrivacyPolicyObserver): the
     * patient alerts are computed again, as on resume, so the steps still pending are shown.
     */
    public void onPrivacyPolicyAccepted() {
        if (!this.isFinishing()) {
            PatientAlertsCallable patientAlertsCallable = new PatientAlertsCallable(this);
            MultiCallback alertsCallback = new MultiCallback(this, 10);
            Observable.fromCallable(patientAlertsCallable).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(alertsCallback::call, throwable -> showError(R.string.error_default));
        }
    }
}
