/*
 * Message row that can be built from a server MessageResponse or REST attributes, or locally from
 * a picked file or typed text, and each path fills the attachment URLs, sender and type codes
 * differently. Sender and message types are kept as int codes and turned back into enums by
 * getSenderType and getMessageType. remoteId also serves as the conversation key:
 * getAttachmentEntity and getSender load the Conversation with it. save uses it to bump that
 * conversation's updatedAt while storing the message, replacing an older row when given that row's
 * key.
 */
package app.messages;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;

import config.ApiConfig;
import entity.BaseEntity;
import base.BaseMealItem;
import app.conversation.Conversation;
import app.dao2.DaoSession;
import app.publicactivity.PublicActivityEntity;
import app.util.IdGenerator;

import co.torravel.nutrium.Application;
import app.user.UserProfile;
import co.torravel.nutrium.enums.MessageType;
import co.torravel.nutrium.patient.Patient;
import professional.Professional;
import co.torravel.nutrium.enums.SenderType;
import co.torravel.nutrium.message.network.MessageAttributes;
import co.torravel.nutrium.message.network.MessageResponse;
import co.torravel.nutrium.util.restclient.response.RestAttributes;
import co.torravel.nutrium.util.restclient.response.RestRelationships;

import de.greenrobot.dao.DaoException;

import java.io.File;
import java.util.Date;

import org.joda.time.DateTime;

import org.greenrobot.greendao.AbstractDao;

public final class MessageEntity extends BaseEntity {
    public PublicActivityEntity publicActivity;
    public String attachmentContentType;
    public String attachmentName;
    public String attachmentThumbUrl;
    public String attachmentUrl;
    public String body;
    /**
     * Server-built messages use the server id as text, while local ones get a new IdGenerator id.
     */
    public String localId;
    public int messageTypeValue;
    public Long publicActivityId;
    public boolean read;
    public String remoteId;
    public int senderTypeValue;
    /**
     * Set true by applyAttributes and save; save sets it back to false when replacing the row
     * fails.
     */
    public boolean synced;
    public boolean truncated;

    /**
     * Column-by-column constructor: id is passed as null, read stays false, and only the public
     * activity's id is set, not the object.
     */
    public MessageEntity(String localId, int senderType, int messageType, String body, String attachmentUrl, String attachmentThumbUrl, String attachmentContentType, String attachmentName, boolean synced, boolean truncated, Long publicActivityId, Date createdAt, Date updatedAt, String remoteId) {
        super(null, createdAt, updatedAt);
        this.localId = localId;
        this.body = body;
        this.attachmentUrl = attachmentUrl;
        this.attachmentThumbUrl = attachmentThumbUrl;
        this.attachmentContentType = attachmentContentType;
        this.attachmentName = attachmentName;
        this.synced = synced;
        this.truncated = truncated;
        this.publicActivityId = publicActivityId;
        this.remoteId = remoteId;
        this.senderTypeValue = senderType;
        this.messageTypeValue = messageType;
    }

    public MessageEntity(MessageResponse messageResponse) {
        super(messageResponse.getId(), messageResponse.getCreatedAt(), messageResponse.getUpdatedAt());
        this.localId = messageResponse.getId().toString();
        this.body = messageResponse.getBody();
        // Any sender type other than exactly "Professional", null included, is stored as PATIENT.
        this.senderTypeValue = ("Professional".equals(messageResponse.getSenderType()) ? SenderType.PROFESSIONAL : SenderType.PATIENT).code;
        this.read = messageResponse.isRead();
        this.messageTypeValue = messageResponse.getMessageType().code;
        MessageResponse.AttachmentResponse attachment = messageResponse.getAttachment();
        if (attachment != null) {
            String url = attachment.getUrl();
            String thumb = attachment.getThumb();
            // The URLs are set only when both url and thumb are present, each prefixed with
            // ApiConfig.BASE_URL. If either is missing, both stay null and hasAttachment is false,
            // though content type and name are still copied.
            if (url != null && thumb != null) {
                StringBuilder sb = new StringBuilder();
                sb.append(ApiConfig.BASE_URL);
                sb.append(url);
                this.attachmentUrl = sb.toString();
                StringBuilder sb2 = new StringBuilder();
                sb2.append(ApiConfig.BASE_URL);
                sb2.append(thumb);
                this.attachmentThumbUrl = sb2.toString();
            }
            this.attachmentContentType = attachment.getContentType();
            this.attachmentName = attachment.getFileName();
        }
    }

