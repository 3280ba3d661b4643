/*
 * Refreshes one conversation's messages from the server into the local database. onHandleWork
 * stores the conversation id from the intent. fetchData fills the two lists through the patient or
 * professional endpoint, depending on the account type, and returns a status code. updateDatabase
 * writes both lists in a single SQLite transaction. The conversation id and the lists are instance
 * state shared between these steps.
 */
package co.torravel.nutrium.message.service;

import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;

import co.torravel.nutrium.Application;
import co.torravel.nutrium.conversation.service.ConversationService;
import co.torravel.nutrium.enums.UserType;
import co.torravel.nutrium.message.network.MessageAttributes;
import co.torravel.nutrium.message.network.MessageRelationships;
import co.torravel.nutrium.message.network.MessageResponse;
import co.torravel.nutrium.util.restclient.response.RestElement;

import base.SyncJobService;

import app.dao2.DaoSession;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.greendao.AbstractDao;

import app.messages.MessageEntity;

import utility.AppEventBroadcaster;

public class MessageUpdateService extends SyncJobService {
    public ConversationService conversationService;

    public String conversationId;

    /**
     * Filled by fetchData and written by updateDatabase; this list and publicActivities carry the
     * data between those two steps.
     */
    public ArrayList<MessageEntity> messages;
    public ArrayList publicActivities;

    @Override
    public final String getServiceId() {
        return "service.message.update";
    }

    @Override
    public final void onCreate() {
        super.onCreate();

        // The lists are created once per service instance and emptied at the start of each fetch.
        messages = new ArrayList<>();
        publicActivities = new ArrayList<>();
    }

    @Override
    public final void onHandleWork(Intent intent) {
        // Stored on the instance before delegating, because fetchData takes the conversation only
        // from this field.
        conversationId = intent.getStringExtra("parcelable.conversation.id");

        super.onHandleWork(intent);
    }

    @Override
    public final int fetchData() {
        // Cleared first so rows from an earlier run of this instance are not written again.
        messages.clear();
        publicActivities.clear();

        // With no conversation there is nothing to request, so the run fails and the lists stay
        // empty.
        if (conversationId == null) { return AppEventBroadcaster.RESULT_FAILURE; }

        UserType user = mAccountManager.getUserType();

        if (user == UserType.PATIENT) {
            int fetchStatus = AppEventBroadcaster.RESULT_SUCCESS;

            try {
                List<RestElement<MessageAttributes, MessageRelationships>> fetched =
                        (List<RestElement<MessageAttributes, MessageRelationships>>) (List) conversationService.syncGetMessages(conversationId).getData();

                for (RestElement<MessageAttributes, MessageRelationships> data : fetched) {
                    MessageEntity message = (MessageEntity) data.getModel(MessageEntity.class);

                    // Each message is stamped with the conversation id in remoteId, which the
                    // notification code reads as the conversation.
                    message.remoteId = conversationId;

                    // Only messages that have a public activity id contribute a related entity.
                    if (message.publicActivityId != null) {
                        publicActivities.add(message.publicActivity);
                    }

                    messages.add(message);
                }
            } catch (Exception e) {
                // Any exception, from the network or from mapping, becomes a failure status
                // instead of propagating.
                fetchStatus = AppEventBroadcaster.RESULT_FAILURE;
            }

            return fetchStatus;
        } else if (user == UserType.PROFESSIONAL) {
            int fetchStatus = AppEventBroadcaster.RESULT_SUCCESS;

            try {
                for (MessageResponse data : conversationService.syncGetProfessionalMessages(conversationId).getMessages()) {
                    // Professionals get a different response shape, which is converted through the
                    // MessageEntity constructor; the remaining rules match the patient branch.
                    MessageEntity message = new MessageEntity(data);
                    message.remoteId = conversationId;

                    if (message.publicActivityId != null) {
                        publicActivities.add(message.publicActivity);
                    }

                    messages.add(message);
                }
            } catch (Exception e) {
                fetchStatus = AppEventBroadcaster.RESULT_FAILURE;
            }

            return fetchStatus;
        } else {
            // Accounts that are neither patient nor professional get an unsupported result, and
            // nothing is fetched.
            return AppEventBroadcaster.RESULT_UNSUPPORTED;
        }
    }

    @Override
    public final void updateDatabase() {
        Application application = (Application) getApplication();

        DaoSession session = application.getDaoSession();
        AbstractDao messageDao = session.messageDao;
        AbstractDao publicActivityDao = session.publicActivityDao;

        SQLiteDatabase database = (SQLiteDatabase) session.getDatabase().getRawDatabase();
        // Both inserts run in one transaction, so messages and their public activities are stored
        // together or not at all.
        database.beginTransaction();

        try {
            // Insert-or-replace overwrites rows with the same key, so fetching the same messages
            // again updates them instead of failing.
            messageDao.insertOrReplaceInTx(messages);

            if (publicActivities.size() > 0) {
                publicActivityDao.insertOrReplaceInTx(publicActivities);
            }

            database.setTransactionSuccessful();
        } catch (Exception e) {
            // the transaction is left unmarked and rolls back
        } finally {
            database.endTransaction();
        }
    }
}
