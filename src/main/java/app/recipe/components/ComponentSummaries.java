/*
 * Turns a recipe's components into display lines such as those IngredientsCard shows. For each
 * component it takes the choices already loaded on it. When none are loaded and a DAO session is
 * attached, it queries the choice table by component id in ascending id order. It then joins the
 * choice texts with the localized word for "or".
 */
package app.recipe.components;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import app.recipechoice.RecipeChoiceEntity;
import app.recipecomponentchoice.RecipeComponentChoiceEntity;
import co.torravel.ikarian.R;
import co.torravel.nutrium.recipecomponentchoice.RecipeComponentChoiceDao;

/**
 * One line per recipe component: its choices joined with "or", in stored order.
 */
public final class ComponentSummaries {
    private ComponentSummaries() {
    }

    @SuppressWarnings("unchecked")
    public static List<String> create(Context context, List<RecipeChoiceEntity> components) {
        // The separator is built once, with spaces around the word; with English strings, the
        // choices Rice and Pasta give "Rice or Pasta".
        String or = " " + context.getString(R.string.view_word_or) + " ";
        List<String> lines = new ArrayList<>();
        for (RecipeChoiceEntity component : components) {
            List<RecipeComponentChoiceEntity> choices = component.recipeChoices;
            // A component with neither loaded choices nor a session yields no choices and so no
            // line.
            if (choices == null && component.daoSession != null) {
                choices = component.daoSession.recipeComponentChoiceDao.queryBuilder()
                        .where(RecipeComponentChoiceDao.Properties.RecipeComponentId.eq(component.id))
                        .orderAsc(RecipeComponentChoiceDao.Properties.Id)
                        .list();
            }
            StringBuilder line = new StringBuilder();
            if (choices != null) {
                for (RecipeComponentChoiceEntity choice : choices) {
                    if (line.length() > 0) {
                        line.append(or);
                    }
                    line.append(choice.choice);
                }
            }
            // Components whose choices are missing or empty add nothing, so the result can be
            // shorter than the input and lines do not line up with components by index.
            if (line.length() > 0) {
                lines.add(line.toString());
            }
        }
        return lines;
    }
}
