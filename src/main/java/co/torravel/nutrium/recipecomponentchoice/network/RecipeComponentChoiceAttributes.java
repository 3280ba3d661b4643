/*
 * Gson model for one recipe component choice: its text is read from the JSON key to_string, and
 * getChoice returns it, or null when that key was absent.
 */
package co.torravel.nutrium.recipecomponentchoice.network;

import co.torravel.nutrium.util.restclient.response.RestAttributes;

import com.google.gson.annotations.SerializedName;

public class RecipeComponentChoiceAttributes extends RestAttributes {

    @SerializedName("to_string")
    private String choice;

    public String getChoice() {
        return choice;
    }
}
