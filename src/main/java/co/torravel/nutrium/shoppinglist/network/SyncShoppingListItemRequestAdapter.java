/*
 * Gson TypeAdapter, attached by annotation, that writes a SyncShoppingListItemRequest as a single
 * JSON object.
 */
package co.torravel.nutrium.shoppinglist.network;

import com.google.gson.TypeAdapter;

import java.io.IOException;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

public class SyncShoppingListItemRequestAdapter extends TypeAdapter <SyncShoppingListItemRequest> {

    @Override
    public SyncShoppingListItemRequest read(JsonReader in) {
        return null;
    }

    @Override
    public void write(JsonWriter out, SyncShoppingListItemRequest syncShoppingListItemRequest) throws IOException {
        out.beginObject();
        // Saves the writer's null setting so it can be restored after the object, then turns nulls
        // on so that a null alias or quantity is written explicitly as null.
        boolean serializeNulls = out.getSerializeNulls();
        out.setSerializeNulls(true);

        // Identifies the item by id when one is set and otherwise by uuid; for example, id 7
        // writes "id":7 and no uuid key.
        if (syncShoppingListItemRequest.getId() != null) {
            out.name("id");
            out.value(syncShoppingListItemRequest.getId());
        } else {
            out.name("uuid");
            out.value(syncShoppingListItemRequest.getUuid());
        }
        // A non-null deleted flag sends only that flag and leaves out the editable fields.
        // Otherwise the alias, meal count, quantity and completed flag are all written, nulls
        // included.
        if (syncShoppingListItemRequest.isDeleted() != null) {
            out.name("deleted");
            out.value(syncShoppingListItemRequest.isDeleted());
        } else {
            out.name("alias");
            out.value(syncShoppingListItemRequest.getAlias());
            out.name("chosen_meals_served");
            out.value(syncShoppingListItemRequest.getChosenMealsServed());
            out.name("chosen_quantity_in_grams");
            out.value(syncShoppingListItemRequest.getChosenQuantityInGrams());
            out.name("completed");
            out.value(syncShoppingListItemRequest.isCompleted());
        }

        out.endObject();
        out.setSerializeNulls(serializeNulls);
    }
}
