/*
 * A Retrofit interface for the authentication endpoints. Each call returns an RxJava Single of the
 * raw Retrofit Response, so callers can read the HTTP status and headers as well as the body.
 * Email/password sign-in and token sign-in share one path and differ only in the form fields they
 * send. Google sign-in posts an ID token to its own path. Refresh sends its values as headers with
 * no form body.
 */
package co.torravel.nutrium.account.network;

import retrofit2.Response;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public interface AuthService {
    /**
     * The paths are relative and resolve against the base URL set on the Retrofit instance.
     */
    String PUBLIC_API_ACCOUNTS_SIGN_IN = "auth/sign_in";
    String PUBLIC_API_ACCOUNTS_GOOGLE_SIGN_IN = "auth/google_sign_in";
    String PUBLIC_API_ACCOUNT_REFRESH = "auth/refresh";

    @Headers({
        "Accept: application/json",
        "Cache-Control: no-cache"
    })
    @FormUrlEncoded
    @POST(PUBLIC_API_ACCOUNTS_SIGN_IN)
    io.reactivex.rxjava3.core.Single<Response<AccountResponse>> signInWithEmailAndPassword(
        @Field("email") String email,
        @Field("password") String password
    );

    /**
     * Posts to the same path as signInWithEmailAndPassword; the two calls differ only in which
     * form field they send.
     */
    @Headers({
        "Accept: application/json",
        "Cache-Control: no-cache"
    })
    @FormUrlEncoded
    @POST(PUBLIC_API_ACCOUNTS_SIGN_IN)
    io.reactivex.rxjava3.core.Single<Response<AccountResponse>> signInWithAuthenticationToken(
        @Field("authentication_token") String token
    );

    /**
     * Sends the Google ID token as a form field named google_id_token.
     */
    @Headers({
        "Accept: application/json",
        "Cache-Control: no-cache"
    })
    @FormUrlEncoded
    @POST(PUBLIC_API_ACCOUNTS_GOOGLE_SIGN_IN)
    io.reactivex.rxjava3.core.Single<Response<AccountResponse>> signInWithGoogleIdToken(
        @Field("google_id_token") String googleIdToken
    );

    @Headers({
        "Accept: application/json",
        "Cache-Control: no-cache"
    })
    @POST(PUBLIC_API_ACCOUNT_REFRESH)
    io.reactivex.rxjava3.core.Single<Response<AccountResponse>> refresh(
        @Header("refresh-token") String refreshToken,
        @Header("uid") String email
    );
}
