package brand;

import java.util.Date;

import entity.BaseEntity;

/**
 * A product brand (table BRAND).
 */
public final class Brand extends BaseEntity {

    public String name;

    public Brand() {
    }

    public Brand(long id, String name, Date createdAt, Date updatedAt) {
        super(id, createdAt, updatedAt);
        this.name = name;
    }
}
