package app.foodlist;

import java.util.Objects;

/**
 * An item of a food list: a header named after a food, or one of the items under it.
 */
public abstract class DomainFoodListItem {
    public final long id;

    DomainFoodListItem(long id) {
        this.id = id;
    }

    /** The header of the foods of one entry, showing its name. */
    public static final class HeaderDomainObject extends DomainFoodListItem {
        public final String name;

        public HeaderDomainObject(long id, String name) {
            super(id);
            this.name = name;
        }

        @Override
        public boolean equals(Object other) {
            if (!(other instanceof HeaderDomainObject)) {
                return false;
            }
            HeaderDomainObject header = (HeaderDomainObject) other;
            return id == header.id && Objects.equals(name, header.name);
        }

        @Override
        public int hashCode() {
            return Objects.hash(id, name);
        }
    }
}
