/*
 * Runs one of three lookups, chosen by $id$, and returns the result from call(). Case 0 lists the
 * SelsaRo rows whose patient id equals pid, case 1 loads a payment request by key pid, and any
 * other $id$ loads a water intake log by key pid. The source object must be the repository type
 * that the chosen branch casts to, otherwise call() throws ClassCastException.
 */
package app.consent.query;

import app.selsaro.SelsaRoRepository;
import payments.PaymentRequestManager;
import org.greenrobot.greendao.query.Query;
import org.greenrobot.greendao.query.QueryBuilder;
import app.waterintake.WaterIntakeLogRepositoryImpl;
import entity.WaterIntakeLogEntity;
import model.TimestampedEntity;
import co.torravel.nutrium.selsaro.SelsaRoDao;

import java.util.concurrent.Callable;

public final class ConsentQueryCall implements Callable {
  public final int $id$;

  public final Object source;

  public final long pid;

  public ConsentQueryCall(Object source, long pid, int $id$) {
    this.$id$  = $id$ ;
    this.source = source;
    this.pid = pid;
  }

  @Override
  public Object call() {
    switch ($id$ ) {
      case 0: {
        SelsaRoRepository selsaRoRepository = (SelsaRoRepository) this.source;
        long pid = this.pid;
        SelsaRoDao dao = selsaRoRepository.daoSession.selsaRoDao;
        // The patient query is built once and cached on the DAO
        synchronized (dao) {
          // The null check and build run under the DAO's lock, so concurrent first calls build one
          // shared Query and later calls reuse it. The eq(null) value is only a placeholder for
          // parameter 0.
          if (dao.patientIdQuery == null) {
            QueryBuilder queryComposer = dao.queryBuilder();
            queryComposer.where(SelsaRoDao.Properties.PatientId.eq(null));
            dao.patientIdQuery = queryComposer.build();
          }
        }
        // forCurrentThread gives this thread its own instance of the cached query, so setting
        // parameter 0 below does not affect other threads running the same query.
        Query<TimestampedEntity> query = dao.patientIdQuery.forCurrentThread();
        query.setParameter(0, pid);
        return query.list();
      }
      case 1: {
        {
          PaymentRequestManager paymentRequestRepository = (PaymentRequestManager) this.source;
          long pid = this.pid;

          return paymentRequestRepository.daoSession.paymentRequestDao
          .load(pid);
        }
      }

      // Every $id$ other than 0 and 1 lands here.
      default: {
        WaterIntakeLogRepositoryImpl waterIntakeLogRepositoryImpl = (WaterIntakeLogRepositoryImpl) this.source;
        long pid = this.pid;
        WaterIntakeLogEntity waterIntakeLogEntity = (WaterIntakeLogEntity) waterIntakeLogRepositoryImpl.dao.load(pid);
        return waterIntakeLogEntity;
      }
    }
  }
}
