/*
 * Gson-mapped attributes of a preparation step that add the "description" field to the id and type
 * passed to BaseAttributes; getDescription returns null when the key is absent.
 */
package co.torravel.nutrium.preparationstep.network;

import co.torravel.nutrium.util.restclient.response.BaseAttributes;

import com.google.gson.annotations.SerializedName;

public class PreparationStepAttributes extends BaseAttributes {

    @SerializedName("description")
    private String mDescription;

    public PreparationStepAttributes(String id, String type) {
        super(id, type);
    }

    public String getDescription() {
        return mDescription;
    }
}
