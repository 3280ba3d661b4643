/*
 * Data record extending BaseEntity with an id, a parent id and several text fields; the base class
 * receives the pk and created/modified dates. Constructors build it empty with current timestamps,
 * or from every field with Date stamps. It can also be built from string timestamps with no pk, or
 * as a copy of another record.
 */
package app.model;

import java.util.Date;

import entity.BaseEntity;

public final class EntityRecord extends BaseEntity {

    /**
     * This field hides BaseEntity's own id field, so code holding the record as a BaseEntity reads
     * the base id, not this one.
     */
    public Long id;
    public String name;
    public String code;
    public String label;
    public String type;
    public String category;
    public String status;
    public String reference;
    public String note;
    /** The address line under the name (street, number, city). */
    public String details;
    public Long parentId;

    public EntityRecord() {
        // Created and modified dates are both set to now, and every field starts as null.
        super(new Date(), new Date());
    }

    public EntityRecord(Long pk, Long id, String name, Long parentId, String code, String label, String status,
                        String type, String category, String reference, String note,
                        Date createdDate, Date modifiedDate) {
        super(pk, createdDate, modifiedDate);
        this.id = id;
        this.name = name;
        this.parentId = parentId;
        this.code = code;
        this.label = label;
        this.status = status;
        this.type = type;
        this.category = category;
        this.reference = reference;
        this.note = note;
    }

    public EntityRecord(Long id, String name, Long parentId, String code, String label, String status,
                        String type, String category, String reference, String note,
                        String createdDate, String modifiedDate) {
        // Passes null as the pk, and the dates go to the base class as strings.
        super(null, createdDate, modifiedDate);
        this.id = id;
        this.name = name;
        this.parentId = parentId;
        this.code = code;
        this.label = label;
        this.status = status;
        this.type = type;
        this.category = category;
        this.reference = reference;
        this.note = note;
    }

    public EntityRecord(final EntityRecord record) {
        // The copy clears both pk and id and stamps fresh dates, so only the content carries over.
        // details is not a constructor parameter and is copied separately afterwards.
        this(null,null, record.name, record.parentId, record.code, record.label,
                record.status, record.type, record.category, record.reference, record.note,
                new Date(), new Date());
        this.details = record.details;
    }
}
