/*
 * Gson type token that keeps the full generic type of a message RestElement available to a parser
 * at runtime.
 */
package app.network.types;

import co.torravel.nutrium.message.network.MessageAttributes;
import co.torravel.nutrium.message.network.MessageRelationships;
import co.torravel.nutrium.util.restclient.response.RestElement;

import com.google.gson.reflect.TypeToken;

public final class MessageTypeToken extends TypeToken<RestElement<MessageAttributes, MessageRelationships>> {}
