package app.conversation2;

import android.database.sqlite.SQLiteDatabase;

import app.callback.SwitchCallback;
import app.callbacks3.TaggedCallback;
import co.torravel.nutrium.conversation.network.ConversationService;
import co.torravel.nutrium.patient.Patient;
import completable.RunnableSource;
import completable.SourceCompletable;
import app.conversation.Conversation;
import app.conversation.PatientConversationPair;
import app.conversation.ProfessionalConversationItem;
import app.dao2.DaoSession;
import app.dispatch2.MultiActionDispatcher;
import maybe.CallableMaybeTask;
import app.messages.MessageEntity;
import notifications.NotificationMapper;
import persistence.EntityDao;
import rx.CompletableTask;
import rx.CompletableTaskSource;
import rx.MaybeTask;
import rx.SingleTask;
import schedulers.IoScheduler;
import single.CallableSingleTask;
import single.FlattenedSingleTask;
import single.MappedSingleTask;
import stream.MappedStream;
import sync.ConversationMapFunction;
import sync.ConversationSaveAction;
import utility.DateTimeUtils;
import utility.SourceWrapper;

import java.time.LocalDateTime;

import java.util.List;
import java.util.Objects;

/**
 * Implements the repository with local queries on the IO scheduler and remote calls whose results
 * are mapped and then persisted after switching back to the main thread.
 */
public final class ConversationRepositoryImpl implements ConversationRepository {
    public final DaoSession database;
    public final ConversationService conversationService;

    public ConversationRepositoryImpl(DaoSession database, ConversationService conversationService) {
        this.database = database;
        this.conversationService = conversationService;
    }

    @Override
    public CompletableTask saveConversation(final Conversation conversation, final MessageEntity message) {
        // The work is deferred, so nothing is written until the returned task is subscribed.
        Runnable runnable = () -> runSaveTransaction(conversation, message);
        CompletableTaskSource source = SourceWrapper.wrap(new RunnableSource(runnable));
        Objects.requireNonNull(source, "source is null");
        // Subscribes on the main-thread scheduler, so the transaction blocks whichever thread that
        // scheduler runs on.
        return ((CompletableTask) source).subscribeOn(IoScheduler.MAIN_THREAD);
    }

    @Override
    public SingleTask<Conversation> archiveConversation(String conversationId) {
        // The network call is subscribed on IO, and the result is mapped before the follow-up step
        // runs on the main thread.
        SingleTask response = conversationService.archiveConversation(conversationId);
        SingleTask mapped = new MappedSingleTask<>(response, MappingFunction.INSTANCE)
                .subscribeOn(IoScheduler.IO)
                .observeOn(IoScheduler.MAIN_THREAD);
        // This final mapping step runs after observeOn, so it executes on the main-thread
        // scheduler.
        return new MappedSingleTask<>(mapped, new MultiActionDispatcher(this, 2));
    }

    @Override
    public SingleTask<List<Conversation>> getConversations(final Long patientId) {
        // The database query runs on the IO scheduler, and a null patientId is passed through to
        // the query unchanged.
        return new CallableSingleTask<>(new QueryCallable(this, patientId, 0))
                .subscribeOn(IoScheduler.IO);
    }

    @Override
    public SingleTask<List<ProfessionalConversationItem>> getFilteredConversations(boolean archived, Integer limit, LocalDateTime since, LocalDateTime until) {
        CallableSingleTask query = new CallableSingleTask<>(new PatientConversationQueryCallable(this, archived, limit, since, until));
        // Flattens the queried list into single items so each one can be mapped on its own and
        // then collected back with toList.
        FlattenedSingleTask flattened = new FlattenedSingleTask<>(query, ErrorMapper.LIST_IDENTITY);
        return new MappedStream<>(flattened, new TaggedCallback(this, 1))
                .toList()
                .subscribeOn(IoScheduler.IO);
    }

