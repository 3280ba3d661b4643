package querying;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.query.QueryBuilder;
import org.greenrobot.greendao.query.WhereCondition;

/**
 * A greenDAO query builder with the step names the dispatchers use (app/conversation3/DashboardCallable):
 * conditions.add(...) is where(...), orderBy(" ASC" or " DESC", properties) the ordering.
 */
public class EntityQuery<T> extends QueryBuilder<T> {
    /** The where clause: each add ANDs its conditions to it. */
    public final Conditions conditions = new Conditions();

    public EntityQuery(AbstractDao<T, ?> dao) {
        super(dao);
    }

    public final EntityQuery<T> orderBy(String direction, Property... properties) {
        if (" DESC".equals(direction)) {
            orderDesc(properties);
        } else {
            orderAsc(properties);
        }
        return this;
    }

    public final class Conditions {
        public final void add(WhereCondition condition, WhereCondition... moreConditions) {
            where(condition, moreConditions);
        }
    }
}
