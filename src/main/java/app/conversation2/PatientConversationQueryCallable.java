/*
 * Lists conversations with their newest message, newest first, through one raw SQLite query whose
 * cursor the repository's loadEntities turns into entities. Besides the message self-join for the
 * latest message, the query left-joins PATIENT and PATIENT_CONVERSATION on the conversation's
 * patient id. This keeps only conversations that have no patient or whose patient appears in
 * either table. call assembles the tables, a fixed projection, the WHERE clause with its bind
 * arguments, the order and an optional limit, then runs the query once.
 */
package app.conversation2;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQueryBuilder;

import app.conversation.ConversationLookup;
import app.conversation.PropertyOrdinalGetter;
import app.conversation.StringArrayCreator;

import co.torravel.nutrium.conversation.ConversationDao;
import co.torravel.nutrium.conversationpatient.data.local.PatientConversationDao;
import co.torravel.nutrium.message.MessageDao;
import co.torravel.nutrium.patient.PatientDao;

import java.time.LocalDateTime;
import java.util.Comparator;
import java.util.stream.Stream;

import java.util.ArrayList;
import java.util.Locale;
import java.util.concurrent.Callable;

import utility.DateTimeUtils;

public final class PatientConversationQueryCallable implements Callable {
    public final ConversationRepositoryImpl repository;
    /**
     * Picks which IsArchived value is matched: true binds "1" and false binds "0".
     */
    public final boolean onlyUnread;
    public final Integer limit;
    /**
     * Optional message-time bounds; either may be null, which drops its clause and bind argument.
     */
    public final LocalDateTime until;
    public final LocalDateTime since;

    public PatientConversationQueryCallable(final ConversationRepositoryImpl repository, final boolean onlyUnread, final Integer limit, final LocalDateTime until, final LocalDateTime since) {
        this.repository = repository;
        this.onlyUnread = onlyUnread;
        this.limit = limit;
        this.until = until;
        this.since = since;
    }

    @Override
    public final Object call() {
        final ConversationRepositoryImpl repository = this.repository;
        final boolean onlyUnread = this.onlyUnread;
        final Integer limit = this.limit;
        final LocalDateTime until = this.until;
        final LocalDateTime since = this.since;
        final org.greenrobot.greendao.AbstractDao conversationDao = repository.database.conversationDao;
        final SQLiteQueryBuilder sqLiteQueryBuilder = new SQLiteQueryBuilder();
        final Locale root = Locale.ROOT;
        final String conversation = "CONVERSATION";
        final String patient = "PATIENT";
        final String s = "PATIENT_CONVERSATION";
        // The inner join on m1 leaves out a conversation with no messages. Each
        // PATIENT_CONVERSATION row matching the patient id yields its own result row.
        final String message = "MESSAGE";
        // m2 self-join keeps only the newest message of each conversation
        sqLiteQueryBuilder.setTables(String.format(root, "%s c\nLEFT OUTER JOIN %s p ON (c.%s = p.%s)\nLEFT OUTER JOIN %s pc ON (c.%s = pc.%s)\nJOIN %s m1 ON (c.%s = m1.%s)\nLEFT OUTER JOIN %s m2 ON (c.%s = m2.%s AND (m1.%s < m2.%s))", conversation, patient, ConversationDao.Properties.PatientId.columnName, PatientDao.Properties.Id.columnName, s, ConversationDao.Properties.PatientId.columnName, PatientConversationDao.Properties.PatientId.columnName, message, ConversationDao.Properties.RemoteId.columnName, MessageDao.Properties.ConversationId.columnName, message, ConversationDao.Properties.RemoteId.columnName, MessageDao.Properties.ConversationId.columnName, MessageDao.Properties.CreatedAt.columnName, MessageDao.Properties.CreatedAt.columnName));
        // The projection lists fourteen conversation properties, ordered by PropertyOrdinalGetter
        // and formatted by ConversationLookup.KEY_FORMATTER. The array order fixes the cursor's
        // column order for loadEntities.
        final String[] array = (String[])Stream.of(new org.greenrobot.greendao.Property[]{ConversationDao.Properties.RemoteId, ConversationDao.Properties.Subject, ConversationDao.Properties.ConversationCategory, ConversationDao.Properties.IsArchived, ConversationDao.Properties.IsSync, ConversationDao.Properties.IsTruncated, ConversationDao.Properties.IsRead, ConversationDao.Properties.PatientId, ConversationDao.Properties.ConversationType, ConversationDao.Properties.GroupableName, ConversationDao.Properties.GroupableId, ConversationDao.Properties.GroupableType, ConversationDao.Properties.CreatedAt, ConversationDao.Properties.UpdatedAt}).sorted(Comparator.comparingInt(PropertyOrdinalGetter.INSTANCE)).map(ConversationLookup.KEY_FORMATTER).toArray(StringArrayCreator.INSTANCE);
        final StringBuilder sb = new StringBuilder();
        // Bind arguments are added in the same order as their placeholders: the archive flag, then
        // since, then until.
        final ArrayList list = new ArrayList<>();
        sb.append(String.format(root, "c.%s = ? ", ConversationDao.Properties.IsArchived.columnName));
        String s2;
        if (onlyUnread) {
            s2 = "1";
        }
        else {
            s2 = "0";
        }
        list.add(s2);
        // Later clauses begin with AND and end in a space, so they join directly onto the text
        // before them.
        sb.append(String.format(root, "AND m2.%s IS NULL ", MessageDao.Properties.RemoteId.columnName));
        // Keeps a conversation that has no patient id, or whose patient id matches a PATIENT row
        // or a PATIENT_CONVERSATION row. The clause ends at its closing parenthesis with no space,
        // which still parses when "AND" follows.
        sb.append(String.format(root, "AND (c.%s IS NULL OR p.%s IS NOT NULL OR pc.%s IS NOT NULL)", ConversationDao.Properties.PatientId.columnName, PatientDao.Properties.Id.columnName, PatientConversationDao.Properties.PatientId.columnName));
        if (since != null) {
            sb.append(String.format(root, "AND m1.%s > ? ", MessageDao.Properties.CreatedAt.columnName));
            // Bounds are bound as epoch-millisecond strings from DateTimeUtils.toEpochMillis.
            list.add(String.valueOf(DateTimeUtils.toEpochMillis(since)));
        }
        if (until != null) {
            sb.append(String.format(root, "AND m1.%s < ? ", MessageDao.Properties.CreatedAt.columnName));
            list.add(String.valueOf(DateTimeUtils.toEpochMillis(until)));
        }
        // The conversation whose newest message is latest comes first.
        final String format = String.format(root, "m1.%s DESC ", MessageDao.Properties.CreatedAt.columnName);
        // The cast requires the DAO to wrap a standard Android SQLiteDatabase.
        final SQLiteDatabase db = (SQLiteDatabase) conversationDao.getDatabase().getRawDatabase();
        final String string = sb.toString();
        final String[] array2 = (String[])list.toArray(new String[0]);
        String value;
        // A null limit leaves out the LIMIT clause; a limit of 50 is passed as "50".
        if (limit != null) {
            value = String.valueOf(limit);
        }
        else {
            value = null;
        }
        return repository.loadEntities(conversationDao, sqLiteQueryBuilder.query(db, array, string, array2, null, null, format, value));
    }
}