    @Override
    public final void applyRelationships(RestRelationships restRelationships) {
    }

    public MessageEntity() {
    }

    /**
     * Local image message: both attachment URLs are the file: URI of the picked file, which
     * MessageAttachmentHandler.getAttachmentFile can open; body stays null.
     */
    public MessageEntity(File file, SenderType senderType) {
        this.localId = IdGenerator.newId();
        Uri fromFile = Uri.fromFile(file);
        this.attachmentUrl = fromFile.toString();
        this.attachmentThumbUrl = fromFile.toString();
        this.attachmentContentType = "image/*";
        this.attachmentName = file.getName();
        this.createdAt = DateTime.now().toDate();
        // updatedAt is the same Date instance as createdAt, so mutating one changes both.
        this.updatedAt = this.createdAt;
        this.senderTypeValue = senderType.code;
        this.messageTypeValue = 8;
    }

    /**
     * Text message built locally, with the same type code 8 as the file constructor and no
     * attachment.
     */
    public MessageEntity(String body, SenderType senderType) {
        this.localId = IdGenerator.newId();
        this.body = body;
        this.createdAt = DateTime.now().toDate();
        this.updatedAt = this.createdAt;
        this.senderTypeValue = senderType.code;
        this.messageTypeValue = 8;
    }

    public final void setSynced(boolean synced) {
        this.synced = synced;
    }

    /**
     * The conversation a message belongs to is kept in remoteId (column CONVERSATION_ID).
     */
    public final void setConversationId(String conversationId) {
        this.remoteId = conversationId;
    }

