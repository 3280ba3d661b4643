/*
 * WorkManager job that unarchives one conversation through ConversationRepository. The
 * conversation id arrives in the work input data, and the repository's result is mapped to a
 * worker result. The nested Factory carries the repository, so every worker it builds shares that
 * instance.
 */
package co.torravel.nutrium.conversation.worker;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;
import androidx.work.rxjava3.RxWorker;

import io.reactivex.rxjava3.core.Single;

import app.conversation2.ConversationRepository;
import app.base.WorkerCreator;

public class SyncUnarchiveConversationWorker extends RxWorker {

  public final ConversationRepository repository;

  public SyncUnarchiveConversationWorker(
      @NonNull Context appContext,
      @NonNull WorkerParameters workerParams,
      ConversationRepository repository
  ) {
    super(appContext, workerParams);
    this.repository = repository;
  }

  /**
   * The returned Single always succeeds: onErrorReturn turns any repository error into the value
   * from ConversationWorkResult.ERROR, so WorkManager sees a result rather than an exception.
   */
  @NonNull
  @Override
  public final Single<ListenableWorker.Result> createWork() {
    // The id is null when the input data lacks this key, and it is passed to the repository
    // unchanged.
    String conversationId = getInputData().getString("param_conversation_id");
    return repository
        .unarchiveConversation(conversationId)
        .map(ConversationWorkResult.SUCCESS)
        .onErrorReturn(ConversationWorkResult.ERROR);
  }

  /**
   * Lets the app's worker factory build this worker with the repository injected, since
   * WorkManager itself passes only the context and parameters.
   */
  public static final class Factory implements WorkerCreator {
    public final ConversationRepository repository;

    public Factory(ConversationRepository repository) {
      this.repository = repository;
    }

    @Override
    public final ListenableWorker createWorker(
        @NonNull Context appContext,
        @NonNull WorkerParameters params
    ) {
      return new SyncUnarchiveConversationWorker(appContext, params, repository);
    }
  }
}
