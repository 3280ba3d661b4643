// Stands in for com.stripe.android.stripe3ds2.views.ChallengeActivity (stripe-3ds2-android 6.1.8): the 3DS2 challenge screen, with the action (i) and result (l) bodies (R8-shrunk private lambdas in the library) that app.callbacks3.ViewObserver and PatientDashboardObserver call. No challenge server is rebuilt: an action is recorded; a result finishes the screen with it.
package com.stripe.android.stripe3ds2.views;

import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.MutableLiveData;

import com.stripe.android.stripe3ds2.transaction.ChallengeAction;
import com.stripe.android.stripe3ds2.transaction.ChallengeResult;

public final class ChallengeActivity extends AppCompatActivity {

    /** The last action the user submitted. */
    public final MutableLiveData<ChallengeAction> submittedAction = new MutableLiveData<>(null);

    /** An action was submitted. */
    public static void i(ChallengeActivity activity, ChallengeAction action) {
        activity.submittedAction.setValue(action);
    }

    /** The challenge ended: the screen finishes with its result. */
    public static void l(ChallengeActivity activity, ChallengeResult result) {
        activity.setResult(RESULT_OK, new Intent().putExtras(result.toBundle$3ds2sdk_release()));
        activity.finish();
    }
}
