package co.torravel.nutrium.shoppinglist.network;

import com.google.gson.TypeAdapter;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

/**
 * Serialize-only adapter. Reading returns null.
 */
public class UpdateShoppingListItemRequestAdapter extends TypeAdapter <UpdateShoppingListItemRequest> {

    @Override
    public UpdateShoppingListItemRequest read(JsonReader in) {
        return null;
    }

    @Override
    public void write(JsonWriter out, UpdateShoppingListItemRequest request) {
        out.e();
        // Null fields are written as JSON null, so every key is always present in the update.
        out.J1 = true;

        out.p("alias");
        out.N(request.getAlias());
        out.p("chosen_quantity_in_grams");
        out.K(request.getChosenQuantityInGrams());
        out.p("chosen_meals_served");
        out.K(request.getChosenMealsServed());

        out.n();
    }
}
