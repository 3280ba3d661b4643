/*
 * Models a conversation entity that is filled from a server response, from REST attributes and
 * relationships, or created locally with a generated key, and is persisted through greenDAO. Its
 * string conversationId is the key that message and appointment queries filter on, so it must be
 * set before any lookup. Message access needs an attached daoSession, otherwise a DaoException is
 * thrown, while findAppointment and the static helpers take the session from the Application
 * instead. saveWithMessage writes a conversation and its message in one SQLite transaction, moving
 * messages off a temporary conversation when temporary keys are given.
 */
package app.conversation;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import app.appointment.Appointment;
import app.util.IdGenerator;
import app.messages.MessageEntity;

import co.torravel.nutrium.Application;
import co.torravel.nutrium.appointment.AppointmentDao;
import co.torravel.nutrium.conversation.network.ConversationAttributes;
import co.torravel.nutrium.conversation.network.ConversationRelationships;
import co.torravel.nutrium.conversation.network.ConversationResponse;
import co.torravel.nutrium.enums.ConversationCategory;
import co.torravel.nutrium.enums.ConversationType;
import co.torravel.nutrium.message.MessageDao;
import co.torravel.nutrium.util.restclient.response.RestAttributes;
import co.torravel.nutrium.util.restclient.response.RestRelationship;
import co.torravel.nutrium.util.restclient.response.RestRelationships;

import app.dao2.DaoSession;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.query.QueryBuilder;
import org.greenrobot.greendao.query.WhereCondition;

import entity.BaseEntity;
import base.BaseMealItem;

