/*
 * Orders meal component types by their sort order, with identical codes equal; a null type throws
 * when its code is read.
 */
package app.beltedor;

import co.torravel.nutrium.enums.BelteDorType;

import java.util.Comparator;

public final class BelteDorTypeComparator implements Comparator<BelteDorType> {
    @Override
    public final int compare(BelteDorType type, BelteDorType type1) {
        if (type.code == type1.code) {
            return 0;
        }
        return Integer.compare(type.getSortOrder(), type1.getSortOrder());
    }
}
