package payments;

import app.dao2.DaoSession;

import co.torravel.nutrium.payment.PaymentRequestDao;

import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.schedulers.Schedulers;

import org.greenrobot.greendao.query.QueryBuilder;

import payment.PaymentRequest;

/**
 * Payment requests kept in the local database, looked up by the appointment they belong to.
 */
public final class PaymentRequestManager {
    public final DaoSession daoSession;

    public PaymentRequestManager(DaoSession daoSession) {
        this.daoSession = daoSession;
    }

    /**
     * The payment request of an appointment; completes empty when the appointment has none.
     */
    public Maybe<PaymentRequest> getByAppointment(long appointmentId) {
        return Maybe.fromCallable(() -> {
            QueryBuilder queryBuilder = daoSession.paymentRequestDao.queryBuilder();
            queryBuilder.where(PaymentRequestDao.Properties.AppointmentId.eq(appointmentId));
            queryBuilder.limit(1);
            return (PaymentRequest) queryBuilder.unique();
        }).subscribeOn(Schedulers.io());
    }
}
