/*
 * Holds the six token-authentication values a session needs (uid, client, access token, token
 * type, expiry, refresh token) as plain strings. They can be filled in three ways: by Gson through
 * the no-arg constructor using the lower-case JSON keys, from OkHttp Headers using the HEADER_
 * constants, or through the six-argument constructor. The getters hand the stored strings back
 * unchanged, and expiry is kept as text, not parsed.
 */
package co.torravel.nutrium.session.network;

import com.google.gson.annotations.SerializedName;

import okhttp3.Headers;

public class SessionHeaders {

    /**
     * These are the names the Headers constructor looks up; OkHttp matches header names without
     * regard to case, so lower-case headers such as access-token also match.
     */
    public static final String HEADER_ACCESS_TOKEN = "Access-Token";
    public static final String HEADER_TOKEN_TYPE = "Token-Type";
    public static final String HEADER_CLIENT = "Client";
    public static final String HEADER_EXPIRY = "Expiry";
    public static final String HEADER_UID = "Uid";
    public static final String HEADER_REFRESH_TOKEN = "Refresh-Token";

    @SerializedName("access-token")
    private String mAccessToken;

    @SerializedName("client")
    private String mClient;

    @SerializedName("expiry")
    private String mExpiry;

    @SerializedName("refresh-token")
    private String mRefreshToken;

    @SerializedName("token-type")
    private String mTokenType;

    @SerializedName("uid")
    private String mUid;

    @SuppressWarnings("unused")
    public SessionHeaders() {
    }

    /**
     * The parameter order differs from the field order, with uid first and refresh token last, so
     * callers must follow this signature.
     */
    public SessionHeaders(String uid,
                          String client,
                          String accessToken,
                          String tokenType,
                          String expiry,
                          String refreshToken) {
        mUid = uid;
        mClient = client;
        mAccessToken = accessToken;
        mTokenType = tokenType;
        mExpiry = expiry;
        mRefreshToken = refreshToken;
    }

    /**
     * A missing header leaves its field null; when a header appears more than once, OkHttp returns
     * its last value.
     */
    public SessionHeaders(final Headers headers) {
        this(headers.get(HEADER_UID),
             headers.get(HEADER_CLIENT),
             headers.get(HEADER_ACCESS_TOKEN),
             headers.get(HEADER_TOKEN_TYPE),
             headers.get(HEADER_EXPIRY),
             headers.get(HEADER_REFRESH_TOKEN));
    }

    public String getAccessToken() {
        return mAccessToken;
    }

    public String getClient() {
        return mClient;
    }

    public String getExpiry() {
        return mExpiry;
    }

    public String getRefreshToken() {
        return mRefreshToken;
    }

    public String getTokenType() {
        return mTokenType;
    }

    public String getUid() {
        return mUid;
    }
}
