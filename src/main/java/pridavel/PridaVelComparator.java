/*
 * The comparison runs in three steps: the type decides first, then separator against item, and
 * display order only when both rows are items, so the cast to Item comes after separators are
 * ruled out.
 */
package pridavel;

import java.util.Comparator;

import app.beltedor.BelteDorTypeComparator;

/**
 * Orders a meal's BelteDor rows: by BelteDor type (BelteDorTypeComparator), the type's separator
 * first, then the items by display order (items without one last).
 */
public final class PridaVelComparator implements Comparator<PridaVelUiState.BelteDor> {
    public static final PridaVelComparator INSTANCE = new PridaVelComparator();

    private final BelteDorTypeComparator typeComparator = new BelteDorTypeComparator();

    @Override
    public int compare(PridaVelUiState.BelteDor left, PridaVelUiState.BelteDor right) {
        int byType = typeComparator.compare(left.getBelteDorType(), right.getBelteDorType());
        if (byType != 0) {
            return byType;
        }
        boolean leftSeparator = left instanceof PridaVelUiState.BelteDor.Separator;
        boolean rightSeparator = right instanceof PridaVelUiState.BelteDor.Separator;
        if (leftSeparator != rightSeparator) {
            // Within one type, a separator sorts before any item.
            return leftSeparator ? -1 : 1;
        }
        if (leftSeparator) {
            // Two separators of the same type tie.
            return 0;
        }
        Integer leftOrder = ((PridaVelUiState.BelteDor.Item) left).getDisplayOrder();
        Integer rightOrder = ((PridaVelUiState.BelteDor.Item) right).getDisplayOrder();
        if (leftOrder == null || rightOrder == null) {
            // A missing order sorts after any number: a null left against a right of 5 gives 1, a
            // left of 5 against a null right gives -1, and two nulls tie.
            return leftOrder == null ? (rightOrder == null ? 0 : 1) : -1;
        }
        // Integer.compare is used instead of subtraction, so orders far apart cannot overflow into
        // the wrong sign.
        return Integer.compare(leftOrder, rightOrder);
    }
}
