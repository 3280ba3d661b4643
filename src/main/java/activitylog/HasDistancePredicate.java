/*
 * Accepts only logs whose distanceMeters is set, so DistanceExtractor can unbox the value without
 * meeting a null.
 */
package activitylog;

import java.util.function.Predicate;

public final class HasDistancePredicate implements Predicate<PhysicalActivityLog> {
    public static final HasDistancePredicate INSTANCE = new HasDistancePredicate();

    public HasDistancePredicate() {
    }

    @Override
    public boolean test(PhysicalActivityLog physicalActivityLog) {
        return physicalActivityLog.distanceMeters != null;
    }
}
