/*
 * Fills the dependencies of a PatientsUpdateService instance by pulling one value from each of
 * four providers and writing it into the matching field. The injector keeps the providers rather
 * than their values, so nothing is resolved until injectMembers runs, and each call to it asks
 * every provider again.
 */
package co.torravel.nutrium.patients.network;

import javax.inject.Provider;

import co.torravel.nutrium.patient.network.PatientService;
import co.torravel.nutrium.tag.network.TagService;
import co.torravel.nutrium.workplace.network.WorkplaceService;

import dagger.MembersInjector;

import auth.AccountSessionManager;

public final class PatientsUpdateService_MembersInjector implements MembersInjector<PatientsUpdateService> {
  private final Provider<AccountSessionManager> mAccountManagerProvider;
  private final Provider<PatientService> mPatientServiceProvider;
  private final Provider<WorkplaceService> mWorkplaceServiceProvider;
  private final Provider<TagService> mTagServiceProvider;

  /**
   * Only stores the providers; none of them is called here, so building the injector does not
   * create any service.
   */
  public PatientsUpdateService_MembersInjector(Provider<AccountSessionManager> mAccountManagerProvider, Provider<PatientService> mPatientServiceProvider, Provider<WorkplaceService> mWorkplaceServiceProvider, Provider<TagService> mTagServiceProvider) {

    this.mAccountManagerProvider = mAccountManagerProvider;
    this.mPatientServiceProvider = mPatientServiceProvider;
    this.mWorkplaceServiceProvider = mWorkplaceServiceProvider;
    this.mTagServiceProvider = mTagServiceProvider;
  }

  /**
   * Static factory with the same effect as the constructor, returning the injector typed as the
   * MembersInjector interface.
   */
  public static MembersInjector<PatientsUpdateService> create(Provider<AccountSessionManager> mAccountManagerProvider, Provider<PatientService> mPatientServiceProvider, Provider<WorkplaceService> mWorkplaceServiceProvider, Provider<TagService> mTagServiceProvider) {
    return new PatientsUpdateService_MembersInjector(mAccountManagerProvider, mPatientServiceProvider, mWorkplaceServiceProvider, mTagServiceProvider);
  }

  @Override
  public void injectMembers(PatientsUpdateService instance) {
    // The account manager field is assigned directly, while the three services go through the
    // static helpers below; the helpers can also set a single field without any injector instance.
    instance.mAccountManager = mAccountManagerProvider.get();
    injectMPatientService(instance, mPatientServiceProvider.get());
    injectMWorkplaceService(instance, mWorkplaceServiceProvider.get());
    injectMTagService(instance, mTagServiceProvider.get());
  }

  /**
   * Each helper writes exactly one public field and touches nothing else, so one service can be
   * replaced without resolving the other providers.
   */
  public static void injectMPatientService(PatientsUpdateService instance, PatientService mPatientService) {
    instance.mPatientService = mPatientService;
  }

  public static void injectMWorkplaceService(PatientsUpdateService instance, WorkplaceService mWorkplaceService) {
    instance.mWorkplaceService = mWorkplaceService;
  }

  public static void injectMTagService(PatientsUpdateService instance, TagService mTagService) {
    instance.mTagService = mTagService;
  }
}
