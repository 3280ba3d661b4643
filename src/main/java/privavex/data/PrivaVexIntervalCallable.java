/*
 * Loads the diaries dated within an inclusive range that have a meal plan version, then filters
 * the rows in memory with MissingPlanFilter. The range is written as a raw SQL string condition
 * and the null check as a property condition. Both are added through separate where calls on the
 * same builder, so a row must pass both.
 */
package privavex.data;

import androidx.appcompat.widget.m_2;
import androidx.lifecycle.q0_2;

import app.privavex.MissingPlanFilter;

import co.torravel.nutrium.privavex.PrivaVexDao;

import app.privavex.PrivaVexEntity;
import java.time.LocalDate;
import java.util.stream.Collectors;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.query.QueryBuilder;
import org.greenrobot.greendao.query.WhereCondition;

import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.concurrent.Callable;

public final class PrivaVexIntervalCallable implements Callable<List<PrivaVexEntity>> {
    public final PrivaVexRepositoryImpl owner;
    public final LocalDate intervalStart;
    public final LocalDate intervalEnd;

    @Override
    public final List<PrivaVexEntity> call() {
        PrivaVexRepositoryImpl privaVexRepositoryImpl = this.owner;
        LocalDate localDate = this.intervalStart;
        LocalDate localDate2 = this.intervalEnd;
        PrivaVexDao privaVexDao = privaVexRepositoryImpl.privaVexDao;
        // A null DAO fails here with NullPointerException before any query is built.
        Objects.requireNonNull(privaVexDao);
        QueryBuilder<PrivaVexEntity> queryBuilder = privaVexDao.queryBuilder();
        Locale locale = Locale.ROOT;
        // The column name goes through m_2.A and each date through q0_2.A before both are spliced
        // into the SQL text. Because the dates sit inside quotes, they are compared as text, so
        // the range depends on that text sorting the same way as the dates.
        String quote = m_2.A(PrivaVexDao.Properties.Date.columnName);
        String ofEpochDay = q0_2.A(localDate);
        String quote2 = m_2.A(PrivaVexDao.Properties.Date.columnName);
        String ofEpochDay2 = q0_2.A(localDate2);
        Object[] objArr = new Object[]{quote, ofEpochDay, quote2, ofEpochDay2};
        // Both bounds are inclusive, so a row dated exactly on the start or end day is kept.
        // Locale.ROOT keeps the formatting independent of the device locale.
        WhereCondition whereOwnCondition = new WhereCondition.StringCondition(String.format(locale, "%s >= '%s' AND %s <= '%s'", objArr));
        WhereCondition[] arr = new WhereCondition[0];
        queryBuilder.where(whereOwnCondition, arr);
        Property privaVexPropertyMealPlanVersionId = PrivaVexDao.Properties.MealPlanVersionId;
        Objects.requireNonNull(privaVexPropertyMealPlanVersionId);
        // greenDAO appends the given fragment after the property's column, so rows with no meal
        // plan version never leave the database.
        whereOwnCondition = new WhereCondition.PropertyCondition(privaVexPropertyMealPlanVersionId, " IS NOT NULL");
        WhereCondition[] arr2 = new WhereCondition[0];
        queryBuilder.where(whereOwnCondition, arr2);
        // The stream filter runs after the SQL query on the loaded list. The cast only adapts the
        // raw collected list to the declared return type.
        return (List) queryBuilder.list().stream().filter(MissingPlanFilter.INSTANCE).collect(Collectors.toList());
    }

    public PrivaVexIntervalCallable(PrivaVexRepositoryImpl privaVexRepositoryImpl, LocalDate localDate, LocalDate localDate2) {
        this.owner = privaVexRepositoryImpl;
        this.intervalStart = localDate;
        this.intervalEnd = localDate2;
    }
}
