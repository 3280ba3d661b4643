/*
 * Models one JSON resource object: its id and type, plus attributes and relationships typed by the
 * two class parameters. getModel turns it into an entity by creating an instance of the given
 * class and copying the id. It then hands the attributes and relationships to the entity's apply
 * methods, in that order. A failure to instantiate the class is swallowed and yields null.
 */
package co.torravel.nutrium.util.restclient.response;

import com.google.gson.annotations.SerializedName;

import entity.BaseEntity;

public class RestElement<Attributes extends RestAttributes, Relationships extends RestRelationships> {
  private static final String LOG_TAG = "RestElement";
  @SerializedName("id")
  private long mId;
  @SerializedName("type")
  private String mType;
  @SerializedName("attributes")
  private Attributes mAttributes;
  @SerializedName("relationships")
  private Relationships mRelationships;

  /**
   * No-argument constructor so Gson can create the object and fill the fields reflectively.
   */
  public RestElement() {
  }

  /**
   * modelClass needs an accessible no-argument constructor, or newInstance throws and null comes
   * back. Exceptions thrown by the apply methods are not caught and reach the caller. The
   * attributes and relationships are passed as they are, so either may be null when the JSON
   * lacked that key.
   */
  public <T extends BaseEntity> T getModel(Class<T> modelClass) {
    T model = null;
    try {
      model = modelClass.newInstance();
      model.id = mId;
      model.applyAttributes(mAttributes);
      model.applyRelationships(mRelationships);
    } catch (InstantiationException | IllegalAccessException exception) {
      // the model stays null when the class can't be instantiated
    }
    return model;
  }

  public RestElement(long id, String type, Attributes attributes, Relationships relationships) {
    mId = id;
    mType = type;
    mAttributes = attributes;
    mRelationships = relationships;
  }

  public Attributes getAttributes() {
    return mAttributes;
  }

  public long getId() {
    return mId;
  }

  public Relationships getRelationships() {
    return mRelationships;
  }

  public String getType() {
    return mType;
  }

  public void setAttributes(Attributes attributes) {
    mAttributes = attributes;
  }

  public void setId(long id) {
    mId = id;
  }

  public void setRelationships(Relationships relationships) {
    mRelationships = relationships;
  }

  public void setType(String type) {
    mType = type;
  }
}
