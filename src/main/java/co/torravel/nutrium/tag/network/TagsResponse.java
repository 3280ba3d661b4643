/*
 * Gson model of one page of tags: the "tags" list plus the "meta" block, each left null if the
 * JSON lacks it.
 */
package co.torravel.nutrium.tag.network;

import co.torravel.nutrium.meta.network.MetaResponse;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TagsResponse {

  @SerializedName("tags") private List<TagResponse> mTags;

  @SerializedName("meta") private MetaResponse mMeta;

  public MetaResponse getMeta() {
    return mMeta;
  }

  public List<TagResponse> getTags() {
    return mTags;
  }
}
