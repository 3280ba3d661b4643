/*
 * Shows a recipe choice as its component choice names joined by the localized "or" word. On the
 * first call, toString builds and caches a parameterized query on the DAO and stores the list it
 * returns on the entity, so later calls skip the database.
 */
package app.recipechoice;

import org.greenrobot.greendao.query.Query;
import org.greenrobot.greendao.query.QueryBuilder;
import android.content.Context;
import android.text.TextUtils;

import co.torravel.ikarian.R;
import co.torravel.nutrium.recipecomponentchoice.RecipeComponentChoiceDao;

import de.greenrobot.dao.DaoException;

import java.util.ArrayList;
import java.util.List;

import entity.BaseEntity;
import base.BaseMealItem;
import app.dao2.DaoSession;
import app.recipecomponentchoice.RecipeComponentChoiceEntity;

public final class RecipeChoiceView extends BaseMealItem {
    public RecipeChoiceEntity entity;

    public RecipeChoiceView(Context context, RecipeChoiceEntity entity) {
        super(context, entity);
    }

    @Override
    public final void setEntity(BaseEntity c) {
        this.entity = (RecipeChoiceEntity) c;
    }

    @Override
    public final String toString() {
        List<String> choices = new ArrayList<>();
        RecipeChoiceEntity current = this.entity;
        // Lazily loads the component choices, as the generated DAO relation does
        if (current.recipeChoices == null) {
            DaoSession daoSession = current.daoSession;
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            RecipeComponentChoiceDao dao = daoSession.recipeComponentChoiceDao;
            long id = current.id;
            synchronized (dao) {
                // The query is built once per DAO, and locking the DAO stops two threads from
                // building it at once.
                if (dao.recipeComponentChoicesQuery == null) {
                    QueryBuilder queryBuilder = dao.queryBuilder();
                    // eq(null) only reserves parameter 0, which setParameter below fills with this
                    // entity's id.
                    queryBuilder.where(RecipeComponentChoiceDao.Properties.RecipeComponentId.eq(null));
                    dao.recipeComponentChoicesQuery = queryBuilder.build();
                }
            }
            // forCurrentThread gives this thread its own copy, so setting the parameter does not
            // disturb other threads.
            Query<RecipeComponentChoiceEntity> query = dao.recipeComponentChoicesQuery.forCurrentThread();
            query.setParameter(0, id);
            List<RecipeComponentChoiceEntity> result = query.list();
            synchronized (current) {
                // This is checked again under the entity lock, so a list that another thread
                // loaded first is kept.
                if (current.recipeChoices == null) {
                    current.recipeChoices = (ArrayList<RecipeComponentChoiceEntity>) result;
                }
            }
        }
        for (RecipeComponentChoiceEntity t : current.recipeChoices) {
            choices.add(t.choice);
        }
        // With the names Rice and Pasta and view_word_or reading "or", the result is "Rice or
        // Pasta"; an empty list gives an empty string.
        return TextUtils.join(new StringBuilder(" ").append(this.context.getString(R.string.view_word_or)).append(" ").toString(), choices);
    }
}
