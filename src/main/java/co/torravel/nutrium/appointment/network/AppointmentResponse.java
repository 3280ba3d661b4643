/*
 * Maps a full appointment resource from JSON with Gson, using the same keys as
 * AppointmentAttributes plus an embedded patient object. The ids of the patient and of the
 * workplace both come from BaseRestResponse. The id and name getters check for a missing object
 * first, so a payload without a patient or workplace yields null instead of throwing.
 */
package co.torravel.nutrium.appointment.network;

import co.torravel.nutrium.payment.network.PaymentRequestResponse;
import co.torravel.nutrium.util.restclient.response.BaseRestResponse;

import com.google.gson.annotations.SerializedName;

public class AppointmentResponse extends BaseRestResponse {

    @SerializedName("begin_date")
    private String mBeginDate;
    /**
     * Primitive long, so an absent or null key leaves 0.
     */
    @SerializedName("conversation_id")
    private long mConversationId;
    @SerializedName("end_date")
    private String mEndDate;
    @SerializedName("final_notes")
    private String mFinalNotes;
    /**
     * Nested patient object, which may be absent; getPatientId flattens it to its id.
     */
    @SerializedName("patient")
    private BasePatientResponse mPatient;
    @SerializedName("payment_request")
    private PaymentRequestResponse mPaymentRequest;
    @SerializedName("scheduling_date")
    private String mSchedulingDate;
    @SerializedName("scheduling_notes")
    private String mSchedulingNotes;
    /**
     * Primitive int defaulting to 0 when the key is missing, unlike the boxed status below.
     */
    @SerializedName("scheduling_status_id")
    private int mSchedulingStatusId;
    @SerializedName("status")
    private Integer mStatus;
    @SerializedName("videoconference_source_id")
    private Integer mVideoconferenceSourceId;
    @SerializedName("videoconference_url")
    private String mVideoconferenceUrl;
    @SerializedName("workplace")
    private Workplace mWorkplace;

    /**
     * Returns null when the payload carries no patient object; otherwise the id inherited from
     * BaseRestResponse.
     */
    public Long getPatientId() {
        return mPatient != null ? mPatient.getId() : null;
    }

    public String getBeginDate() {
        return mBeginDate;
    }

    public long getConversationId() {
        return mConversationId;
    }

    public String getEndDate() {
        return mEndDate;
    }

    public String getFinalNotes() {
        return mFinalNotes;
    }

    public BasePatientResponse getPatient() {
        return mPatient;
    }

    public PaymentRequestResponse getPaymentRequest() {
        return mPaymentRequest;
    }

    public String getSchedulingDate() {
        return mSchedulingDate;
    }

    public String getSchedulingNotes() {
        return mSchedulingNotes;
    }

    public int getSchedulingStatusId() {
        return mSchedulingStatusId;
    }

    public Integer getStatus() {
        return mStatus;
    }

    public Integer getVideoconferenceSourceId() {
        return mVideoconferenceSourceId;
    }

    public String getVideoconferenceUrl() {
        return mVideoconferenceUrl;
    }

    public Workplace getWorkplace() {
        return mWorkplace;
    }

    /**
     * The id here comes from BaseRestResponse, because the nested type below declares only the
     * name.
     */
    public Long getWorkplaceId() {
        return mWorkplace != null ? mWorkplace.getId() : null;
    }

    public String getWorkplaceName() {
        return mWorkplace != null ? mWorkplace.getName() : null;
    }

    /**
     * Inherits its id from BaseRestResponse and adds only the name, unlike
     * AppointmentAttributes.Workplace.
     */
    public class Workplace extends BaseRestResponse {
        @SerializedName("name")
        private String mName;

        public String getName() {
            return mName;
        }
    }
}
