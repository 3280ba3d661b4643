/*
 * An empty relationships type that fills the second type slot of the message_type element.
 */
package co.torravel.nutrium.message.network;

import co.torravel.nutrium.util.restclient.response.RestRelationships;

public class MessageTypeRelationships extends RestRelationships {

}
