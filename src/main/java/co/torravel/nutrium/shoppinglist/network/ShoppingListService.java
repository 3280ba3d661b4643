package co.torravel.nutrium.shoppinglist.network;

import wu.Body;
import wu.DELETE;
import wu.GET;
import wu.POST;
import wu.Path;
import wu.Query;
import wu.n_2;

/**
 * HTTP endpoints for whole lists, scoped to a patient.
 */
public interface ShoppingListService {

    String PUBLIC_API_SHOPPING_LIST = "/v2/patients/{patient}/shopping_lists/{id}";
    String PUBLIC_API_SHOPPING_LISTS = "/v2/patients/{patient}/shopping_lists";

    @POST (PUBLIC_API_SHOPPING_LISTS)
    vm.o_2 <SingleShoppingListResponse> create(@Path ("patient") long patientId,
                                               @Body CreateShoppingListRequest shoppingList);

    @DELETE (PUBLIC_API_SHOPPING_LIST)
    vm.o_2 <SingleShoppingListResponse> delete(@Path ("patient") long patientId,
                                               @Path ("id") long id);

    @POST ("/v2/patients/{patient}/shopping_lists/{id}/duplicate")
    vm.o_2 <SingleShoppingListResponse> duplicate(@Path ("patient") long patientId,
                                                  @Path ("id") long id);

    /**
     * Fetches one list, which may include its items.
     */
    @GET (PUBLIC_API_SHOPPING_LIST)
    vm.o_2 <SingleShoppingListResponse> get(@Path ("patient") long patientId,
                                            @Path ("id") long shoppingListId);

    /**
     * Paged listing. The response meta echoes the page, the limit and the total count.
     */
    @GET (PUBLIC_API_SHOPPING_LISTS)
    vm.o_2 <ShoppingListsResponse> index(@Path ("patient") long patientId,
                                         @Query ("page") int page,
                                         @Query ("limit") int limit);

    /**
     * Sends batched local changes for many lists in one call, and gets the resulting lists back.
     */
    @POST ("/v2/patients/{patient}/shopping_lists/sync")
    vm.o_2 <ShoppingListsResponse> sync(@Path ("patient") long patientId,
                                        @Body SyncShoppingListsRequest syncShoppingListsRequest);

    /**
     * Updates a list's fields through the single-list path.
     */
    @n_2 (PUBLIC_API_SHOPPING_LIST)
    vm.o_2 <SingleShoppingListResponse> update(@Path ("patient") long patient,
                                               @Path ("id") long shoppingListId,
                                               @Body UpdateShoppingListRequest shoppingListRequest);
}
