/*
 * Request body for ShoppingListService.create, holding a list name and an optional number of
 * weeks.
 */
package co.torravel.nutrium.shoppinglist.network;

import com.google.gson.annotations.SerializedName;

public class CreateShoppingListRequest {

    @SerializedName ("name")
    private final String mName;

    @SerializedName ("number_of_weeks")
    private final Integer mNumberOfWeeks;

    /**
     * Leaves the week count null, which Gson leaves out of the JSON unless its serializeNulls
     * option is on.
     */
    public CreateShoppingListRequest(String name) {
        mName = name;
        mNumberOfWeeks = null;
    }

    public CreateShoppingListRequest(String name, int numberOfWeeks) {
        mName = name;
        mNumberOfWeeks = numberOfWeeks;
    }

    public String getName() {
        return mName;
    }

    public Integer getNumberOfWeeks() {
        return mNumberOfWeeks;
    }
}
