package base;

import android.content.Context;

import entity.BaseEntity;

/**
 * Base of the items that show one entity: keeps the context and hands the entity to setEntity
 * while it is constructed, before the subclass's own field initializers run.
 */
public abstract class BaseMealItem {

    public Context context;

    public BaseMealItem(Context context, BaseEntity entity) {
        this.context = context;
        setEntity(entity);
    }

    public abstract void setEntity(BaseEntity entity);
}
