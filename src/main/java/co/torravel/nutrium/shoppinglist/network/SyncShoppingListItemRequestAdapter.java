package co.torravel.nutrium.shoppinglist.network;

import com.google.gson.TypeAdapter;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

/**
 * Serialize-only adapter. Reading always returns null, so this type cannot be parsed from JSON.
 */
public class SyncShoppingListItemRequestAdapter extends TypeAdapter <SyncShoppingListItemRequest> {

    @Override
    public SyncShoppingListItemRequest read(JsonReader in) {
        return null;
    }

    @Override
    public void write(JsonWriter out, SyncShoppingListItemRequest syncShoppingListItemRequest) {
        out.e();
        // Writes null values explicitly, so unset fields go out as JSON null instead of being
        // dropped.
        out.J1 = true;

        // Identifies the item by server id when known, or otherwise by the client uuid.
        if (syncShoppingListItemRequest.getId() != null) {
            out.p("id");
            out.K(syncShoppingListItemRequest.getId());
        } else {
            out.p("uuid");
            out.N(syncShoppingListItemRequest.getUuid());
        }
        // A set deletion flag sends only "deleted". Editable fields go out only for items that are
        // not deleted.
        if (syncShoppingListItemRequest.isDeleted() != null) {
            out.p("deleted");
            out.I(syncShoppingListItemRequest.isDeleted());
        } else {
            out.p("alias");
            out.N(syncShoppingListItemRequest.getAlias());
            out.p("chosen_meals_served");
            out.K(syncShoppingListItemRequest.getChosenMealsServed());
            out.p("chosen_quantity_in_grams");
            out.K(syncShoppingListItemRequest.getChosenQuantityInGrams());
            out.p("completed");
            out.I(syncShoppingListItemRequest.isCompleted());
        }

        out.n();
    }
}
