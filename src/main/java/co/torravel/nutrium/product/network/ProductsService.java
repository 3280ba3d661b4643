/*
 * Retrofit endpoints that fetch a patient's products as RxJava Observables; all three share one
 * path and differ only in the optional filter query parameter.
 */
package co.torravel.nutrium.product.network;

import io.reactivex.rxjava3.core.Observable;

import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface ProductsService {

    String PUBLIC_API_PRODUCTS = "/v2/patients/{patient}/products";

    @GET(PUBLIC_API_PRODUCTS)
    Observable<ProductsResponse> index(@Path("patient") long patientId);

    @GET(PUBLIC_API_PRODUCTS)
    Observable<ProductsResponse> indexFilteredByShoppingList(@Path("patient") long patientId, @Query("shopping_list_id") long shoppingListId);

    @GET(PUBLIC_API_PRODUCTS)
    Observable<ProductsResponse> indexFilteredByMealPlan(@Path("patient") long patientId, @Query("meal_plan_id") long mealPlanId);
}
