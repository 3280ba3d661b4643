package recommendation;

import entity.BaseEntity;

import java.util.Comparator;
import java.util.Date;

/**
 * Orders recommended goals (entities) by when they were created, oldest first; entities without a
 * creation date come last, and non-entities keep their order.
 */
public final class RecommendationComparator<T> implements Comparator<T> {

    @Override
    public int compare(T first, T second) {
        Date a = first instanceof BaseEntity ? ((BaseEntity) first).createdAt : null;
        Date b = second instanceof BaseEntity ? ((BaseEntity) second).createdAt : null;
        if (a == null || b == null) {
            return a == null ? (b == null ? 0 : 1) : -1;
        }
        return a.compareTo(b);
    }
}
