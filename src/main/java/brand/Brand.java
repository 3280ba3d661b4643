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

    /** From a response, whose dates come as ISO strings (null when missing). */
    public Brand(long id, String name, String createdAt, String updatedAt) {
        this(id, name, createdAt != null ? utility.DateTimeUtils.parseIsoDate(createdAt) : null,
                updatedAt != null ? utility.DateTimeUtils.parseIsoDate(updatedAt) : null);
    }
}
