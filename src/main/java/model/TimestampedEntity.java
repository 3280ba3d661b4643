/*
 * Holds an amount and a quantity, and hands the id and the two dates to BaseEntity through the
 * second constructor.
 */
package model;

import java.util.Date;

import entity.BaseEntity;

public final class TimestampedEntity extends BaseEntity {

    public long amount;
    public int quantity;

    public TimestampedEntity() {
        super();
    }

    public TimestampedEntity(Long id, long amount, int quantity, Date createdAt, Date updatedAt) {
        super(id, createdAt, updatedAt);
        this.amount = amount;
        this.quantity = quantity;
    }
}
