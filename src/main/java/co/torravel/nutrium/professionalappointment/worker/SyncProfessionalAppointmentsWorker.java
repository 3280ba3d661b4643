/*
 * Background job that syncs appointments for the signed-in professional. WorkerFactory holds the
 * shared dependencies and builds one worker per request through WorkerCreator. When the worker
 * runs, it checks the account type, loads the last stored professional record, and runs the sync
 * use case. Every path ends in a Result, and errors are mapped instead of failing the Single.
 */
package co.torravel.nutrium.professionalappointment.worker;

import android.content.Context;

import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;
import androidx.work.rxjava3.RxWorker;

import auth.AccountSessionManager;
import auth.WorkerFunctions;

import app.base.WorkerCreator;

import app.dao2.DaoSession;

import entity.BaseEntity;

import io.reactivex.rxjava3.core.Single;

import java.time.LocalDateTime;


import usecase.SyncProfessionalAppointmentsUseCase;

public class SyncProfessionalAppointmentsWorker extends RxWorker {

  public final DaoSession session;
  public final SyncProfessionalAppointmentsUseCase syncUseCase;
  public final AccountSessionManager settings;

  public SyncProfessionalAppointmentsWorker(Context appContext, WorkerParameters workerParams,
      DaoSession session, AccountSessionManager settings,
      SyncProfessionalAppointmentsUseCase syncUseCase) {
    super(appContext, workerParams);
    this.session = session;
    this.syncUseCase = syncUseCase;
    this.settings = settings;
  }

  @Override
  public Single<Result> createWork() {
    // Two guards must both pass: the account must be a professional one, and a local professional
    // row must exist. If either fails, the method goes to the early success at the end.
    if (settings.isProfessional()) {
      BaseEntity professional = session.professionalDao
          .findLast();
      if (professional != null) {
        var now = LocalDateTime.now();
        // The sync stream is collected with toList, so success is emitted only after every page
        // has been produced. Any error anywhere in the stream is turned into a Result by
        // workerSuccessMapper through onErrorReturn.
        return syncUseCase.sync(now, professional.id, 60, false)
            .toList()
            .map(pages -> (Result) new Result.Success()).onErrorReturn(WorkerFunctions.workerSuccessMapper);
      }
    }
    // Nothing to sync also counts as success, so WorkManager treats the work as finished rather
    // than failed.
    return Single.just(new Result.Success());
  }

  /**
   * Keeps the dependencies that WorkerParameters cannot carry, and passes the same instances to
   * every worker it creates.
   */
  public final static class WorkerFactory implements WorkerCreator {
    public final DaoSession session;
    public final AccountSessionManager settings;
    public final SyncProfessionalAppointmentsUseCase syncUseCase;

    public WorkerFactory(DaoSession session, AccountSessionManager settings,
        SyncProfessionalAppointmentsUseCase syncUseCase) {
      this.session = session;
      this.settings = settings;
      this.syncUseCase = syncUseCase;
    }

    @Override public ListenableWorker createWorker(final Context context, final WorkerParameters workerParameters) {
      return new SyncProfessionalAppointmentsWorker(context, workerParameters, session, settings,
          syncUseCase);
    }

  }
}
