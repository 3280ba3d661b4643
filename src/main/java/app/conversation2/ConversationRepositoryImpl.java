/*
 * Implements the conversation repository by combining Rx sources from the conversation service
 * with reads and writes through the local DAO session. Each remote call subscribes on the IO
 * scheduler and is mapped once there. It is then observed on the Android main thread, where a
 * second mapping step built with this repository runs. Local queries are wrapped in from-callable
 * sources that run on IO. The two save methods wrap a Runnable and subscribe on the main thread.
 * Nothing runs until a caller subscribes, and both fields are fixed at construction.
 */
package app.conversation2;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import app.callback.SwitchCallback;
import app.callbacks3.TaggedCallback;
import co.torravel.nutrium.conversation.network.ConversationService;
import co.torravel.nutrium.patient.Patient;
import io.reactivex.rxjava3.internal.operators.completable.CompletableFromRunnable;
import io.reactivex.rxjava3.internal.operators.completable.CompletableFromUnsafeSource;
import app.conversation.Conversation;
import co.torravel.nutrium.conversation.ConversationDao;
import app.conversation.PatientConversationPair;
import app.conversation.ProfessionalConversationItem;
import app.dao2.DaoSession;
import app.dispatch2.MultiActionDispatcher;
import io.reactivex.rxjava3.internal.operators.maybe.MaybeFromCallable;
import app.messages.MessageEntity;
import org.greenrobot.greendao.AbstractDao;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.CompletableSource;
import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.internal.operators.single.SingleFromCallable;
import io.reactivex.rxjava3.internal.operators.single.SingleFlatMapIterableObservable;
import io.reactivex.rxjava3.internal.operators.single.SingleMap;
import io.reactivex.rxjava3.internal.operators.observable.ObservableMap;
import utility.DateTimeUtils;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;

