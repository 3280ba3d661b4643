/*
 * Retrofit 1 service that fetches one page of tags synchronously, blocking the caller until the
 * TagsResponse is parsed.
 */
package co.torravel.nutrium.tag.network;

import retrofit.http.GET;
import retrofit.http.Headers;
import retrofit.http.Query;

public interface TagService {

  String PUBLIC_API_TAGS = "/v2/tags";

  @GET(PUBLIC_API_TAGS)
  @Headers("Accept: application/json")
  TagsResponse syncGetTags(@Query("page") int pPageNumber);
}
