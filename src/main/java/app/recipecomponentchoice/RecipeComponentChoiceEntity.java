package app.recipecomponentchoice;

import java.util.Date;

import co.torravel.nutrium.recipecomponentchoice.network.RecipeComponentChoiceAttributes;
import co.torravel.nutrium.util.restclient.response.RestAttributes;

import entity.BaseEntity;

/**
 * One choice of a recipe component (table RECIPE_COMPONENT_CHOICE).
 */
public final class RecipeComponentChoiceEntity extends BaseEntity {

    public String choice;
    public long recipeComponentId;

    public RecipeComponentChoiceEntity() {
    }

    public RecipeComponentChoiceEntity(long id, String choice, Date createdAt, Date updatedAt, long recipeComponentId) {
        super(id, createdAt, updatedAt);
        this.choice = choice;
        this.recipeComponentId = recipeComponentId;
    }

    /**
     * The component id is not among the attributes; the caller sets it from the component.
     */
    @Override
    public void applyAttributes(RestAttributes restAttributes) {
        super.applyAttributes(restAttributes);
        this.choice = ((RecipeComponentChoiceAttributes) restAttributes).getChoice();
    }
}
