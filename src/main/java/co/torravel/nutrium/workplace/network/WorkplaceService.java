package co.torravel.nutrium.workplace.network;

import retrofit.http.GET;
import retrofit.http.Headers;
import retrofit.http.Query;

/**
 * Retrofit 1 service of the professional's workplaces, like TagService beside it.
 */
public interface WorkplaceService {

  /**
   * Path relative to the service's base URL.
   */
  String PUBLIC_API_WORKPLACES = "/v2/workplaces";

  /**
   * Blocking call that fetches one page of workplaces; the caller reads the meta block to decide
   * when to stop.
   */
  @GET(PUBLIC_API_WORKPLACES)
  @Headers("Accept: application/json")
  WorkplacesResponse syncGetWorkplaces(@Query("page") int pPageNumber);
}
