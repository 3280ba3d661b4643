/*
 * List item view for a MisaVexEntity, whose text is that entity's name.
 */
package app.misavex;

import android.content.Context;

import entity.BaseEntity;
import base.BaseMealItem;

public final class MisaVexDetailView extends BaseMealItem {

    public MisaVexEntity entity;

    public MisaVexDetailView(Context ctx, BaseEntity entity) {
        super(ctx, entity);
    }

    @Override
    public void setEntity(BaseEntity entity) {
        // Any entity other than MisaVexEntity makes this cast throw.
        this.entity = (MisaVexEntity) entity;
    }

    @Override
    public String toString() {
        // Reads entity directly, so it throws NullPointerException if setEntity has not run.
        return this.entity.toString();
    }
}
