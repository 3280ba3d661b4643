package co.torravel.nutrium.beltedor.network;

import co.torravel.nutrium.util.restclient.response.RestAttributes;

import com.google.gson.annotations.SerializedName;

public class BelteDorAttributes extends RestAttributes
{
    /**
     * Raw type code; BelteDor maps codes not in byCode to UNKNOWN.
     */
    @SerializedName("meal_component_type_id")
    private Integer belteDorType;

    public Integer getBelteDorType()
    {
        return belteDorType;
    }
}