import java.time.LocalDateTime;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public final class ConversationRepositoryImpl implements ConversationRepository {
    /**
     * Session whose DAOs and raw database carry every local read and write here; loadEntities also
     * attaches it to each loaded Conversation.
     */
    public final DaoSession database;
    /**
     * Source of every remote call; each of its Singles is lazy and only hits the network once the
     * returned chain is subscribed.
     */
    public final ConversationService conversationService;

    public ConversationRepositoryImpl(DaoSession database, ConversationService conversationService) {
        this.database = database;
        this.conversationService = conversationService;
    }

    @Override
    public Completable saveConversation(final Conversation conversation, final MessageEntity message) {
        // The lambda captures both arguments, so the write uses them as they are at subscription
        // time, not at call time.
        Runnable runnable = () -> runSaveTransaction(conversation, message);
        CompletableSource source = RxJavaPlugins.onAssembly(new CompletableFromRunnable(runnable));
        Objects.requireNonNull(source, "source is null");
        // The transaction runs on whichever thread subscribes through the main scheduler. An
        // exception thrown by runSaveTransaction reaches the subscriber as onError instead of
        // being thrown here.
        return ((Completable) source).subscribeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Single<Conversation> archiveConversation(String conversationId) {
        Single response = conversationService.archiveConversation(conversationId);
        // The first map runs on IO with the raw response. Because observeOn follows it, the
        // dispatcher map below receives the converted value on the main thread.
        Single mapped = new SingleMap<>(response, MappingFunction.CONVERSATION_FROM_RESPONSE)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
        return new SingleMap<>(mapped, new MultiActionDispatcher(this, 2));
    }

    @Override
    public Single<List<Conversation>> getConversations(final Long patientId) {
        // The query runs on IO only when subscribed; each subscription repeats it.
        return new SingleFromCallable<>(new QueryCallable(this, patientId, 0))
                .subscribeOn(Schedulers.io());
    }

    @Override
    public Single<List<ProfessionalConversationItem>> getFilteredConversations(boolean archived, Integer limit, LocalDateTime since, LocalDateTime until) {
        SingleFromCallable query = new SingleFromCallable<>(new PatientConversationQueryCallable(this, archived, limit, since, until));
        // Turns the single list into a stream of its elements so each can be mapped on its own; an
        // empty list yields an empty stream and so an empty result list.
        SingleFlatMapIterableObservable flattened = new SingleFlatMapIterableObservable<>(query, ErrorMapper.LIST_IDENTITY);
        // toList regathers the mapped items in their original order. The trailing subscribeOn
        // moves the whole chain, including the database query, onto IO.
        return new ObservableMap<>(flattened, new TaggedCallback(this, 1))
                .toList()
                .subscribeOn(Schedulers.io());
    }

    @Override
    public Single<List<Conversation>> getProfessionalConversations(boolean isUnreadConversation, int limit, boolean isReadyForPhysician, LocalDateTime untilDate) {
        // A null untilDate is sent as null rather than formatted, so the date bound is left to the
        // service; otherwise it goes as an ISO date-time string.
        Single conversations = conversationService.professionalConversations(isUnreadConversation, limit, untilDate != null ? DateTimeUtils.formatIsoDateTime(untilDate) : null)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
        // Both flags reach the sync function, which runs on the main thread because it comes after
        // observeOn.
        return new SingleMap<>(conversations, new ConversationSyncFunction(this, isReadyForPhysician, isUnreadConversation));
    }

    @Override
    public Single<List<Conversation>> loadPatientConversations() {
        Single patientConversations = conversationService.getPatientConversations();
        // As in archiveConversation, mapping is split: the first map runs on IO and the save
        // action after it runs on the main thread.
        Single mapped = new SingleMap<>(patientConversations, new ConversationMapFunction(this, 1))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
        return new SingleMap<>(mapped, new ConversationSaveAction(this, 1));
    }

    @Override
    public Completable saveConversations(List<Conversation> conversations, List<MessageEntity> messages, List<Patient> patients) {
        BatchWriteTask task = new BatchWriteTask(this, conversations, messages, patients);
        CompletableSource source = RxJavaPlugins.onAssembly(new CompletableFromRunnable(task));
        Objects.requireNonNull(source, "source is null");
        // Wraps the source in a CompletableFromUnsafeSource only when it is not already a Completable.
        return (source instanceof Completable ? (Completable) source : new CompletableFromUnsafeSource(source))
                .subscribeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Single<List<PatientConversationPair>> getConversationSummaries(Integer limit, LocalDateTime since, LocalDateTime until) {
        // subscribeOn sits on the inner source, so the query and the downstream mapping to pairs
        // both run on IO even though the returned chain adds none.
        Single summaries = new SingleFromCallable<>(new ConversationQueryCallable(this, limit, since, until))
                .subscribeOn(Schedulers.io());
        SingleFlatMapIterableObservable flattened = new SingleFlatMapIterableObservable<>(summaries, ValueFunction.LIST_VALUE);
        return new ObservableMap<>(flattened, PatientConversationPair::of).toList();
    }

    @Override
    public Maybe<Conversation> observeConversation(final String conversationId) {
        // A null result from the lookup completes the Maybe empty instead of failing, which is how
        // a missing conversation is reported.
        return new MaybeFromCallable<>(new LookupCallable(this, conversationId, 0))
                .subscribeOn(Schedulers.io());
    }

    /**
     * Reads every row of a query over the conversation columns (in the DAO's column order) into
     * entities bound to this repository's session, and closes the cursor.
     */
    public List loadEntities(AbstractDao dao, Cursor cursor) {
        // Rows are added in cursor order, so the list keeps the query's ordering; a query with no
        // rows gives an empty list.
        List entities = new ArrayList();
        try {
            while (cursor.moveToNext()) {
                // Offset 0 means the conversation columns must start the row; a query whose
                // projection starts with other columns would map the wrong fields.
                Object entity = ((ConversationDao) dao).readEntity(cursor, 0);
                if (entity instanceof Conversation) {
                    ((Conversation) entity).daoSession = database;
                }
                entities.add(entity);
            }
        } finally {
            // Closing in finally releases the cursor even when reading a row throws.
            cursor.close();
        }
        return entities;
    }

    public void runSaveTransaction(Conversation conversation, MessageEntity messageEntity) {
        // The transaction is opened on the raw SQLite database so the conversation and message
        // writes commit or roll back together.
        SQLiteDatabase db = (SQLiteDatabase) database.getDatabase().getRawDatabase();
        AbstractDao conversationDao = database.conversationDao;
        AbstractDao messageDao = database.messageDao;

        db.beginTransaction();
        try {
            conversationDao.insertOrReplaceInTx(new Conversation[]{conversation});
            if (messageEntity != null) {
                // Links the message to the saved conversation
                messageEntity.remoteId = conversation.conversationId;
                messageDao.insertOrReplaceInTx(new MessageEntity[]{messageEntity});
            }

            // Only reached when both inserts succeed. If either throws, endTransaction runs
            // without this mark and both writes are rolled back.
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    @Override
    public Single<Conversation> unarchiveConversation(String conversationId) {
        Single response = conversationService.unarchiveConversation(conversationId);
        // Same IO-then-main split as archiveConversation, with a different response mapper and
        // final step.
        Single mapped = new SingleMap<>(response, MultiMapper.CONVERSATION_GROUP_RESPONSE)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
        return new SingleMap<>(mapped, new SwitchCallback(this, 1));
    }

    @Override
    public Single<Conversation> markAsRead(String conversationId) {
        // The answer is the conversation as a JSON:API element; the call runs on IO.
        return conversationService.markAsRead(conversationId)
                .map(response -> response.getData().getModel(Conversation.class))
                .subscribeOn(Schedulers.io());
    }
}
