package co.torravel.nutrium.payment.network;

import co.torravel.nutrium.appointment.network.AppointmentResponse;
import co.torravel.nutrium.util.restclient.response.BaseRestResponse;

import ik.b_2;

/**
 * JSON-mapped payment request; each field takes the key named in its annotation, and keys absent
 * from the payload leave the field at its Java default, so 0 or 0.0 for the numeric fields and
 * null for the others.
 */
public class PaymentRequestResponse extends BaseRestResponse {

  @b_2("uuid") private String mUuid;
  @b_2("payment_status_id") private int mPaymentStatusId;
  @b_2("expires_at") private String mExpiresAt;
  @b_2("paid_at") private String mPaidAt;
  /**
   * Read from the "charged_amount" key, not "amount", so the getter returns what was charged.
   */
  @b_2("charged_amount") private double mAmount;
  @b_2("currency_id") private int mCurrencyId;
  @b_2("description") private String mDescription;
  @b_2("url") private String mUrl;
  @b_2("appointment") private AppointmentResponse mAppointment;

  public double getAmount() {
    return mAmount;
  }

  public AppointmentResponse getAppointment() {
    return mAppointment;
  }

  public int getCurrencyId() {
    return mCurrencyId;
  }

  public String getDescription() {
    return mDescription;
  }

  public String getExpiresAt() {
    return mExpiresAt;
  }

  public String getPaidAt() {
    return mPaidAt;
  }

  public int getPaymentStatusId() {
    return mPaymentStatusId;
  }

  public String getUrl() {
    return mUrl;
  }

  public String getUuid() {
    return mUuid;
  }
}
