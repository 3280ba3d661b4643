/*
 * Holds the attributes of one recipe as parsed by Gson, with each field filled from the JSON key
 * named in its @SerializedName annotation. Nested preparation steps and recipe components arrive
 * as lists of RestElement wrappers, each pairing attributes with relationships. The getters return
 * the fields as stored, so a key missing from the payload reads back as null.
 */
package co.torravel.nutrium.recipe.network;

import co.torravel.nutrium.preparationstep.network.PreparationStepAttributes;
import co.torravel.nutrium.recipecomponent.network.RecipeComponentAttributes;
import co.torravel.nutrium.util.restclient.response.RestAttributes;
import co.torravel.nutrium.util.restclient.response.RestElement;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RecipeAttributes
    extends RestAttributes
{

    @SerializedName("name")
    private String mName;

    /**
     * Boxed, so a missing or null total_time stays null instead of becoming zero; the same holds
     * for every Integer and Double field here.
     */
    @SerializedName("total_time")
    private Integer mTotalTime;

    @SerializedName("portion")
    private Double mPortion;

    @SerializedName("portion_name")
    private String mPortionName;

    @SerializedName("yield")
    private Double mYield;

    @SerializedName("yield_unit_of_measure_id")
    private Integer mYieldUnitOfMeasureId;

    @SerializedName("preparation_time")
    private Integer mPreparationTime;

    @SerializedName("preparation_steps")
    private List<RestElement<PreparationStepAttributes, PreparationStepRelationships>> mPreparationSteps;

    /**
     * Filled from common_measure_grams, so the value is in grams even though the field and getter
     * names leave that out.
     */
    @SerializedName("common_measure_grams")
    private Double mCommonMeasure;

    @SerializedName("image_url")
    private String mImageUrl;

    @SerializedName("description")
    private String mDescription;

    @SerializedName("recipe_components")
    private List<RestElement<RecipeComponentAttributes, RecipeComponentRelationships>> mRecipeComponents;

    public String getName()
    {
        return mName;
    }

    public Integer getTotalTime()
    {
        return mTotalTime;
    }

    public Double getPortion()
    {
        return mPortion;
    }

    public String getPortionName()
    {
        return mPortionName;
    }

    public Double getYield()
    {
        return mYield;
    }

    public Integer getYieldUnitOfMeasureId()
    {
        return mYieldUnitOfMeasureId;
    }

    public Integer getPreparationTime()
    {
        return mPreparationTime;
    }

    /**
     * Returns the list instance Gson assigned, not a copy, so changes made through it alter these
     * attributes.
     */
    public List<RestElement<PreparationStepAttributes, PreparationStepRelationships>> getPreparationSteps()
    {
        return mPreparationSteps;
    }

    public Double getCommonMeasure()
    {
        return mCommonMeasure;
    }

    public String getImageUrl()
    {
        return mImageUrl;
    }

    public String getDescription()
    {
        return mDescription;
    }

    public List<RestElement<RecipeComponentAttributes, RecipeComponentRelationships>> getRecipeComponents()
    {
        return mRecipeComponents;
    }
}
