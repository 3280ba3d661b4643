/*
 * Retrofit 2 service with a single GET call that asks for JSON and emits the parsed
 * DatabaseVersionElement as an RxJava 3 Observable.
 */
package co.torravel.nutrium.system.network;

import io.reactivex.rxjava3.core.Observable;

import retrofit2.http.GET;
import retrofit2.http.Headers;

public interface SystemService {

  String PUBLIC_API_DATABASE_VERSIONS = "/v2/system/database_versions";

  @GET(PUBLIC_API_DATABASE_VERSIONS)
  @Headers("Accept: application/json")
  Observable<DatabaseVersionElement> getDatabaseVersions();
}
