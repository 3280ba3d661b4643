/*
 * Loads the logs of one calendar day for the repository's getLogsForDay and runs when RxJava
 * subscribes on the io scheduler. It builds a greenDAO query that drops logs flagged deleted,
 * keeps dates between the start of the day and its last instant, and sorts them oldest first. Days
 * with no logs give an empty list.
 */
package app.waterintake;

import co.torravel.nutrium.waterintakelog.WaterIntakeLogDao;

import entity.WaterIntakeLogEntity;

import java.time.LocalDate;
import java.time.LocalTime;

import utility.DateTimeUtils;

import java.util.List;
import java.util.Objects;
import java.util.concurrent.Callable;

public final class DayLogsQuery implements Callable<List<WaterIntakeLogEntity>> {
    public final WaterIntakeLogRepositoryImpl repository;
    public final LocalDate date;

    public DayLogsQuery(WaterIntakeLogRepositoryImpl repository, LocalDate date) {
        this.repository = repository;
        this.date = date;
    }

    @Override
    public List<WaterIntakeLogEntity> call() {
        WaterIntakeLogRepositoryImpl repo = repository;
        LocalDate localDate = date;
        WaterIntakeLogDao d = repo.dao;
        Objects.requireNonNull(d);
        org.greenrobot.greendao.query.QueryBuilder<WaterIntakeLogEntity> qb = d.queryBuilder();
        qb.where(WaterIntakeLogDao.Properties.IsDeleted.eq(Boolean.FALSE), new org.greenrobot.greendao.query.WhereCondition[0]);
        // Both bounds are inclusive: the day runs from 00:00 to LocalTime.MAX, so a log at exactly
        // midnight belongs to the day it starts, not to the day before.
        qb.where(WaterIntakeLogDao.Properties.Date.ge(DateTimeUtils.toDate(localDate.atStartOfDay())),
                new org.greenrobot.greendao.query.WhereCondition[0]);
        qb.where(WaterIntakeLogDao.Properties.Date.le(DateTimeUtils.toDate(localDate.atTime(LocalTime.MAX))),
                new org.greenrobot.greendao.query.WhereCondition[0]);
        // Ascending order means the first element is the day's earliest log.
        qb.orderAsc(WaterIntakeLogDao.Properties.Date);
        return qb.list();
    }
}
