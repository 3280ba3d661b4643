/*
 * Retrofit interface for a patient's shopping list endpoints, each returning an RxJava Single.
 * Operations on one list (create, get, update, delete and duplicate) answer with
 * SingleShoppingListResponse, while index and sync answer with ShoppingListsResponse, which
 * carries a meta block. The patient id fills {patient} in every path, and {id} is the numeric list
 * id.
 */
package co.torravel.nutrium.shoppinglist.network;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.PATCH;

public interface ShoppingListService {

    String PUBLIC_API_SHOPPING_LIST = "/v2/patients/{patient}/shopping_lists/{id}";
    String PUBLIC_API_SHOPPING_LISTS = "/v2/patients/{patient}/shopping_lists";

    @POST (PUBLIC_API_SHOPPING_LISTS)
    io.reactivex.rxjava3.core.Single <SingleShoppingListResponse> create(@Path ("patient") long patientId,
                                               @Body CreateShoppingListRequest shoppingList);

    @DELETE (PUBLIC_API_SHOPPING_LIST)
    io.reactivex.rxjava3.core.Single <SingleShoppingListResponse> delete(@Path ("patient") long patientId,
                                               @Path ("id") long id);

    /**
     * Asks the server to duplicate list {id}; no request body is sent.
     */
    @POST ("/v2/patients/{patient}/shopping_lists/{id}/duplicate")
    io.reactivex.rxjava3.core.Single <SingleShoppingListResponse> duplicate(@Path ("patient") long patientId,
                                                  @Path ("id") long id);

    @GET (PUBLIC_API_SHOPPING_LIST)
    io.reactivex.rxjava3.core.Single <SingleShoppingListResponse> get(@Path ("patient") long patientId,
                                            @Path ("id") long shoppingListId);

    /**
     * Paged listing in which page and limit are sent as query parameters; the Meta block of the
     * reply also has page, limit and count fields.
     */
    @GET (PUBLIC_API_SHOPPING_LISTS)
    io.reactivex.rxjava3.core.Single <ShoppingListsResponse> index(@Path ("patient") long patientId,
                                         @Query ("page") int page,
                                         @Query ("limit") int limit);

    /**
     * Posts one SyncShoppingListsRequest covering several lists and their items, with each item
     * written by SyncShoppingListItemRequestAdapter.
     */
    @POST ("/v2/patients/{patient}/shopping_lists/sync")
    io.reactivex.rxjava3.core.Single <ShoppingListsResponse> sync(@Path ("patient") long patientId,
                                        @Body SyncShoppingListsRequest syncShoppingListsRequest);

    @PATCH (PUBLIC_API_SHOPPING_LIST)
    io.reactivex.rxjava3.core.Single <SingleShoppingListResponse> update(@Path ("patient") long patient,
                                               @Path ("id") long shoppingListId,
                                               @Body UpdateShoppingListRequest shoppingListRequest);
}
