/*
 * Retrofit interface for the shopping list item endpoints under a patient; each call returns an
 * RxJava Single whose reply wraps the item in SingleShoppingListItemResponse. The patient id fills
 * the {patient} segment of every path, and every call except create also fills {id}. Completion
 * has its own POST endpoint that takes an UpdateShoppingListItemCompletedAtRequest body, separate
 * from the general PATCH update.
 */
package co.torravel.nutrium.shoppinglist.network;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.PATCH;

public interface ShoppingListItemService {

    /**
     * {id} takes the numeric item id, whereas create identifies the new item by the uuid in its
     * body.
     */
    String PUBLIC_API_SHOPPING_LIST_ITEM = "/v2/patients/{patient}/shopping_list_items/{id}";
    String PUBLIC_API_SHOPPING_LIST_ITEMS = "/v2/patients/{patient}/shopping_list_items";

    @POST (PUBLIC_API_SHOPPING_LIST_ITEMS)
    io.reactivex.rxjava3.core.Single <SingleShoppingListItemResponse> create(@Path ("patient") long patientId,
                                                   @Body CreateShoppingListItemRequest shoppingListItem);

    @DELETE (PUBLIC_API_SHOPPING_LIST_ITEM)
    io.reactivex.rxjava3.core.Single <SingleShoppingListItemResponse> delete(@Path ("patient") long patientId,
                                                   @Path ("id") long monitoringId);

    @PATCH (PUBLIC_API_SHOPPING_LIST_ITEM)
    io.reactivex.rxjava3.core.Single <SingleShoppingListItemResponse> update(@Path ("patient") long patientId,
                                                   @Path ("id") long id,
                                                   @Body UpdateShoppingListItemRequest shoppingListItem);

    @POST ("/v2/patients/{patient}/shopping_list_items/{id}/update_completed_at")
    io.reactivex.rxjava3.core.Single <SingleShoppingListItemResponse> updateCompletedAt(@Path ("patient") long patientId,
                                                              @Path ("id") long id,
                                                              @Body UpdateShoppingListItemCompletedAtRequest updateShoppingListItemCompletedAtRequest);
}
