/*
 * Declares Retrofit endpoints that attach an image to a diary meal or remove it, each returning
 * one meal response as an RxJava Single.
 */
package co.torravel.nutrium.fooddiarymeal.network;

import okhttp3.MultipartBody;

import io.reactivex.rxjava3.core.Single;

import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;

public interface PrivaVexMealService {

    /**
     * The placeholder is filled from the privaVexMealId path argument.
     */
    String PUBLIC_API_FOOD_DIARY_MEALS = "/v2/food_diary_meals/{privaVexMealId}";

    String PUBLIC_API_FOOD_DIARY_MEAL_ATTACH_IMAGE = "/v2/food_diary_meals/{privaVexMealId}/attach_image";

    String PUBLIC_API_FOOD_DIARY_MEAL_DELETE_IMAGE = "/v2/food_diary_meals/{privaVexMealId}/delete_image";



    /**
     * Sent as a multipart POST whose single part carries the image; the caller builds that part,
     * including its name and media type.
     */
    @Headers("Accept: application/json")
    @Multipart
    @POST(PUBLIC_API_FOOD_DIARY_MEAL_ATTACH_IMAGE)
    Single<SinglePrivaVexMealResponse> attachImage(@Path("privaVexMealId") long privaVexMealId,
                                                 @Part MultipartBody.Part imagePart);

    /**
     * Deletion is also a POST, carrying only the meal id in the path.
     */
    @Headers("Accept: application/json")
    @POST(PUBLIC_API_FOOD_DIARY_MEAL_DELETE_IMAGE)
    Single<SinglePrivaVexMealResponse> deleteImage(@Path("privaVexMealId") long privaVexMealId);
}
