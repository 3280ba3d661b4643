/*
 * Holds the tokens of a login session. They are filled either from SessionHeaders or from the
 * headers of an OkHttp response, and the expiry string becomes a Date.
 */
package app.session;

import co.torravel.nutrium.session.network.SessionHeaders;

import com.squareup.okhttp.Response;

import java.util.Date;

public final class SessionCredentials {
    public String accessToken;
    public String client;
    public Date expiry;
    public String refreshToken;
    public String tokenType;
    public String uid;

    /**
     * Leaves every field null.
     */
    public SessionCredentials() {
    }

    // The expiry is given in seconds since the epoch.
    public final void setExpiry(String expiry) {
        // For example, "60" becomes a Date 60000 ms after the epoch. A null or non-numeric value
        // makes parseLong throw NumberFormatException, so either constructor fails when the expiry
        // is missing.
        this.expiry = new Date(Long.parseLong(expiry) * 1000L);
    }

    public SessionCredentials(SessionHeaders sessionHeaders) {
        this.accessToken = sessionHeaders.getAccessToken();
        this.client = sessionHeaders.getClient();
        this.tokenType = sessionHeaders.getTokenType();
        this.uid = sessionHeaders.getUid();
        this.refreshToken = sessionHeaders.getRefreshToken();
        this.setExpiry(sessionHeaders.getExpiry());
    }

    public SessionCredentials(Response response) {
        // OkHttp's header returns null for an absent header, so any of these fields may be null.
        this.accessToken = response.header("Access-Token");
        this.client = response.header("Client");
        this.tokenType = response.header("Token-Type");
        this.uid = response.header("Uid");
        this.refreshToken = response.header("Refresh-Token");
        this.setExpiry(response.header("Expiry"));
    }
}
