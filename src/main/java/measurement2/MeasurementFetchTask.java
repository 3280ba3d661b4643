/*
 * Runs one of three blocking jobs as a Callable, chosen by kind: the newest non-goal measurement
 * of a type, the non-goal measurement of a type with the highest value, or an HTTP GET of a URL
 * whose body is handed back as a stream. First and second are plain Objects cast per branch, so
 * the kind decides which input types are valid.
 */
package measurement2;

import co.torravel.nutrium.enums.MeasurementType;
import co.torravel.nutrium.measurement.MeasurementDao;
import logging.Logger;
import measurement.Measurement;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okhttp3.internal.connection.RealCall;
import org.greenrobot.greendao.query.QueryBuilder;
import org.greenrobot.greendao.query.WhereCondition;
import app.service.PatientRepository;

import java.io.InputStream;
import java.net.URL;
import java.util.Objects;
import java.util.concurrent.Callable;

public final class MeasurementFetchTask implements Callable {
    /**
     * 0 and 1 pick the measurement queries; any other value performs the HTTP fetch.
     */
    public final int kind;
    public final Object first;
    public final Object second;

    @Override
    public final Object call() {
        QueryBuilder queryBuilder;
        switch (this.kind) {
            case 0:
                // Most recent non-goal measurement of the type
                MeasurementRepositoryImpl repository = (MeasurementRepositoryImpl) this.first;
                MeasurementType type = (MeasurementType) this.second;
                MeasurementDao measurementDao = repository.preferences.measurementDao;
                Objects.requireNonNull(measurementDao);
                queryBuilder = measurementDao.queryBuilder();
                // Descending on date, then remote id, then local id, so the latest measurement is
                // taken and a tie on date goes to the higher ids.
                queryBuilder.orderDesc(MeasurementDao.Properties.Date, MeasurementDao.Properties.RemoteId, MeasurementDao.Properties.Id);
                queryBuilder.where(MeasurementDao.Properties.IsGoal.eq(false), new WhereCondition[0]);
                queryBuilder.where(MeasurementDao.Properties.MeasurementType.eq(type.code), new WhereCondition[0]);
                queryBuilder.limit(1);
                return (Measurement) queryBuilder.unique();
            case 1:
                // Non-goal measurement of the type with the highest value
                MeasurementRepositoryImpl repository2 = (MeasurementRepositoryImpl) this.first;
                MeasurementType type2 = (MeasurementType) this.second;
                MeasurementDao measurementDao2 = repository2.preferences.measurementDao;
                Objects.requireNonNull(measurementDao2);
                queryBuilder = measurementDao2.queryBuilder();
                // Sorted only by value, so when several measurements share the top value, the
                // query leaves the choice among them to the database.
                queryBuilder.orderDesc(MeasurementDao.Properties.Value);
                queryBuilder.where(MeasurementDao.Properties.IsGoal.eq(false), new WhereCondition[0]);
                queryBuilder.where(MeasurementDao.Properties.MeasurementType.eq(type2.code), new WhereCondition[0]);
                queryBuilder.limit(1);
                // Null when the type has no non-goal measurement.
                return (Measurement) queryBuilder.unique();
            default:
                PatientRepository patientRepository = (PatientRepository) this.first;
                URL url = (URL) this.second;
                Integer num = PatientRepository.MAX_IMAGE_SIZE;
                Objects.requireNonNull(patientRepository);
                Request.Builder httpRequestBuilder = new Request.Builder();
                httpRequestBuilder.url(url);
                InputStream inputStream = null;
                // Executes synchronously on the calling thread with the client held by the
                // repository, so call() blocks until the response arrives. Network failures
                // surface as exceptions from execute().
                Response response = new RealCall(patientRepository.retrofit, httpRequestBuilder.build(), false).execute();
                // A non-success code is logged and the response closed, and the method returns null
                // rather than throwing.
                if (!response.isSuccessful()) {
                    Logger.getInstance().log("Error: fetch current professional avatar: code: " + response.code());
                    response.close();
                } else {
                    // On success the response stays open, because the returned stream reads from
                    // it; whoever consumes the stream has to close it to release the connection.
                    ResponseBody responseBody = response.body();
                    // A missing body leaves the stream null, so a failed request and an absent
                    // body both end in null.
                    if (responseBody != null) {
                        inputStream = responseBody.byteStream();
                    }
                }
                return inputStream;
        }
    }

    /**
     * The kind is the last argument; first and second are stored as given.
     */
    public MeasurementFetchTask(Object obj, Object obj2, int i) {
        this.kind = i;
        this.first = obj;
        this.second = obj2;
    }
}
