package co.torravel.nutrium.util.restclient.response;

import ik.b_2;

/**
 * Points to a related element by id and type; only the id has a getter.
 */
public class RestRelationship {
  @b_2("id")
  private long id;
  @b_2("type")
  private String type;

  public final long getId() {
    return id;
  }
}
