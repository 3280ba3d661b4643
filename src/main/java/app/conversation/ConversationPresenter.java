/*
 * Turns a Conversation into display rows: messages that are not truncated, in ascending createdAt
 * order, each preceded by a date header when a new day starts. The presenter attaches the
 * application's DaoSession to its conversation on construction, which getRows and
 * getLastMessageItem then rely on. It also exposes the conversation type, the temporary state and
 * the newest message item.
 */
package app.conversation;

import android.content.Context;

import co.torravel.nutrium.Application;
import co.torravel.nutrium.enums.ConversationType;
import co.torravel.nutrium.message.MessageDao;

import app.dao2.DaoSession;

import app.messages.MessageAttachmentHandler;
import app.messages.MessageEntity;

import app.ui.handlers.Row;
import app.ui.handlers.TextHolder;

import entity.BaseEntity;
import base.BaseMealItem;

import utility.DateTimeUtils;

import org.greenrobot.greendao.query.QueryBuilder;

import de.greenrobot.dao.DaoException;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Presenter for a conversation
 */
public final class ConversationPresenter
		extends BaseMealItem {
	
	/**
	 * Assigned through setEntity; the constructor dereferences it, so it must already be set when
	 * the super constructor returns.
	 */
	public Conversation conversation;
	
	public ConversationPresenter(final Context _context, final Conversation item) {
		super(_context, item);
		// Attaching the session here lets getRows and getMessages work even on a conversation
		// loaded without one.
		conversation.daoSession = ((Application) _context.getApplicationContext()).getDaoSession();
	}
	
	public List<Row> getRows() {
		final List<Row> rows = new ArrayList<>();
		final DaoSession daoSession = conversation.daoSession;
		if (daoSession == null) {
			throw new DaoException("Entity is detached from DAO context");
		}
		final MessageDao messageDao = daoSession.messageDao;
		// Despite its name, patientId holds the conversation key used to filter messages.
		final String patientId = conversation.conversationId;
		final QueryBuilder<MessageEntity> queryBuilder = messageDao.queryBuilder();
		queryBuilder.where(MessageDao.Properties.ConversationId.eq(patientId));
		// Truncated messages never get a row.
		queryBuilder.where(MessageDao.Properties.IsTruncated.eq(false));
		queryBuilder.orderAsc(MessageDao.Properties.CreatedAt);
		String firstItem = null;
		for (final MessageEntity message : queryBuilder.list()){
			final MessageAttachmentHandler item = message.createItem(context);
			final Date createdAt = message.createdAt;
			// Key format for day comparison only; e.g. messages at 09:00 and 18:00 on one day and
			// 08:00 the next give header, row, row, header, row.
			final DateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
			// The day is keyed from createdAt, like the sort order and the header text. Messages
			// with no createdAt never start a new header.
			final String dayMessage = createdAt != null ? format.format(createdAt) : null;
			// a day header goes before the first message of each day
			if (dayMessage != null && !dayMessage.equals(firstItem)) {
				// The header text comes from DateTimeUtils, while the grouping key uses the
				// yyyy-MM-dd pattern.
				rows.add(new TextHolder(DateTimeUtils.formatDate(message.createdAt, context)));
				firstItem = dayMessage;
			}
			rows.add(item);
		}
		return rows;
	}
	
	public boolean isTemporary() {
		return conversation.isTemporary();
	}
	
	@Override public void setEntity(final BaseEntity _entity) {
		conversation = (Conversation) _entity;
	}
	
	public ConversationType getConversationType() {
		final Integer conversationTypeId = conversation.conversationTypeId;
		// A null type id gives null; otherwise the code is looked up in bySparseCode.
		return conversationTypeId != null ? ConversationType.bySparseCode.get(conversationTypeId) : null;
	}
	
	public MessageAttachmentHandler getLastMessageItem() {
		// Requires at least one message, since getLastMessage returns null for an empty
		// conversation.
		final MessageEntity messageEntity = conversation.getLastMessage();
		return messageEntity.createItem(context);
	}
	
}
