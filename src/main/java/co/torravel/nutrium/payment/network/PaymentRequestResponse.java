/*
 * Holds one payment request that Gson fills from the REST payload, using the JSON keys named in
 * the annotations, and exposes each field through a getter, with no setters. It also carries the
 * linked appointment as a nested response object.
 */
package co.torravel.nutrium.payment.network;

import co.torravel.nutrium.appointment.network.AppointmentResponse;
import co.torravel.nutrium.util.restclient.response.BaseRestResponse;

import com.google.gson.annotations.SerializedName;

public class PaymentRequestResponse extends BaseRestResponse {

  @SerializedName("uuid") private String mUuid;
  @SerializedName("payment_status_id") private int mPaymentStatusId;
  /**
   * The expiry and payment times stay as the raw JSON strings, and nothing here parses them into
   * dates.
   */
  @SerializedName("expires_at") private String mExpiresAt;
  @SerializedName("paid_at") private String mPaidAt;
  /**
   * Filled from the charged_amount key, which is the value getAmount returns.
   */
  @SerializedName("charged_amount") private double mAmount;
  @SerializedName("currency_id") private int mCurrencyId;
  @SerializedName("description") private String mDescription;
  @SerializedName("url") private String mUrl;
  @SerializedName("appointment") private AppointmentResponse mAppointment;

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
