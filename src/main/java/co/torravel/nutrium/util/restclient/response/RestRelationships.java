/*
 * Base type for an element's relationships, whose subclasses declare the linked fields.
 */
package co.torravel.nutrium.util.restclient.response;

public abstract class RestRelationships {
}
