package co.torravel.nutrium.shoppinglist.network;

import wu.Body;
import wu.DELETE;
import wu.POST;
import wu.Path;
import wu.n_2;

/**
 * HTTP endpoints for single items. Every path is scoped to a patient id.
 */
public interface ShoppingListItemService {

    String PUBLIC_API_SHOPPING_LIST_ITEM = "/v2/patients/{patient}/shopping_list_items/{id}";
    String PUBLIC_API_SHOPPING_LIST_ITEMS = "/v2/patients/{patient}/shopping_list_items";

    @POST (PUBLIC_API_SHOPPING_LIST_ITEMS)
    vm.o_2 <SingleShoppingListItemResponse> create(@Path ("patient") long patientId,
                                                   @Body CreateShoppingListItemRequest shoppingListItem);

    /**
     * The second parameter is bound to the item id placeholder, despite its name.
     */
    @DELETE (PUBLIC_API_SHOPPING_LIST_ITEM)
    vm.o_2 <SingleShoppingListItemResponse> delete(@Path ("patient") long patientId,
                                                   @Path ("id") long monitoringId);

    /**
     * Updates an item through the shared item path, using the annotation shown for partial
     * updates.
     */
    @n_2 (PUBLIC_API_SHOPPING_LIST_ITEM)
    vm.o_2 <SingleShoppingListItemResponse> update(@Path ("patient") long patientId,
                                                   @Path ("id") long id,
                                                   @Body UpdateShoppingListItemRequest shoppingListItem);

    /**
     * Toggles completion on its own endpoint, so the server sets the completion time.
     */
    @POST ("/v2/patients/{patient}/shopping_list_items/{id}/update_completed_at")
    vm.o_2 <SingleShoppingListItemResponse> updateCompletedAt(@Path ("patient") long patientId,
                                                              @Path ("id") long id,
                                                              @Body UpdateShoppingListItemCompletedAtRequest updateShoppingListItemCompletedAtRequest);
}