    @Override
    public SingleTask<List<Conversation>> getProfessionalConversations(boolean isUnreadConversation, int limit, boolean isReadyForPhysician, LocalDateTime untilDate) {
        // A null untilDate is sent as null, so the service gets no upper bound; otherwise the date
        // is sent as an ISO date-time string.
        SingleTask conversations = conversationService.professionalConversations(isUnreadConversation, limit, untilDate != null ? DateTimeUtils.formatIsoDateTime(untilDate) : null)
                .subscribeOn(IoScheduler.IO)
                .observeOn(IoScheduler.MAIN_THREAD);
        // The unread flag goes to both the service and the sync step, so the two must stay the
        // same for one call.
        return new MappedSingleTask<>(conversations, new ConversationSyncFunction(this, isReadyForPhysician, isUnreadConversation));
    }

    @Override
    public SingleTask<List<Conversation>> loadPatientConversations() {
        SingleTask patientConversations = conversationService.getPatientConversations();
        SingleTask mapped = new MappedSingleTask<>(patientConversations, new ConversationMapFunction(this, 1))
                .subscribeOn(IoScheduler.IO)
                .observeOn(IoScheduler.MAIN_THREAD);
        return new MappedSingleTask<>(mapped, new ConversationSaveAction(this, 1));
    }

    @Override
    public CompletableTask saveConversations(List<Conversation> conversations, List<MessageEntity> messages, List<Patient> patients) {
        BatchWriteTask task = new BatchWriteTask(this, conversations, messages, patients);
        CompletableTaskSource source = SourceWrapper.wrap(new RunnableSource(task));
        Objects.requireNonNull(source, "source is null");
        // Wraps the source in a SourceCompletable only when it is not already a CompletableTask.
        return (source instanceof CompletableTask ? (CompletableTask) source : new SourceCompletable(source))
                .subscribeOn(IoScheduler.MAIN_THREAD);
    }

    @Override
    public SingleTask<List<PatientConversationPair>> getConversationSummaries(Integer limit, LocalDateTime since, LocalDateTime until) {
        SingleTask summaries = new CallableSingleTask<>(new ConversationQueryCallable(this, limit, since, until))
                .subscribeOn(IoScheduler.IO);
        FlattenedSingleTask flattened = new FlattenedSingleTask<>(summaries, ValueFunction.INSTANCE);
        // No subscribeOn is applied after the mapping, so per-item mapping runs on whatever thread
        // emits the flattened items.
        return new MappedStream<>(flattened, new NotificationMapper(this, 1)).toList();
    }

    @Override
    public MaybeTask<Conversation> observeConversation(final String conversationId) {
        return new CallableMaybeTask<>(new LookupCallable(this, conversationId, 0))
                .subscribeOn(IoScheduler.IO);
    }

    /**
     * Writes the conversation and the optional message atomically, so either both rows are stored
     * or neither is.
     */
    public void runSaveTransaction(Conversation conversation, MessageEntity messageEntity) {
        SQLiteDatabase db = (SQLiteDatabase) database.getDatabase().getRawDatabase();
        EntityDao conversationDao = database.conversationDao;
        EntityDao messageDao = database.messageDao;

        // Everything between beginTransaction and setTransactionSuccessful rolls back if saveAll
        // throws.
        db.beginTransaction();
        try {
            conversationDao.insertOrReplaceInTx(new Conversation[]{conversation});
            if (messageEntity != null) {
                // Links the message to the saved conversation
                messageEntity.remoteId = conversation.conversationId;
                messageDao.insertOrReplaceInTx(new MessageEntity[]{messageEntity});
            }

            db.setTransactionSuccessful();
        } finally {
            // Always ends the transaction, committing only if setTransactionSuccessful was
            // reached.
            db.endTransaction();
        }
    }

    @Override
    public SingleTask<Conversation> unarchiveConversation(String conversationId) {
        SingleTask response = conversationService.unarchiveConversation(conversationId);
        SingleTask mapped = new MappedSingleTask<>(response, MultiMapper.CONVERSATION_MODEL)
                .subscribeOn(IoScheduler.IO)
                .observeOn(IoScheduler.MAIN_THREAD);
        // Same threading as archiveConversation: the service call on IO, then the final step on
        // main.
        return new MappedSingleTask<>(mapped, new SwitchCallback(this, 1));
    }
}
