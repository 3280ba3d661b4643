package co.torravel.nutrium.appointment.network;

import co.torravel.nutrium.payment.network.PaymentRequestResponse;
import co.torravel.nutrium.util.restclient.response.RestAttributes;

import ik.b_2;

/**
 * Attribute block of an appointment as delivered in a REST element; each field is filled from the
 * JSON key named in its annotation.
 */
public class AppointmentAttributes extends RestAttributes {

    @b_2("begin_date")
    private String mBeginDate;
    /**
     * Primitive, so a missing key leaves 0 rather than null.
     */
    @b_2("conversation_id")
    private long mConversationId;
    @b_2("end_date")
    private String mEndDate;
    @b_2("final_notes")
    private String mFinalNotes;
    @b_2("payment_request")
    private PaymentRequestResponse mPaymentRequest;
    @b_2("scheduling_date")
    private String mSchedulingDate;
    @b_2("scheduling_notes")
    private String mSchedulingNotes;
    /**
     * Primitive int: an absent value reads as 0, unlike the nullable Integer status below.
     */
    @b_2("scheduling_status_id")
    private int mSchedulingStatusId;
    @b_2("status")
    private Integer mStatus;
    @b_2("videoconference_source_id")
    private Integer mVideoconferenceSourceId;
    @b_2("videoconference_url")
    private String mVideoconferenceUrl;
    @b_2("workplace")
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
     * Throws NullPointerException when the payload has no workplace object; the response class
     * guards this case, this one does not.
     */
    public Long getWorkplaceId() {
        return mWorkplace.getId();
    }

    public String getWorkplaceName() {
        return mWorkplace.getName();
    }

    /**
     * Inner (non-static) class, so each instance is tied to an enclosing AppointmentAttributes.
     */
    public class Workplace extends RestAttributes {
        @b_2("id")
        private Long mId;
        @b_2("name")
        private String mName;

        public Long getId() {
            return mId;
        }

        public String getName() {
            return mName;
        }
    }
}
