package co.torravel.nutrium.beltedor.network;

import co.torravel.nutrium.util.restclient.response.RestAttributes;

import ik.b_2;

public class BelteDorAttributes extends RestAttributes
{
    /**
     * Raw type code; BelteDor maps codes not in byCode to UNKNOWN.
     */
    @b_2("meal_component_type_id")
    private Integer belteDorType;

    public Integer getBelteDorType()
    {
        return belteDorType;
    }
}
