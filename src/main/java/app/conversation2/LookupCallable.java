/*
 * Defers one of two database reads to a Callable. Kind 0 loads a conversation by key from the
 * conversation DAO. Any other kind lists the non-goal measurements of a given type. target and
 * argument are cast for that kind, so they must match it.
 */
package app.conversation2;

import app.conversation.Conversation;

import co.torravel.nutrium.enums.MeasurementType;
import co.torravel.nutrium.measurement.MeasurementDao;


import java.util.stream.Collectors;

import java.util.List;
import java.util.concurrent.Callable;

import measurement2.MeasurementRepositoryImpl;
import measurement2.MeasurementSaveConsumer;

public final class LookupCallable implements Callable {
    public final int kind;
    /**
     * Holds a ConversationRepositoryImpl with a String key for kind 0, and a
     * MeasurementRepositoryImpl with a MeasurementType for any other kind.
     */
    public final Object target;
    public final Object argument;

    public LookupCallable(final Object target, final Object argument, final int n) {
        this.kind = n;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final Object call() {
        switch (this.kind) {
            case 0: {
                // greenDAO's load returns null when no row has that key.
                return (Conversation)((ConversationRepositoryImpl)this.target).database.conversationDao.load((String)this.argument);
            }
            default: {
                final MeasurementRepositoryImpl measurementRepositoryImpl = (MeasurementRepositoryImpl)this.target;
                final MeasurementType measurementType = (MeasurementType)this.argument;
                final org.greenrobot.greendao.query.QueryBuilder queryBuilder = measurementRepositoryImpl.preferences.measurementDao.queryBuilder();
                // Newest date comes first; RemoteId and then Id, both descending, break ties
                // between equal dates.
                queryBuilder.orderDesc(MeasurementDao.Properties.Date, MeasurementDao.Properties.RemoteId, MeasurementDao.Properties.Id);
                queryBuilder.where(MeasurementDao.Properties.IsGoal.eq(Boolean.FALSE), new org.greenrobot.greendao.query.WhereCondition[0]);
                queryBuilder.where(MeasurementDao.Properties.MeasurementType.eq(measurementType.code), new org.greenrobot.greendao.query.WhereCondition[0]);
                // peek hands each measurement to MeasurementSaveConsumer as collect pulls it
                // through, so every listed item passes through it before the list is returned.
                return (List)queryBuilder.list().stream().peek(new MeasurementSaveConsumer(measurementRepositoryImpl)).collect(Collectors.toList());
            }
        }
    }
}
