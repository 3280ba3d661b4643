/*
 * A Gson-mapped food payload. The JSON keys translated_name and common_measures fill the private
 * fields, and each getter returns null when its key is absent.
 */
package co.torravel.nutrium.food.network;

import co.torravel.nutrium.commonmeasure.network.CommonMeasureResponse;
import co.torravel.nutrium.util.restclient.response.BaseRestResponse;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class FoodResponse extends BaseRestResponse {

    @SerializedName("translated_name")
    private String mTranslatedName;

    @SerializedName("common_measures")
    private List<CommonMeasureResponse> mCommonMeasures;

    public List<CommonMeasureResponse> getCommonMeasures() {
        return mCommonMeasures;
    }

    public String getTranslatedName() {
        return mTranslatedName;
    }
}
