/*
 * An entity for a recipe choice that holds a revision and a lazily filled list of component
 * choices. createItem wraps it in a RecipeChoiceView, whose toString loads that list on first use.
 */
package app.recipechoice;

import android.content.Context;

import co.torravel.nutrium.util.restclient.response.RestAttributes;

import java.util.ArrayList;
import java.util.Date;

import entity.BaseEntity;
import base.BaseMealItem;
import app.recipecomponentchoice.RecipeComponentChoiceEntity;

public final class RecipeChoiceEntity extends BaseEntity {
    public long revision;
    /**
     * Stays null until RecipeChoiceView.toString loads it through the DAO session; after that, the
     * first loaded list is kept.
     */
    public ArrayList<RecipeComponentChoiceEntity> recipeChoices;

    public RecipeChoiceEntity() {
    }

    public RecipeChoiceEntity(long id, Date createdAt, Date updatedAt, long revision) {
        super(Long.valueOf(id), createdAt, updatedAt);
        this.revision = revision;
    }

    @Override
    public final BaseMealItem createItem(Context context) {
        return new RecipeChoiceView(context, this);
    }

    @Override
    public final void applyAttributes(RestAttributes attributes) {
        super.applyAttributes(attributes);
    }
}
