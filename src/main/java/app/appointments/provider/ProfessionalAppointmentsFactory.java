/*
 * A Dagger factory that builds either a PatientDashboardWidgetsAdapter (kind 0) or an
 * AppointmentRepository (any other kind) from three untyped providers. Each get() asks every
 * provider once and constructs a new object. The providers passed in must match the branch that
 * kind selects, or the casts fail with ClassCastException.
 */
package app.appointments.provider;

import android.database.sqlite.SQLiteDatabase;

import co.torravel.nutrium.professionalappointment.network.ProfessionalAppointmentsService;

import device.DeviceRemovalCallback;

import app.service.PatientRepository;

import app.appointment3.AppointmentRepository;

import app.dao.Repository;

import app.dao2.DaoSession;

public final class ProfessionalAppointmentsFactory implements dagger.internal.Factory {
  // Selects which object get() builds
  public final int kind;
  public final javax.inject.Provider serviceProvider;
  public final javax.inject.Provider repositoryProvider;
  public final javax.inject.Provider databaseProvider;

  @Override
  public final Object get() {
    switch (this.kind) {
        // Kind 0 reads serviceProvider as a patient repository and databaseProvider as a device
        // removal callback, despite what the field names suggest.
        case 0:
            PatientRepository patientRepository = (PatientRepository) this.serviceProvider.get();
            Repository repository = (Repository) this.repositoryProvider.get();
            DeviceRemovalCallback deviceRemovalCallback = (DeviceRemovalCallback) this.databaseProvider.get();
            return new PatientDashboardWidgetsAdapter(patientRepository, repository, deviceRemovalCallback);
        default:
            ProfessionalAppointmentsService professionalAppointmentsService = (ProfessionalAppointmentsService) this.serviceProvider.get();
            DaoSession sessionStorage = (DaoSession) this.repositoryProvider.get();
            SQLiteDatabase sQLiteDatabase = (SQLiteDatabase) this.databaseProvider.get();
            return new AppointmentRepository(professionalAppointmentsService, sessionStorage, sQLiteDatabase);
    }
  }

  /**
   * kind is not validated, so any value other than 0 falls through to the AppointmentRepository
   * branch.
   */
  public ProfessionalAppointmentsFactory(javax.inject.Provider serviceProvider, javax.inject.Provider repositoryProvider, javax.inject.Provider databaseProvider, int kind) {
    this.kind=kind;
    this.serviceProvider = serviceProvider;
    this.repositoryProvider = repositoryProvider;
    this.databaseProvider = databaseProvider;
  }
}
