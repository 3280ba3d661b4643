/*
 * Pairs an intake amount with its target, and either may be null. The short constructor stamps
 * both timestamps with the current moment, and the long one takes them from the caller.
 */
package app.dao.entity;

import java.util.Date;

import entity.BaseEntity;

public final class IntakeRecord extends BaseEntity {
	public Integer amount;
	public Integer target;

	public IntakeRecord(long id, Integer amount, Integer target) {
		super(id, new Date(), new Date());
		this.amount = amount;
		this.target = target;
	}

	public IntakeRecord(long id, Integer amount, Integer target, Date creationTimestamp, Date updateTimestamp) {
		super(id, creationTimestamp, updateTimestamp);
		this.amount = amount;
		this.target = target;
	}
}
