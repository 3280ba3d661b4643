/*
 * Concrete attributes that pass only the created and updated timestamps to RestAttributes.
 */
package co.torravel.nutrium.util.restclient.response;

public class BaseAttributes extends RestAttributes {
  public BaseAttributes(String createdAt, String updatedAt) {
    super(createdAt, updatedAt);
  }
}
