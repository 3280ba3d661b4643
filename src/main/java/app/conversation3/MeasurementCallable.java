/*
 * Callable with two jobs, chosen by kind. Kind 0 reads the creation time of the last message of
 * the first conversation pair in the list held in source. Any other kind queries the measurement
 * DAO for records that are neither goals nor synced, newest first.
 */
package app.conversation3;

import co.torravel.nutrium.measurement.MeasurementDao;

import kotlin.collections.CollectionsKt;

import app.conversation.PatientConversationPair;

import entity.BaseEntity;

import measurement2.MeasurementRepositoryImpl;

import java.util.Date;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.Callable;

public final class MeasurementCallable implements Callable {
    public final int kind;
    public final Object source;

    @Override
    public final Object call() {
        switch (this.kind) {
            case 0:
                // An empty list, a missing last message or a missing creation date each give null
                // rather than an exception.
                List list = (List) this.source;
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(list, "result");
                PatientConversationPair patientConversationPair = (PatientConversationPair) CollectionsKt.firstOrNull(list);
                if (patientConversationPair != null) {
                    BaseEntity baseEntity = patientConversationPair.lastMessage;
                    if (baseEntity != null) {
                        Date date = baseEntity.createdAt;
                        if (date != null) {
                            return utility.DateTimeUtils.toLocalDateTime(date);
                        }
                        return null;
                    }
                    return null;
                }
                return null;
            default:
                MeasurementDao measurementDao = ((MeasurementRepositoryImpl) this.source).preferences.measurementDao;
                Objects.requireNonNull(measurementDao);
                org.greenrobot.greendao.query.QueryBuilder queryBuilder = measurementDao.queryBuilder();
                // The results are sorted newest first. The two where calls are combined with AND,
                // so only rows with both IsGoal and IsSync false are returned. For example, an
                // unsynced goal is left out.
                queryBuilder.orderDesc(MeasurementDao.Properties.Date);
                queryBuilder.where(MeasurementDao.Properties.IsGoal.eq(Boolean.FALSE), new org.greenrobot.greendao.query.WhereCondition[0]);
                queryBuilder.where(MeasurementDao.Properties.IsSync.eq(Boolean.FALSE), new org.greenrobot.greendao.query.WhereCondition[0]);
                return queryBuilder.list();
        }
    }

    public MeasurementCallable(Object obj, int i) {
        this.kind = i;
        this.source = obj;
    }
}
