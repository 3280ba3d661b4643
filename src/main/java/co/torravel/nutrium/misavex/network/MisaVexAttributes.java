/*
 * Holds one forbidden-food item's attributes as Gson parses them, exposing only the string under
 * the JSON key "food".
 */
package co.torravel.nutrium.misavex.network;

import co.torravel.nutrium.util.restclient.response.RestAttributes;

import com.google.gson.annotations.SerializedName;

public class MisaVexAttributes extends RestAttributes {
    @SerializedName("food")
    private String mFood;

    public String getFood() {
        return mFood;
    }
}
