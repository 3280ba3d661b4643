/*
 * Deletes one stored message in the background and, when it is the only message left in its
 * conversation, the conversation row too. Both deletes run in one SQLite transaction on the DAO
 * session's raw database, so they commit or roll back together, and a broadcast under
 * "task.message.delete" follows either way.
 */
package app.messagesync;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.os.AsyncTask;

import app.dao2.DaoSession;
import app.messages.MessageEntity;

import co.torravel.nutrium.Application;
import co.torravel.nutrium.message.MessageDao;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.greendao.AbstractDao;

import utility.AppEventBroadcaster;

public final class DeleteMessageTask extends AsyncTask {
   public Context context;
   public MessageEntity message;

   public DeleteMessageTask(Context context, MessageEntity message) {
      this.context = context;
      this.message = message;
   }

   @Override
   public final Object doInBackground(Object[] params) {
      Integer resultCode = AppEventBroadcaster.RESULT_SUCCESS;
      Context appContext = this.context;
      MessageEntity target = this.message;
      DaoSession session = ((Application)appContext.getApplicationContext()).getDaoSession();
      SQLiteDatabase db = (SQLiteDatabase)session.getDatabase().getRawDatabase();
      AbstractDao conversationDao = session.conversationDao;
      MessageDao messageDao = session.messageDao;
      // The message's remoteId is the conversation key; the count is taken before the transaction
      // begins.
      List messages = messageDao.findByConversationId(target.remoteId);
      db.beginTransaction();

      try {
         // deleting the last message also removes its conversation
         if (((ArrayList)messages).size() <= 1) {
            conversationDao.deleteByKey(target.remoteId);
         }

         messageDao.deleteByKey(target.localId);
         // Skipped if either delete throws, so endTransaction then discards both.
         db.setTransactionSuccessful();
      } catch (Exception e) {
         // the transaction is rolled back
      } finally {
         // In finally so the transaction ends on every path, committing only if
         // setTransactionSuccessful was reached.
         db.endTransaction();
      }

      AppEventBroadcaster.broadcast(this.context, "task.message.delete", resultCode);
      return AppEventBroadcaster.RESULT_SUCCESS;
   }
}
