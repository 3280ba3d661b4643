/*
 * Mutable per-item entry of a sync request, built through setters and written to JSON by
 * SyncShoppingListItemRequestAdapter, which is why the fields carry no SerializedName annotations.
 * Every field is boxed so that null can mean "not set". The adapter uses a non-null id to send the
 * id instead of the uuid, and a non-null deleted flag to send only the deletion instead of the
 * editable fields.
 */
package co.torravel.nutrium.shoppinglist.network;

import com.google.gson.annotations.JsonAdapter;

@JsonAdapter (SyncShoppingListItemRequestAdapter.class)
public class SyncShoppingListItemRequest {

    private String mAlias;
    private Integer mChosenMealsServed;
    private Double mChosenQuantityInGrams;
    // Completion is sent as a boolean flag here, not as a timestamp.
    private Boolean mCompleted;
    private Boolean mDeleted;
    private Long mId;
    private String mUuid;

    public String getAlias() {
        return mAlias;
    }

    public Integer getChosenMealsServed() {
        return mChosenMealsServed;
    }

    public Double getChosenQuantityInGrams() {
        return mChosenQuantityInGrams;
    }

    public Long getId() {
        return mId;
    }

    public String getUuid() {
        return mUuid;
    }

    public Boolean isCompleted() {
        return mCompleted;
    }

    public Boolean isDeleted() {
        return mDeleted;
    }

    public void setAlias(String alias) {
        mAlias = alias;
    }

    public void setChosenMealsServed(Integer chosenMealsServed) {
        mChosenMealsServed = chosenMealsServed;
    }

    public void setChosenQuantityInGrams(Double chosenQuantityInGrams) {
        mChosenQuantityInGrams = chosenQuantityInGrams;
    }

    public void setCompleted(Boolean completed) {
        mCompleted = completed;
    }

    public void setDeleted(Boolean deleted) {
        mDeleted = deleted;
    }

    public void setId(Long id) {
        mId = id;
    }

    public void setUuid(String uuid) {
        mUuid = uuid;
    }
}
