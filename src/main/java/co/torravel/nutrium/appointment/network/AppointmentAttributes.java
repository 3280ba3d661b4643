/*
 * Holds the attribute block of one appointment as Gson fills it from JSON, with each field bound
 * to a snake_case key by @SerializedName. Dates stay as the raw strings of the payload. The nested
 * workplace object maps to the inner Workplace type, and the two workplace helpers flatten it into
 * an id and a name. AppointmentUpdateService reaches this class through RestElement.getAttributes
 * to read the payment request of each appointment.
 */
package co.torravel.nutrium.appointment.network;

import co.torravel.nutrium.payment.network.PaymentRequestResponse;
import co.torravel.nutrium.util.restclient.response.RestAttributes;

import com.google.gson.annotations.SerializedName;

public class AppointmentAttributes extends RestAttributes {

    @SerializedName("begin_date")
    private String mBeginDate;
    /**
     * Primitive, so a missing or null key leaves 0 rather than null.
     */
    @SerializedName("conversation_id")
    private long mConversationId;
    @SerializedName("end_date")
    private String mEndDate;
    @SerializedName("final_notes")
    private String mFinalNotes;
    /**
     * Optional nested object; AppointmentUpdateService builds a PaymentRequest only when this is
     * non-null.
     */
    @SerializedName("payment_request")
    private PaymentRequestResponse mPaymentRequest;
    @SerializedName("scheduling_date")
    private String mSchedulingDate;
    @SerializedName("scheduling_notes")
    private String mSchedulingNotes;
    /**
     * Primitive int, so an absent key reads as 0, which callers cannot tell apart from a real 0.
     */
    @SerializedName("scheduling_status_id")
    private int mSchedulingStatusId;
    /**
     * Boxed, so an absent status stays null instead of 0; unboxing it without a check would throw.
     */
    @SerializedName("status")
    private Integer mStatus;
    @SerializedName("videoconference_source_id")
    private Integer mVideoconferenceSourceId;
    @SerializedName("videoconference_url")
    private String mVideoconferenceUrl;
    @SerializedName("workplace")
    private Workplace mWorkplace;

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
     * Returns null when the payload has no workplace object, as the response class does.
     */
    public Long getWorkplaceId() {
        return mWorkplace != null ? mWorkplace.getId() : null;
    }

    /**
     * Same null rule as getWorkplaceId: no workplace object gives a null name.
     */
    public String getWorkplaceName() {
        return mWorkplace != null ? mWorkplace.getName() : null;
    }

    /**
     * Declares its own id field, unlike AppointmentResponse.Workplace, which gets its id from
     * BaseRestResponse.
     */
    public class Workplace extends RestAttributes {
        @SerializedName("id")
        private Long mId;
        @SerializedName("name")
        private String mName;

        public Long getId() {
            return mId;
        }

        public String getName() {
            return mName;
        }
    }
}
