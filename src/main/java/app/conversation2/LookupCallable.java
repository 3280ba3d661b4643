package app.conversation2;

import app.conversation.Conversation;

import co.torravel.nutrium.enums.MeasurementType;
import co.torravel.nutrium.measurement.MeasurementDao;

import java.util.Collection$_EL;
import java.util.stream.Collectors;

import java.util.List;
import java.util.concurrent.Callable;

import measurement2.MeasurementRepositoryImpl;
import measurement2.MeasurementSaveConsumer;

/**
 * The kind code selects the lookup; 0 finds a conversation by string id, any other code lists
 * measurements.
 */
public final class LookupCallable implements Callable {
    public final int kind;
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
                return (Conversation)((ConversationRepositoryImpl)this.target).database.conversationDao.load((String)this.argument);
            }
            default: {
                final MeasurementRepositoryImpl measurementRepositoryImpl = (MeasurementRepositoryImpl)this.target;
                final MeasurementType measurementType = (MeasurementType)this.argument;
                final nm.h_2 queryBuilder = new nm.h_2<>(measurementRepositoryImpl.preferences.measurementDao);
                // Newest date first, with remote id and then local id breaking ties so the order
                // is stable.
                queryBuilder.m(" DESC", MeasurementDao.Properties.Date, MeasurementDao.Properties.RemoteId, MeasurementDao.Properties.Id);
                queryBuilder.a.a(MeasurementDao.Properties.IsGoal.a(Boolean.FALSE), new nm.j_2[0]);
                queryBuilder.a.a(MeasurementDao.Properties.MeasurementType.a(measurementType.code), new nm.j_2[0]);
                // Each measurement is handed to the save consumer as it passes through the stream,
                // before collection.
                return (List)Collection$_EL.stream(queryBuilder.k()).peek(new MeasurementSaveConsumer(measurementRepositoryImpl)).collect(Collectors.toList());
            }
        }
    }
}
