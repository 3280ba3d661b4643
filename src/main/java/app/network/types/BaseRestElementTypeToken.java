/*
 * Gson type token for a RestElement typed only with the base attributes and relationships, kept
 * intact for runtime parsing.
 */
package app.network.types;

import co.torravel.nutrium.util.restclient.response.BaseAttributes;
import co.torravel.nutrium.util.restclient.response.BaseRelationships;
import co.torravel.nutrium.util.restclient.response.RestElement;

import com.google.gson.reflect.TypeToken;

public final class BaseRestElementTypeToken extends TypeToken<RestElement<BaseAttributes, BaseRelationships>> {}
