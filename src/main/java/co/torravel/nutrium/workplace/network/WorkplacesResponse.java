package co.torravel.nutrium.workplace.network;

import co.torravel.nutrium.meta.network.MetaResponse;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One page of the professional's workplaces with its paging metadata.
 */
public class WorkplacesResponse {

  /**
   * Null when the answer has no workplaces array.
   */
  @SerializedName("workplaces") private List<WorkplaceResponse> mWorkplaces;

  @SerializedName("meta") private MetaResponse mMeta;

  public List<WorkplaceResponse> getWorkplaces() {
    return mWorkplaces;
  }

  public MetaResponse getMeta() {
    return mMeta;
  }
}
