/*
 * A RestElement whose attributes are MessageTypeDataAttributes, so its data is kept as an untyped
 * JsonElement.
 */
package co.torravel.nutrium.message.network;

import co.torravel.nutrium.util.restclient.response.RestElement;
import co.torravel.nutrium.util.restclient.response.RestRelationships;

public class MessageTypeElement extends RestElement<MessageTypeDataAttributes, RestRelationships> {

}
