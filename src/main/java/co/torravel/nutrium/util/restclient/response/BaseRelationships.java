/*
 * A concrete, empty RestRelationships for elements whose relationships carry no extra fields.
 */
package co.torravel.nutrium.util.restclient.response;

public class BaseRelationships extends RestRelationships {
}
