/*
 * Rx mapping step that takes a conversations network response and splits it into conversation,
 * last-message, patient and patient-summary entities. It stores them in the local database in one
 * transaction and returns the conversation entities. Each conversation response is handed to a
 * ConversationCollector built over the four lists, and that collector fills them. When
 * clearExisting is set, stored conversation rows with the same archived state are deleted first.
 * The stored set for that state then holds only what the response carried, while the other state's
 * rows stay.
 */
package app.conversation2;

import android.database.sqlite.SQLiteDatabase;

import co.torravel.nutrium.conversation.ConversationDao;
import co.torravel.nutrium.conversation.network.ConversationsResponse;



import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.greenrobot.greendao.AbstractDao;

import org.greenrobot.greendao.query.QueryBuilder;
import org.greenrobot.greendao.query.WhereCondition;

import app.dao2.DaoSession;

import io.reactivex.rxjava3.functions.Function;

public final class ConversationSyncFunction implements Function {
    public final ConversationRepositoryImpl owner;
    /**
     * When true, apply deletes stored conversations whose IsArchived equals the archived flag
     * before writing. When false, rows are only inserted or replaced.
     */
    public final boolean clearExisting;
    public final boolean archived;

    public ConversationSyncFunction(ConversationRepositoryImpl receiver, boolean clearExisting, boolean archived) {
        this.owner = receiver;
        this.clearExisting = clearExisting;
        this.archived = archived;
    }

    @Override
    public final Object apply(Object response) {

        ConversationsResponse conversationsResponse = (ConversationsResponse) response;

        // Extract and map entities from the response
        ArrayList conversations = new ArrayList();
        ArrayList lastMessages = new ArrayList();
        ArrayList patients = new ArrayList();
        ArrayList patientSummaries = new ArrayList();

        // Iterate through the conversations in response
        List conversationResponses = conversationsResponse.getConversations();
        conversationResponses.forEach(
                new ConversationCollector(conversations, lastMessages, patients, patientSummaries)
        );

        // Obtain Dao objects
        DaoSession session = owner.database;
        SQLiteDatabase database = (SQLiteDatabase) session.getDatabase().getRawDatabase();
        AbstractDao conversationDao = session.conversationDao;
        AbstractDao messageDao = session.messageDao;
        AbstractDao patientDao = session.patientDao;
        AbstractDao summaryDao = session.patientConversationDao;

        // Perform batch operations in a single database transaction
        database.beginTransaction();
        try {
            // Example: with clearExisting true and archived false, only rows with IsArchived =
            // false are removed, and archived rows are untouched. Only the conversation table is
            // cleared. Messages, patients and summaries are only upserted.
            if (clearExisting) {
                if (archived) {
                    // delete all archived data
                    Objects.requireNonNull(conversationDao);
                    QueryBuilder queryBuilder = conversationDao.queryBuilder();
                    WhereCondition eqCondition = ConversationDao.Properties.IsArchived.eq(true);
                    queryBuilder.where(eqCondition, new WhereCondition[0]);
                    // Deletes in SQL without detaching entities from the DAO's identity scope, so
                    // cached entity objects for deleted rows are not evicted.
                    queryBuilder.buildDelete().executeDeleteWithoutDetachingEntities();
                } else {
                    // delete all active data
                    Objects.requireNonNull(conversationDao);
                    QueryBuilder queryBuilder = conversationDao.queryBuilder();
                    WhereCondition eqCondition = ConversationDao.Properties.IsArchived.eq(false);
                    queryBuilder.where(eqCondition, new WhereCondition[0]);
                    queryBuilder.buildDelete().executeDeleteWithoutDetachingEntities();
                }
            }
            // Perform the batch write for entities
            conversationDao.insertOrReplaceInTx(conversations);
            messageDao.insertOrReplaceInTx(lastMessages);
            patientDao.insertOrReplaceInTx(patients);
            summaryDao.insertOrReplaceInTx(patientSummaries);
            // Commit the transaction if successful
            database.setTransactionSuccessful();
        } finally {
            // End the transaction regardless of success or failure
            database.endTransaction();
        }

        // Returns the mapped conversation entities, the same list just written, not the raw
        // response.
        return conversations;
    }


}
