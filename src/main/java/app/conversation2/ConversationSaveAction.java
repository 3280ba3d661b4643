package app.conversation2;

import android.database.sqlite.SQLiteDatabase;

import app.conversation.Conversation;
import app.dao2.DaoSession;
import app.messages.MessageEntity;

import io.reactivex.rxjava3.functions.Function;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.greendao.AbstractDao;

/**
 * Stores the conversations mapped by ConversationMapFunction, with the messages they carry, in one
 * transaction, and hands the same list on. The carried messages are dropped from the entities
 * afterwards so that Conversation.getMessages() reads the stored thread. kind 1 is the patient's
 * own list.
 */
public final class ConversationSaveAction implements Function<Object, Object> {
    public final ConversationRepositoryImpl owner;
    public final int kind;

    public ConversationSaveAction(ConversationRepositoryImpl owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public Object apply(Object obj) {
        List<Conversation> conversations = (List<Conversation>) obj;
        List<MessageEntity> messages = new ArrayList<>();
        for (Conversation conversation : conversations) {
            if (conversation.messages != null) {
                messages.addAll(conversation.messages);
            }
        }
        DaoSession session = owner.database;
        SQLiteDatabase database = (SQLiteDatabase) session.getDatabase().getRawDatabase();
        AbstractDao conversationDao = session.conversationDao;
        AbstractDao messageDao = session.messageDao;
        database.beginTransaction();
        try {
            conversationDao.insertOrReplaceInTx(conversations);
            messageDao.insertOrReplaceInTx(messages);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
        for (Conversation conversation : conversations) {
            conversation.messages = null;
        }
        return conversations;
    }
}
