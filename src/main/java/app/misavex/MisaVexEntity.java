/*
 * Local entity for one MisaVex record. It keeps only a name, taken from the food attribute of a
 * REST response, and creates its own list item view.
 */
package app.misavex;

import android.content.Context;

import co.torravel.nutrium.misavex.network.MisaVexAttributes;
import co.torravel.nutrium.util.restclient.response.RestAttributes;
import co.torravel.nutrium.util.restclient.response.RestRelationships;

import java.util.Date;

import entity.BaseEntity;
import base.BaseMealItem;

public final class MisaVexEntity extends BaseEntity {

    public String name;

    /**
     * Leaves name null until applyAttributes runs or the field is set, so toString can return
     * null.
     */
    public MisaVexEntity() {}

    public MisaVexEntity(long id, String name, Date createdAt, Date updatedAt) {
        super(id, createdAt, updatedAt);
        this.name = name;
    }

    @Override
    public void applyAttributes(RestAttributes attributes) {
        // The base class applies its shared attributes first; only the name is read here.
        super.applyAttributes(attributes);
        // The attributes must be MisaVexAttributes, otherwise the cast throws.
        name = ((MisaVexAttributes) attributes).getFood();
    }

    @Override
    public void applyRelationships(RestRelationships relationships) {}

    @Override
    public BaseMealItem createItem(Context ctx) {
        return new MisaVexDetailView(ctx, this);
    }

    @Override
    public String toString() {
        return name;
    }
}
