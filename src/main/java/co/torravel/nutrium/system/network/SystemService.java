package co.torravel.nutrium.system.network;

import vm.Observable;

import wu.GET;
import wu.Headers;

public interface SystemService {

  /**
   * Path relative to the service's base URL.
   */
  String PUBLIC_API_DATABASE_VERSIONS = "/v2/system/database_versions";

  /**
   * Emits a single parsed element per subscription; the request is made only when subscribed.
   */
  @GET(PUBLIC_API_DATABASE_VERSIONS)
  @Headers("Accept: application/json")
  Observable<DatabaseVersionElement> getDatabaseVersions();
}