    /**
     * Who wrote the message: the professional (the stored one) for a professional's message, the
     * conversation's patient otherwise; null when that person is not stored. Needs an attached
     * DAO session.
     */
    public final UserProfile getSender() {
        if (this.daoSession == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        // An unknown sender code makes getSenderType return null, which takes the patient branch
        // below.
        if (getSenderType() == SenderType.PROFESSIONAL) {
            Professional professional = this.daoSession.professionalDao.findLast();
            return professional == null ? null : new UserProfile(professional.id, professional.name, professional.avatarUrl);
        }
        Conversation conversation = getAttachmentEntity();
        if (conversation == null || conversation.patientId == null) {
            return null;
        }
        Patient patient = (Patient) this.daoSession.patientDao.load(conversation.patientId);
        return patient == null ? null : new UserProfile(patient.id, patient.name, patient.avatarUrl);
    }

    /**
     * Looks the stored code up in SenderType.byCode; a code with no entry yields null.
     */
    public final SenderType getSenderType() {
        Integer code = this.senderTypeValue;
        SenderType senderType = null;
        if (code != null) {
            senderType = (SenderType) SenderType.byCode.get(code);
        }
        return senderType;
    }

    public final MessageType getMessageType() {
        return MessageType.fromCode(this.messageTypeValue);
    }

    /**
     * Decided by attachmentUrl alone; the thumbnail URL is not checked.
     */
    public final boolean hasAttachment() {
        return this.attachmentUrl != null;
    }

    /**
     * str is the key of a row to replace, and null stores the message without deleting anything.
     * The conversation keyed by the message's remoteId gets the message's updatedAt and is saved
     * with it.
     */
    public static MessageEntity save(Context context, MessageEntity messageEntity, String str) {
        DaoSession daoSession = ((Application) context.getApplicationContext()).getDaoSession();
        SQLiteDatabase db = (SQLiteDatabase) daoSession.getDatabase().getRawDatabase();
        AbstractDao messageDao = daoSession.messageDao;
        AbstractDao conversationDao = daoSession.conversationDao;
        Conversation conversation = (Conversation) conversationDao.load(messageEntity.remoteId);
        conversation.updatedAt = messageEntity.updatedAt;
        // Marked synced before writing, so the stored row records it.
        messageEntity.synced = true;
        if (str == null) {
            messageDao.save(messageEntity);
            conversationDao.save(conversation);
        } else {
            // replace the message stored under the old key
            db.beginTransaction();
            try {
                // Delete, insert and conversation save run in one transaction so they commit
                // together.
                messageDao.deleteByKey(str);
                messageDao.insert(messageEntity);
                conversationDao.save(conversation);
                db.setTransactionSuccessful();
            } catch (Exception unused) {
                // setTransactionSuccessful was not reached, so endTransaction below rolls all
                // three writes back. The exception is swallowed, and the returned entity reports
                // synced false.
                messageEntity.synced = false;
            } catch (Throwable th) {
                // Errors that are not Exceptions still end the transaction before propagating.
                db.endTransaction();
                throw th;
            }
            db.endTransaction();
        }
        return messageEntity;
    }

    @Override
    public final void applyAttributes(RestAttributes restAttributes) {
        // Superclass attributes are applied first; localId below is built from this.id, which must
        // be non-null by then.
        super.applyAttributes(restAttributes);
        MessageAttributes messageAttributes = (MessageAttributes) restAttributes;
        this.body = messageAttributes.getBody();
        String str = null;
        String attachmentUrl2 = messageAttributes.getAttachmentUrl();
        String attachmentThumb = messageAttributes.getAttachmentThumb();
        // Each attachment URL gets ApiConfig.BASE_URL in front only when present and becomes null
        // otherwise, clearing any earlier value.
        this.attachmentUrl = attachmentUrl2 != null ? ApiConfig.BASE_URL + attachmentUrl2 : null;
        if (attachmentThumb != null) {
            str = ApiConfig.BASE_URL + attachmentThumb;
        }
        this.attachmentThumbUrl = str;
        this.attachmentContentType = messageAttributes.getAttachmentContentType();
        this.attachmentName = messageAttributes.getAttachmentName();
        this.truncated = messageAttributes.isTruncated();
        this.synced = true;
        this.read = messageAttributes.isRead();
        this.localId = this.id.toString();
        this.senderTypeValue = messageAttributes.getSenderType().code;
        // A missing message type is stored as MANUAL's code.
        this.messageTypeValue = (messageAttributes.getMessageType() != null ? messageAttributes.getMessageType() : MessageType.MANUAL).code;
        if (messageAttributes.getPublicActivity() != null) {
            PublicActivityEntity publicActivityEntity = (PublicActivityEntity) messageAttributes.getPublicActivity().getModel(PublicActivityEntity.class);
            this.publicActivityId = publicActivityEntity.id;
            this.publicActivity = publicActivityEntity;
            return;
        }
        // Without a public activity, both the id and the object are cleared, so no stale link
        // remains.
        this.publicActivityId = null;
        this.publicActivity = null;
    }

    @Override
    public final MessageAttachmentHandler createItem(Context context) {
        return new MessageAttachmentHandler(context, this);
    }

    /**
     * Loads the Conversation keyed by remoteId, and throws DaoException when no DAO session is
     * attached, as getSender does.
     */
    public final Conversation getAttachmentEntity() {
        DaoSession daoSession = this.daoSession;
        if (daoSession != null) {
            return (Conversation) daoSession.conversationDao.load(this.remoteId);
        }
        throw new DaoException("Entity is detached from DAO context");
    }
}
