/*
 * Groups three empty ArrayLists and one empty HashMap, all raw-typed and created in the
 * constructor; the fields are final but the containers themselves stay mutable.
 */
package app.patient.collections;

import java.util.ArrayList;
import java.util.HashMap;

public final class ItemBuckets {
    public final ArrayList firstList;
    public final ArrayList secondList;
    public final ArrayList thirdList;
    public final HashMap lookup;

    public ItemBuckets() {
        this.firstList = new ArrayList();
        this.secondList = new ArrayList();
        this.thirdList = new ArrayList();
        this.lookup = new HashMap();
    }
}
