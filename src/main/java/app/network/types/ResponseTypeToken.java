/*
 * Gson type token for deserializing an FCM recipient response.
 */
package app.network.types;

import fcm.FcmRecipientResponse;

import com.google.gson.reflect.TypeToken;

public final class ResponseTypeToken extends TypeToken<FcmRecipientResponse> {}
