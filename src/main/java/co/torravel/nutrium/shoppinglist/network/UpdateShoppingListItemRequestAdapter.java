/*
 * Gson TypeAdapter that writes an UpdateShoppingListItemRequest as a JSON object with three fixed
 * keys.
 */
package co.torravel.nutrium.shoppinglist.network;

import com.google.gson.TypeAdapter;

import java.io.IOException;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

public class UpdateShoppingListItemRequestAdapter extends TypeAdapter <UpdateShoppingListItemRequest> {

    @Override
    public UpdateShoppingListItemRequest read(JsonReader in) {
        return null;
    }

    @Override
    public void write(JsonWriter out, UpdateShoppingListItemRequest request) throws IOException {
        out.beginObject();
        // Turns null output on so every key is written. For example, alias null, quantity 150.0
        // and meals 2 write
        // {"alias":null,"chosen_quantity_in_grams":150.0,"chosen_meals_served":2}.
        out.setSerializeNulls(true);

        out.name("alias");
        out.value(request.getAlias());
        out.name("chosen_quantity_in_grams");
        out.value(request.getChosenQuantityInGrams());
        out.name("chosen_meals_served");
        out.value(request.getChosenMealsServed());

        out.endObject();
    }
}
