// Stands in for com.stripe.android.stripe3ds2.views.ChallengeZoneWebView (stripe-3ds2-android 6.1.8): the HTML challenge zone, with the form-submitted body (a; an R8-shrunk private lambda in the library) that app.callback.ActionRouter calls: the submitted data become the user entry and the zone's click listener hears of it.
package com.stripe.android.stripe3ds2.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public final class ChallengeZoneWebView extends FrameLayout {

    private String userEntry = "";
    private OnClickListener onClickListener;

    public ChallengeZoneWebView(Context context) {
        super(context);
    }

    public ChallengeZoneWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ChallengeZoneWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public String getUserEntry() {
        return userEntry;
    }

    @Override
    public void setOnClickListener(OnClickListener listener) {
        this.onClickListener = listener;
    }

    /** The HTML form was submitted. */
    public static void a(ChallengeZoneWebView view, String submittedData) {
        view.userEntry = submittedData == null ? "" : submittedData;
        if (view.onClickListener != null) {
            view.onClickListener.onClick(view);
        }
    }
}
