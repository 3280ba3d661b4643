/*
 * Writes three lists of entities (conversations, messages and patients) into the local database as
 * one SQLite transaction, through the owning repository's DAO session. The constructor only stores
 * the lists. The write happens when run is called, on whatever thread executes the task. Either
 * all three insert-or-replace batches are committed together, or none is kept.
 */
package app.conversation2;

import android.database.sqlite.SQLiteDatabase;

import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import app.dao2.DaoSession;

public final class BatchWriteTask implements Runnable {
    public final ConversationRepositoryImpl owner;
    public final List firstList;
    public final List secondList;
    public final List thirdList;

    public BatchWriteTask(ConversationRepositoryImpl receiver, List list, List list2, List list3) {
        this.owner = receiver;
        this.firstList = list;
        this.secondList = list2;
        this.thirdList = list3;
    }

    @Override
    public final void run() {
        ConversationRepositoryImpl receiver = this.owner;
        List conversations = this.firstList;
        List messages = this.secondList;
        List patients = this.thirdList;
        DaoSession session = receiver.database;
        SQLiteDatabase database = (SQLiteDatabase) session.getDatabase().getRawDatabase();
        AbstractDao conversationDao = session.conversationDao;
        AbstractDao messageDao = session.messageDao;
        AbstractDao patientDao = session.patientDao;
        SQLiteDatabase transaction = database;
        // The three DAO batch calls begin their own transactions, and these nest inside this outer
        // one. If any batch throws, setTransactionSuccessful is skipped, and endTransaction in the
        // finally block rolls back every batch, including those that had already succeeded.
        transaction.beginTransaction();
        try {
            // Perform the batch write
            conversationDao.insertOrReplaceInTx(conversations);
            messageDao.insertOrReplaceInTx(messages);
            patientDao.insertOrReplaceInTx(patients);
            // Commit the transaction if successful
            transaction.setTransactionSuccessful();
        } finally {
            // End the transaction regardless of success or failure
            transaction.endTransaction();
        }
    }
}
