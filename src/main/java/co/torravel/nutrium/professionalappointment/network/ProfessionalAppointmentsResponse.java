/*
 * Gson model for one page of appointments plus a meta block with count, limit and page. Gson fills
 * the private fields by their @SerializedName keys. A missing key leaves an int at 0 and the list
 * null.
 */
package co.torravel.nutrium.professionalappointment.network;

import co.torravel.nutrium.appointment.network.AppointmentResponse;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ProfessionalAppointmentsResponse {
  @SerializedName("appointments")
  private List<AppointmentResponse> mAppointments;
  @SerializedName("meta")
  private Meta mMeta;

  public List<AppointmentResponse> getAppointments() {
    return mAppointments;
  }

  public Meta getMeta() {
    return mMeta;
  }

  /**
   * Paging data for the page. Each value is 0 when its key is absent from the JSON.
   */
  public static class Meta {
    @SerializedName("count")
    private int mCount;
    @SerializedName("limit")
    private int mLimit;
    @SerializedName("page")
    private int mPage;

    public int getCount() {
      return mCount;
    }

    public int getLimit() {
      return mLimit;
    }

    public int getPage() {
      return mPage;
    }
  }
}
