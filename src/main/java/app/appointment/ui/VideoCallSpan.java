/*
 * Clickable span over the videoconference link. A click logs an appointments analytics event with
 * the card's navigator, then opens the appointment's videoconference URL through
 * KeyboardAndLinks.openLinkIfHttp.
 */
package app.appointment.ui;

import android.text.style.ClickableSpan;
import android.view.View;

import app.callback.MeasurementHelper;
import utility.KeyboardAndLinks;

public final class VideoCallSpan extends ClickableSpan {

    public final AppointmentWithActionsCard card;

    public VideoCallSpan(AppointmentWithActionsCard card) {
        super();
        this.card = card;
    }

    @Override
    public void onClick(View view) {
        MeasurementHelper.logAnalyticsEvent("appointments",null,"patient_appointments",
                card.navigator,"appointment_open_video_call");
        KeyboardAndLinks.openLinkIfHttp(view.getContext(), card.appointment.videoconferenceUrl);
    }
}
