package app.conversation3;

import co.torravel.nutrium.measurement.MeasurementDao;

import do_.s_2;

import app.conversation.PatientConversationPair;

import entity.BaseEntity;

import measurement2.MeasurementRepositoryImpl;

import java.util.Date;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.Callable;

/**
 * Kind 0 reads a conversation timestamp from a result list held in source; any other kind queries
 * unsynced measurements from source.
 */
public final class MeasurementCallable implements Callable {
    public final int kind;
    public final Object source;

    @Override
    public final Object call() {
        switch (this.kind) {
            case 0:
                List list = (List) this.source;
                ri.e_2.k(list, "result");
                // An empty list, a missing conversation or a missing update date all produce null
                // rather than an error.
                PatientConversationPair patientConversationPair = (PatientConversationPair) s_2.O0(list);
                if (patientConversationPair != null) {
                    BaseEntity baseEntity = patientConversationPair.conversation;
                    if (baseEntity != null) {
                        Date date = baseEntity.updatedAt;
                        if (date != null) {
                            return com.google.gson.internal.d_2.B(date);
                        }
                        return null;
                    }
                    return null;
                }
                return null;
            default:
                MeasurementDao measurementDao = ((MeasurementRepositoryImpl) this.source).preferences.measurementDao;
                Objects.requireNonNull(measurementDao);
                nm.h_2 queryBuilder = new nm.h_2<>(measurementDao);
                // Newest first, limited to entries that are neither goals nor already synced.
                queryBuilder.m(" DESC", MeasurementDao.Properties.Date);
                queryBuilder.a.a(MeasurementDao.Properties.IsGoal.a(Boolean.FALSE), new nm.j_2[0]);
                queryBuilder.a.a(MeasurementDao.Properties.IsSync.a(Boolean.FALSE), new nm.j_2[0]);
                return queryBuilder.k();
        }
    }

    public MeasurementCallable(Object obj, int i) {
        this.kind = i;
        this.source = obj;
    }
}
