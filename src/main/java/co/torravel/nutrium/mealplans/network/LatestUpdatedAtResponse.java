/*
 * Gson model holding the raw updated_at string, which getUpdatedAt converts to a Date on each
 * call.
 */
package co.torravel.nutrium.mealplans.network;

import com.google.gson.annotations.SerializedName;

import java.util.Date;

import util.ConstantsHolder;

public class LatestUpdatedAtResponse {

  @SerializedName("updated_at") private String mUpdatedAt;

  public Date getUpdatedAt() {
    // The string is parsed on every call rather than once and stored.
    return ConstantsHolder.parseDate(mUpdatedAt);
  }
}
