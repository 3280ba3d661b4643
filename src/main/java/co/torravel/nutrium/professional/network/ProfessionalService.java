/*
 * Retrofit endpoint definition for fetching one professional by id. The call is synchronous and
 * returns the wrapped JSON reply.
 */
package co.torravel.nutrium.professional.network;

import retrofit.http.GET;
import retrofit.http.Headers;
import retrofit.http.Path;

public interface ProfessionalService {

  String PUBLIC_API_PROFESSIONAL = "/v2/professionals/{professional}";

  /**
   * The id is placed into the {professional} path segment, and the call blocks until the reply is
   * parsed.
   */
  @GET(PUBLIC_API_PROFESSIONAL) @Headers("Accept: application/json") SingleProfessionalResponse syncGet(
    @Path(
      "professional") long professionalId);
}
