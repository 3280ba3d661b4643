/*
 * Defers one of four unrelated jobs to a Callable, chosen by kind. Kind 0 lists a patient's
 * conversations. Kind 1 saves a liquid container type to preferences. Kind 2 finds the
 * lowest-valued non-goal measurement of a type. Any other kind saves a bitmap to a temporary file.
 * target and argument are cast to the types that kind needs.
 */
package app.conversation2;

import android.graphics.Bitmap;

import app.service.PatientRepository;

import co.torravel.nutrium.conversation.ConversationDao;
import co.torravel.nutrium.enums.ConversationType;
import co.torravel.nutrium.enums.LiquidContainerType;
import co.torravel.nutrium.enums.MeasurementType;
import co.torravel.nutrium.measurement.MeasurementDao;

import java.io.IOException;
import java.util.concurrent.Callable;

import liquidcontainer.LiquidContainerPreferencesRepository;

import measurement.Measurement;

import measurement2.MeasurementRepositoryImpl;

import preferences.PreferencesStore;

public final class QueryCallable implements Callable {
    public final int kind;
    /**
     * The repository the branch works on; argument is its patient id, container type, measurement
     * type or bitmap.
     */
    public final Object target;
    public final Object argument;

    public QueryCallable(final Object o, final Object o2, final int n) {
        this.kind = n;
        this.target = o;
        this.argument = o2;
    }

    @Override
    public final Object call() throws IOException {
        switch (this.kind) {
            case 0: {
                final ConversationRepositoryImpl conversationRepositoryImpl = (ConversationRepositoryImpl)this.target;
                final Long patientId = (Long)this.argument;
                final org.greenrobot.greendao.query.QueryBuilder queryBuilder = conversationRepositoryImpl.database.conversationDao.queryBuilder();
                queryBuilder.where(ConversationDao.Properties.PatientId.eq(patientId), new org.greenrobot.greendao.query.WhereCondition[0]);
                final org.greenrobot.greendao.Property conversationTypeProperty = ConversationDao.Properties.ConversationType;
                final ConversationType type = ConversationType.GROUP;
                // Rows whose ConversationType column equals 1 are left out. All other rows for the
                // patient come back, most recently updated first.
                queryBuilder.where(conversationTypeProperty.notEq(1), new org.greenrobot.greendao.query.WhereCondition[0]);
                queryBuilder.orderDesc(ConversationDao.Properties.UpdatedAt);
                return queryBuilder.list();
            }
            case 1: {
                final LiquidContainerPreferencesRepository liquidContainerPreferencesRepository = (LiquidContainerPreferencesRepository)this.target;
                final LiquidContainerType type = (LiquidContainerType)this.argument;
                final PreferencesStore.Editor edit = liquidContainerPreferencesRepository.preferences.edit();
                // Only the container type's code is stored, as an int under this key, so reading
                // it back needs the same key.
                edit.putInt("notification_preference_water_container_type", type.code);
                edit.apply();
                // Returns Unit so the callable still yields a value.
                return kotlin.Unit.INSTANCE;
            }
            case 2: {
                final MeasurementRepositoryImpl measurementRepositoryImpl = (MeasurementRepositoryImpl)this.target;
                final MeasurementType measurementType = (MeasurementType)this.argument;
                final org.greenrobot.greendao.query.QueryBuilder queryBuilder = measurementRepositoryImpl.preferences.measurementDao.queryBuilder();
                // Ascending Value with a limit of 1 leaves the smallest reading: with values 70.2,
                // 68.5 and 69.0 it returns 68.5.
                queryBuilder.orderAsc(MeasurementDao.Properties.Value);
                queryBuilder.where(MeasurementDao.Properties.IsGoal.eq(Boolean.FALSE), new org.greenrobot.greendao.query.WhereCondition[0]);
                queryBuilder.where(MeasurementDao.Properties.MeasurementType.eq(measurementType.code), new org.greenrobot.greendao.query.WhereCondition[0]);
                queryBuilder.limit(1);
                // With limit 1, unique never meets more than one row; it returns null when no
                // measurement matches.
                return (Measurement)queryBuilder.unique();
            }
            default: {
                final PatientRepository patientRepository = (PatientRepository)this.target;
                final Bitmap bitmap = (Bitmap)this.argument;
                final Integer max_IMAGE_SIZE = PatientRepository.MAX_IMAGE_SIZE;
                // Whatever saveBitmapToTempFile returns becomes the callable's result.
                return patientRepository.saveBitmapToTempFile(bitmap);
            }
        }
    }
}
