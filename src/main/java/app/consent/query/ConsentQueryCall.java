package app.consent.query;

import app.consent.SelsaRo;
import app.payments.PaymentRequestRepository;
import app.query.PreparedQuery;
import app.query.QueryComposer;
import app.waterintake.WaterIntakeLogRepositoryImpl;
import app.waterintake.entity.WaterIntakeLogEntity;
import co.torravel.nutrium.selsaro.SelsaRoDao;

import java.util.concurrent.Callable;

/**
 * Deferred query on one of three repositories chosen by $id$; source is cast to the matching type
 * and pid is the lookup key.
 */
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
          if (dao.patientIdQuery == null) {
            QueryComposer queryComposer = new QueryComposer<>(dao);
            // The null here is a placeholder parameter, set per call at index 0 below.
            queryComposer.where(SelsaRoDao.Properties.PatientId.eq(null));
            dao.patientIdQuery = queryComposer.build();
          }
        }
        // forCurrentThread gives a per-thread copy, so setting the parameter does not affect other
        // threads using the cached query.
        PreparedQuery<SelsaRo> query = dao.patientIdQuery.forCurrentThread();
        query.setParameter(0, pid);
        return query.list();
      }
      case 1: {
        {
          PaymentRequestRepository paymentRequestRepository = (PaymentRequestRepository) this.source;
          long pid = this.pid;

          return paymentRequestRepository.daoSession.paymentRequestDao
          .loadForPatient(pid);
        }
      }

      default: {
        WaterIntakeLogRepositoryImpl waterIntakeLogRepositoryImpl = (WaterIntakeLogRepositoryImpl) this.source;
        long pid = this.pid;
        // Loads by primary key using pid, returning null if no row is found.
        WaterIntakeLogEntity waterIntakeLogEntity = (WaterIntakeLogEntity) waterIntakeLogRepositoryImpl.dao.load(pid);
        return waterIntakeLogEntity;
      }
    }
  }
}
