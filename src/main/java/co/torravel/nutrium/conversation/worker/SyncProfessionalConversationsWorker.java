/*
 * WorkManager job that fetches the professional's active and archived conversation lists together
 * and then hands the combined result to ConversationSyncHandler. The job's Single is built by hand
 * from RxJava operator classes instead of the fluent API, and the nested Factory supplies the
 * repository.
 */
package co.torravel.nutrium.conversation.worker;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;
import androidx.work.rxjava3.RxWorker;

import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.schedulers.Schedulers;

import io.reactivex.rxjava3.internal.operators.single.SingleFlatMapCompletable;
import io.reactivex.rxjava3.internal.operators.completable.CompletableToSingle;

import app.conversation2.ConversationRepository;
import app.conversation2.ValueFunction;
import app.base.WorkerCreator;

public class SyncProfessionalConversationsWorker extends RxWorker {

  public final ConversationRepository repository;

  public SyncProfessionalConversationsWorker(
      @NonNull Context appContext,
      @NonNull WorkerParameters workerParams,
      ConversationRepository repository
  ) {
    super(appContext, workerParams);
    this.repository = repository;
  }

  /**
   * Unlike the archive and read workers, errors are not converted here: a failure in either fetch
   * or in the handler reaches WorkManager as an error of the returned Single.
   */
  @NonNull
  @Override
  public final Single<ListenableWorker.Result> createWork() {
    // zip subscribes to both queries and waits for both results; archived FALSE selects the active
    // list and TRUE the archived one. If either query fails, the combined Single fails and the
    // other result is discarded.
    Single conversations = Single.zip(
        repository.getProfessionalConversations(
            Boolean.FALSE,
            60,
            true,
            null
        ),
        repository.getProfessionalConversations(
            Boolean.TRUE,
            60,
            true,
            null
        ),
        ValueFunction.COMBINER
    )
        .subscribeOn(Schedulers.io());
    ConversationSyncHandler handler = new ConversationSyncHandler(this, 2);
    // The handler maps the combined value to a Completable, so this stage completes once the
    // handler's work completes.
    SingleFlatMapCompletable adapter = new SingleFlatMapCompletable<>(conversations, handler);
    ListenableWorker.Result resultMapper = ListenableWorker.Result.success();
    // With a null value supplier, CompletableToSingle emits the fixed resultMapper on completion,
    // so a finished sync always yields Result.success().
    return new CompletableToSingle<>(adapter, null, resultMapper);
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
      return new SyncProfessionalConversationsWorker(appContext, params, repository);
    }
  }
}
