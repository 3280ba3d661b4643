/*
 * Gson type token for deserializing one Firebase campaign rest element.
 */
package app.network.types;

import co.torravel.nutrium.campaign.network.FirebaseCampaignRestElement;

import com.google.gson.reflect.TypeToken;

public final class FirebaseCampaignTypeToken extends TypeToken<FirebaseCampaignRestElement> {}
