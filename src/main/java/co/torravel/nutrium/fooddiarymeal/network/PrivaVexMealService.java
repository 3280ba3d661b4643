package co.torravel.nutrium.fooddiarymeal.network;

import okhttp.MultipartBody;

import vm.o_2;

import retrofithttp.Headers;
import retrofithttp.Multipart;
import retrofithttp.POST;
import retrofithttp.Part;
import retrofithttp.Path;

public interface PrivaVexMealService {

    /**
     * The placeholder is filled from the privaVexMealId path argument.
     */
    String PUBLIC_API_FOOD_DIARY_MEALS = "/v2/food_diary_meals/{privaVexMealId}";

    String PUBLIC_API_FOOD_DIARY_MEAL_ATTACH_IMAGE = "/v2/food_diary_meals/{privaVexMealId}/attach_image";

    String PUBLIC_API_FOOD_DIARY_MEAL_DELETE_IMAGE = "/v2/food_diary_meals/{privaVexMealId}/delete_image";



    /**
     * Sends the image as one multipart part and expects the updated meal back as JSON.
     */
    @Headers("Accept: application/json")
    @Multipart
    @POST(PUBLIC_API_FOOD_DIARY_MEAL_ATTACH_IMAGE)
    o_2<SinglePrivaVexMealResponse> attachImage(@Path("privaVexMealId") long privaVexMealId,
                                                 @Part MultipartBody.Part imagePart);

    /**
     * Carries no body; the meal is named only by its path id, and the updated meal is returned.
     */
    @Headers("Accept: application/json")
    @POST(PUBLIC_API_FOOD_DIARY_MEAL_DELETE_IMAGE)
    o_2<SinglePrivaVexMealResponse> deleteImage(@Path("privaVexMealId") long privaVexMealId);
}
