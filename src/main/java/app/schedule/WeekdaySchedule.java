/*
 * Entity that pairs a weekday with a measurement id, keeping the weekday as its enum and
 * converting to and from its integer code.
 */
package app.schedule;

import co.torravel.nutrium.enums.Weekday;

import java.util.Date;

import entity.BaseEntity;

public final class WeekdaySchedule extends BaseEntity {
  public Weekday weekday;

  public long measurementId;

  public WeekdaySchedule() {
  }

  /**
   * Throws a NullPointerException if weekday is unset, as it is after the no-argument constructor.
   */
  public final Integer getDayValue() {
    return weekday.code;
  }

  public WeekdaySchedule(long id, int weekday, Date createdAt, Date updatedAt, long measurementId) {
    super(Long.valueOf(id), createdAt, updatedAt);
    this.weekday = Weekday.fromCode(weekday);
    this.measurementId = measurementId;
  }

  /**
   * Sets the timestamps directly and passes no id to BaseEntity.
   */
  public WeekdaySchedule(int weekday, Date createdAt, Date updatedAt, long measurementId) {
    this.createdAt = createdAt;
    this.updatedAt = updatedAt;
    this.weekday = Weekday.fromCode(weekday);
    this.measurementId = measurementId;
  }
}
