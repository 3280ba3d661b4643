// Stands in for com.stripe.android.stripe3ds2.views.ChallengeFragment (stripe-3ds2-android 6.1.8): the 3DS2 challenge page, with the bodies (R8-shrunk private lambdas and accessors in the library) that the app's dispatchers call: the submit (m), resend (q) and cancel (r) clicks, the entered text (n), the request result (l), the refresh request (o) and the brand logo (p). No challenge server is rebuilt: the clicks record the action the activity would send.
package com.stripe.android.stripe3ds2.views;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.MutableLiveData;

import com.stripe.android.stripe3ds2.transaction.ChallengeRequestResult;

public final class ChallengeFragment extends Fragment {

    /** What the user entered in the challenge zone. */
    public final MutableLiveData<String> userEntry = new MutableLiveData<>("");

    /** The last action the user took: "submit", "resend" or "cancel". */
    public final MutableLiveData<String> action = new MutableLiveData<>(null);

    /** The answer to the last challenge request. */
    public final MutableLiveData<ChallengeRequestResult> requestResult = new MutableLiveData<>(null);

    /** How many times the view model asked the page to refresh. */
    public final MutableLiveData<Integer> refreshCount = new MutableLiveData<>(0);

    /** The submit button was clicked. */
    public static void m(ChallengeFragment fragment, View view) {
        fragment.action.setValue("submit");
    }

    /** The resend button was clicked. */
    public static void q(ChallengeFragment fragment, View view) {
        fragment.action.setValue("resend");
    }

    /** The cancel button was clicked. */
    public static void r(ChallengeFragment fragment, View view) {
        fragment.action.setValue("cancel");
    }

    /** The text entered in the challenge zone changed. */
    public static void n(ChallengeFragment fragment, String text) {
        fragment.userEntry.setValue(text == null ? "" : text);
    }

    /** A challenge request was answered. */
    public static void l(ChallengeFragment fragment, ChallengeRequestResult result) {
        fragment.requestResult.setValue(result);
    }

    /** The view model asked for a refresh (its value is kotlin.Unit): the page redraws. */
    public static void o(ChallengeFragment fragment, Object unit) {
        fragment.refreshCount.setValue(fragment.refreshCount.getValue() + 1);
        if (fragment.getView() != null) {
            fragment.getView().invalidate();
        }
    }

    /** A brand logo was loaded: it shows in its image view (hidden when there is none). */
    public static void p(ImageView imageView, Bitmap bitmap) {
        if (bitmap != null) {
            imageView.setVisibility(View.VISIBLE);
            imageView.setImageBitmap(bitmap);
        } else {
            imageView.setVisibility(View.GONE);
        }
    }
}
