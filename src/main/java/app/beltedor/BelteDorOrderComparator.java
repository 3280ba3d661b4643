/*
 * Sorts meal components for display. Equal components tie, then the type's sort order decides,
 * then displayOrder, then id. A null type or order is placed after set values.
 */
package app.beltedor;

import co.torravel.nutrium.enums.BelteDorType;
import co.torravel.nutrium.beltedor.BelteDor;

import java.util.Comparator;

/**
 * Orders meal components by type, then by their order and finally by id; missing values go last.
 */
public final class BelteDorOrderComparator implements Comparator {
    @Override
    public final int compare(Object obj, Object other) {
        // Both arguments are cast unchecked, so a non-BelteDor throws ClassCastException.
        BelteDor belteDor = (BelteDor) obj;
        BelteDor belteDor1 = (BelteDor) other;
        // This is checked before any field is read, so components that are equal tie at once.
        if (belteDor.equals(belteDor1)) {
            return 0;
        }
        BelteDorType type = belteDor.getBelteDorType();
        BelteDorType type1 = belteDor1.getBelteDorType();
        if (type == null) {
            if (type1 == null) {
                return compareByOrder(belteDor, belteDor1);
            }
            return 1;
        }
        if (type1 == null) {
            return -1;
        }
        // Matching codes tie without their sort order being consulted. Distinct codes that share a
        // sort order also reach 0 and fall through to displayOrder.
        int result = type.code != type1.code ? Integer.compare(type.getSortOrder(), type1.getSortOrder()) : 0;
        if (result == 0) {
            return compareByOrder(belteDor, belteDor1);
        }
        return result;
    }

    public final int compareByOrder(BelteDor belteDor, BelteDor belteDor1) {
        Integer order = belteDor.displayOrder;
        Integer order1 = belteDor1.displayOrder;
        if (order == null && order1 == null) {
            return Long.compare(belteDor.id, belteDor1.id);
        }
        if (order == null) {
            return 1;
        }
        if (order1 == null) {
            return -1;
        }
        // Example: orders 3 and 3 with ids 10 and 7 tie here, so the id puts the second component
        // first.
        int result = Integer.compare(order.intValue(), order1.intValue());
        return result == 0 ? Long.compare(belteDor.id, belteDor1.id) : result;
    }
}
