package app.appointments.provider;

import android.database.sqlite.SQLiteDatabase;

import co.torravel.nutrium.professionalappointment.network.ProfessionalAppointmentsService;

import device.DeviceRemovalCallback;

import app.service.PatientRepository;

import professionalappointments.ProfessionalAppointmentsRepository;

import app.dao.Repository;

import app.dao2.DaoSession;

/**
 * Builds one of two unrelated objects depending on kind. The three providers mean different types
 * in each branch, so the wiring must match kind.
 */
public final class ProfessionalAppointmentsFactory implements jm.c_2 {
  // Selects which object get() builds
  public final int kind;
  public final bo.a_2 serviceProvider;
  public final bo.a_2 repositoryProvider;
  public final bo.a_2 databaseProvider;

  @Override
  public final Object get() {
    switch (this.kind) {
        case 0:
            PatientRepository patientRepository = (PatientRepository) this.serviceProvider.get();
            Repository repository = (Repository) this.repositoryProvider.get();
            DeviceRemovalCallback deviceRemovalCallback = (DeviceRemovalCallback) this.databaseProvider.get();
            return new PatientDashboardWidgetsAdapter(patientRepository, repository, deviceRemovalCallback);
        // Every kind other than 0 builds the repository, with no check of the value.
        default:
            ProfessionalAppointmentsService professionalAppointmentsService = (ProfessionalAppointmentsService) this.serviceProvider.get();
            DaoSession sessionStorage = (DaoSession) this.repositoryProvider.get();
            SQLiteDatabase sQLiteDatabase = (SQLiteDatabase) this.databaseProvider.get();
            return new ProfessionalAppointmentsRepository(professionalAppointmentsService, sessionStorage, sQLiteDatabase);
    }
  }

  public ProfessionalAppointmentsFactory(bo.a_2 serviceProvider, bo.a_2 repositoryProvider, bo.a_2 databaseProvider, int kind) {
    this.kind=kind;
    this.serviceProvider = serviceProvider;
    this.repositoryProvider = repositoryProvider;
    this.databaseProvider = databaseProvider;
  }
}
