/*
 * Dagger factory that yields the WorkerCreator for SyncPatientConversationsWorker, which needs
 * both a conversation repository and a PatientStore.
 */
package co.torravel.nutrium.conversation.worker;

import dagger.internal.Factory;

import javax.inject.Provider;

import app.service.PatientStore;
import app.conversation2.ConversationRepository;

public final class PatientConversationsWorkerProvider implements Factory {
  public final Provider<ConversationRepository> repositoryProvider;

  /**
   * Supplies the PatientStore that is passed as the creator's second argument.
   */
  public final Provider<PatientStore> dependencyProvider;

  public PatientConversationsWorkerProvider(
      Provider<ConversationRepository> repositoryProvider,
      Provider<PatientStore> dependencyProvider) {
    this.repositoryProvider = repositoryProvider;
    this.dependencyProvider = dependencyProvider;
  }

  /**
   * Both providers are queried on each call, and the two values are passed in
   * repository-then-store order to match the creator's constructor.
   */
  @Override
  public final Object get() {
    ConversationRepository repository = repositoryProvider.get();
    PatientStore dependency = dependencyProvider.get();
    return new SyncPatientConversationsWorker.Factory(repository, dependency);
  }
}
