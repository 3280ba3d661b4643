/*
 * Dagger factory that yields the WorkerCreator for SyncArchiveConversationWorker.
 */
package co.torravel.nutrium.conversation.worker;

import dagger.internal.Factory;

import javax.inject.Provider;

import app.conversation2.ConversationRepository;

public final class ArchiveConversationWorkerProvider implements Factory {
  public final Provider<ConversationRepository> repositoryProvider;

  public ArchiveConversationWorkerProvider(
      Provider<ConversationRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  /**
   * Each call draws a repository from the provider and wraps it in a new creator, so whether
   * instances are shared depends on the repository binding.
   */
  @Override
  public final Object get() {
    ConversationRepository repository = repositoryProvider.get();
    return new SyncArchiveConversationWorker.Factory(repository);
  }
}