import de.greenrobot.dao.DaoException;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public final class Conversation extends BaseEntity {
	
	/**
	 * Holds the enum that setCategory resolves from a numeric code; getCategoryId turns it back
	 * into that code.
	 */
	public               ConversationCategory      category;
	public               Long                      patientId;
	public               Integer                   conversationTypeId;
	/**
	 * String key matched against the ConversationId column of messages and appointments; it is
	 * built from id for server data and from IdGenerator for local conversations.
	 */
	public               String                    conversationId;
	public               String                    subject;
	public               boolean                   archived;
	/**
	 * Set to true by applyAttributes and saveWithMessage; nothing in this class clears it.
	 */
	public               boolean                   needsSync;
	public               boolean                   flagged;
	/**
	 * Lazily filled cache of this conversation's messages, where null means not loaded yet; see
	 * getMessages.
	 */
	public               ArrayList<MessageEntity>  messages;
	public               boolean                   read;
	public               String                    groupableName;
	public               Integer                   groupableId;
	public               String                    groupableType;
	
	//region Constructor
	public Conversation() {
	}
	
	/**
	 * Takes every column value directly, with the category given as a code that setCategory
	 * converts; the base id is passed as null.
	 */
	public Conversation(final String _conversationId, final String _subject, final Integer
													  category, final boolean archived, final boolean needsSync,
													  final boolean flagged, final boolean read, final Long patientId,
													  final Integer conversationTypeId,
													  final String groupableName,
													  final Integer groupableId,
													  final String groupableType,
													  final Date createdAt, final Date updatedAt) {
		super(null, createdAt, updatedAt);
		conversationId = _conversationId;
		subject = _subject;
		this.archived = archived;
		this.needsSync = needsSync;
		this.flagged = flagged;
		this.read = read;
		this.patientId = patientId;
		setCategory(category);
		this.conversationTypeId = conversationTypeId;
		this.groupableName = groupableName;
		this.groupableId = groupableId;
		this.groupableType = groupableType;
	}
	
	/**
	 * Builds from a server response, where conversationId mirrors the numeric id and read comes
	 * from the response's last message, so the response must carry both a last message and a
	 * patient.
	 */
	public Conversation(final ConversationResponse conversationResponse) {
		super(null, conversationResponse.getCreatedAt(), conversationResponse.getUpdatedAt());
		id = conversationResponse.getId();
		conversationId = id.toString();
		subject = conversationResponse.getSubject();
		archived = conversationResponse.isArchived();
		read = conversationResponse.getLastMessage().isRead();
		setCategory(conversationResponse.getConversationCategoryId());
		conversationTypeId = conversationResponse.getConversationTypeId();
		groupableName = conversationResponse.getGroupableName();
		groupableId = conversationResponse.getGroupableId();
		groupableType = conversationResponse.getGroupableType();
		patientId = conversationResponse.getPatient().getId();
	}
	
	/**
	 * Builds a locally created conversation: its key comes from IdGenerator, both timestamps are
	 * the current time, read starts true, and id is not assigned here.
	 */
	public Conversation(final String _subject, final int _categoryId) {
		conversationId = IdGenerator.newId();
		subject = _subject;
		read = true;
		createdAt = Calendar.getInstance().getTime();
		updatedAt = Calendar.getInstance().getTime();
		setCategory(_categoryId);
		// one to one, as the server makes it
		conversationTypeId = ConversationType.INDIVIDUAL.code;
	}
	//endregion
	
	public List<MessageEntity> getMessages() {
		if (messages == null) {
			if (daoSession == null) {
				throw new DaoException("Entity is detached from DAO context");
			}
			// The query runs outside the lock, so two threads may both load, but only the first
			// result is kept because the null check is repeated inside synchronized.
			final List<MessageEntity> messagesNew = daoSession.messageDao.findByConversationId(conversationId);
			synchronized (this) {
				if (messages == null) {
					// The cast requires findByConversationId to return an ArrayList.
					messages = (ArrayList<MessageEntity>) messagesNew;
				}
			}
		}
		return messages;
	}
	
	/**
	 * Messages of this conversation whose remote id marks them as temporary, oldest first.
	 */
	public List<MessageEntity> getTemporaryMessages() {
		if (daoSession == null) {
			throw new DaoException("Entity is detached from DAO context");
		}
		final MessageDao messageDao = daoSession.messageDao;
		final QueryBuilder<MessageEntity> queryBuilder = messageDao.queryBuilder();
		queryBuilder.where(MessageDao.Properties.ConversationId.eq(conversationId));
		// LIKE with T% matches remote ids that start with T, e.g. T42 but not 4T2.
		queryBuilder.where(new WhereCondition.PropertyCondition(MessageDao.Properties.RemoteId, " LIKE ?", "T%"));
		queryBuilder.orderAsc(MessageDao.Properties.CreatedAt);
		return queryBuilder.list();
	}
	
	/**
	 * @return Last Message
	 */
	public MessageEntity getLastMessage() {
		// Returns the final element in the order findByConversationId gives, or null for a
		// conversation with no messages; loading throws if the entity is detached.
		final List<MessageEntity> list = getMessages();
		if (list.size() > 0) {
			return list.get(list.size() - 1);
		} else {
			return null;
		}
	}
	
	public Integer getCategoryId() {
		return category.getCode();
	}
	
	public void setCategory(final Integer category) {
		this.category = ConversationCategory.fromCode(category);
	}
	
	@Override public void applyAttributes(final RestAttributes _conversationAttributes) {
		super.applyAttributes(_conversationAttributes);
		final ConversationAttributes attributes = (ConversationAttributes) _conversationAttributes;
		subject = attributes.getSubject();
		category = attributes.getConversationCategory();
		read = attributes.isRead();
		// conversationId is rebuilt from id, so id must be non-null once the base attributes are
		// applied; flagged is reset and needsSync raised on every apply.
		conversationId = id.toString();
		conversationTypeId = attributes.getConversationTypeId();
		groupableName = attributes.getGroupableName();
		groupableId = attributes.getGroupableId();
		groupableType = attributes.getGroupableType();
		flagged = false;
		needsSync = true;
	}
	
	@Override public void applyRelationships(final RestRelationships _relationships) {
		final ConversationRelationships relationships = (ConversationRelationships) _relationships;
		// Without a patient relationship, patientId keeps its previous value.
		if (relationships.getPatient() != null) {
			patientId = ((RestRelationship) relationships.getPatient().getData()).getId();
		}
	}
	
	@Override public BaseMealItem createItem(final Context _context) {
		return new ConversationPresenter(_context, this);
	}
	
	public boolean isTemporary() {
		// Unlike the remote-id query, a T anywhere in the key counts, e.g. A1T5 returns true.
		return conversationId.contains("T");
	}
	
	public Appointment findAppointment(final Context _context) {
		// Uses the application's session rather than the entity's, so it works on a detached
		// conversation; the first match is returned, or null if none.
		final DaoSession daoSession = ((Application) _context.getApplicationContext()).getDaoSession();
		final AppointmentDao appointmentDao = daoSession.appointmentDao;
		final QueryBuilder<Appointment> queryBuilder = appointmentDao.queryBuilder();
		queryBuilder.where(AppointmentDao.Properties.ConversationId.eq(conversationId));
		final List<Appointment> appointments = queryBuilder.list();
		return !appointments.isEmpty() ? appointments.get(0) : null;
	}
	
	public static void deleteConversation(final Context _context, final Conversation _conversation) {
		final DaoSession daoSession = ((Application) _context.getApplicationContext()).getDaoSession();
		daoSession.conversationDao.insertOrReplace(_conversation);
	}
	
	public static Conversation saveWithMessage(final Context context, final Conversation conversation,
																						 final MessageEntity message,
																						 final String temporaryConversationId,
																						 final String temporaryMessageId) {
		
		final DaoSession daoSession = ((Application) context.getApplicationContext()).getDaoSession();
		final SQLiteDatabase db = (SQLiteDatabase) daoSession.getDatabase().getRawDatabase();
		final MessageDao messageDao = daoSession.messageDao;
		final AbstractDao conversationDao = daoSession.conversationDao;
		// Both flags are set before the transaction starts and are not reverted if it rolls back.
		message.setSynced(true);
		conversation.needsSync = true;
		db.beginTransaction();
		try {
			// Migration needs both temporary keys; with only one of them, the plain save branch
			// runs.
			if (temporaryConversationId != null && temporaryMessageId != null) {
				messageDao.deleteByKey(temporaryMessageId);
				conversationDao.deleteByKey(temporaryConversationId);
				// After the temporary conversation row is deleted, its remaining messages are
				// loaded and re-pointed to the new key, and they are written back only after the
				// new conversation and message are inserted.
				final List<MessageEntity> messageToDelete = messageDao.findByConversationId(temporaryConversationId);
				for (final MessageEntity messageEntity : messageToDelete) {
					messageEntity.setConversationId(conversation.conversationId);
				}
				conversationDao.insert(conversation);
				message.setConversationId(conversation.conversationId);
				messageDao.insert(message);
				// insertOrReplace rewrites the moved messages under their existing keys, now
				// carrying the new conversationId.
				messageDao.insertOrReplaceInTx(messageToDelete);
			} else {
				messageDao.save(message);
				conversationDao.save(conversation);
			}
			db.setTransactionSuccessful();
		} catch (final Exception e) {
			// the transaction is rolled back when it was not marked successful
		}
		finally {
			db.endTransaction();
		}
		// The conversation is returned whether or not the transaction committed.
		return conversation;
	}
	
}
