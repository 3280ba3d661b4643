/*
 * Lists conversations with their newest message, newest first, through one raw SQLite query, and
 * hands the cursor to the repository's loadEntities to turn rows into entities. call builds the
 * joined tables, a fixed projection of conversation columns and a WHERE clause. Each optional time
 * bound adds a clause and its bind argument. The query orders by message time descending and takes
 * an optional row limit. All inputs are captured at construction and read only when call runs.
 */
package app.conversation2;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQueryBuilder;

import app.conversation.ConversationFieldMapper;
import app.conversation.PropertyIndexGetter;
import app.conversation.StringArrayBuilder;

import co.torravel.nutrium.conversation.ConversationDao;
import co.torravel.nutrium.message.MessageDao;

import java.time.LocalDateTime;
import java.util.Comparator;
import java.util.stream.Stream;

import java.util.ArrayList;
import java.util.Locale;
import java.util.concurrent.Callable;

import utility.DateTimeUtils;

public final class ConversationQueryCallable implements Callable {
    /**
     * Supplies the conversation DAO and the loadEntities step; limit, since and until may each be
     * null.
     */
    public final ConversationRepositoryImpl repository;
    public final Integer limit;
    public final LocalDateTime since;
    public final LocalDateTime until;

    public ConversationQueryCallable(final ConversationRepositoryImpl repository, final Integer limit, final LocalDateTime since, final LocalDateTime until) {
        this.repository = repository;
        this.limit = limit;
        this.since = since;
        this.until = until;
    }

    @Override
    public final Object call() {
        final ConversationRepositoryImpl repository = this.repository;
        final Integer limit = this.limit;
        final LocalDateTime since = this.since;
        final LocalDateTime until = this.until;
        final org.greenrobot.greendao.AbstractDao conversationDao = repository.database.conversationDao;
        final SQLiteQueryBuilder sqLiteQueryBuilder = new SQLiteQueryBuilder();
        final Locale root = Locale.ROOT;
        final String conversation = "CONVERSATION";
        // Table names are written out, while column names come from the DAO properties, so the
        // joins follow the schema. The inner join on m1 leaves out a conversation with no
        // messages. Two messages sharing the newest CreatedAt each leave a row, since neither has
        // a strictly newer m2.
        final String message = "MESSAGE";
        // m2 self-join keeps only the newest message of each conversation
        sqLiteQueryBuilder.setTables(String.format(root, "%s c\nJOIN %s m1 ON (c.%s = m1.%s)\nLEFT OUTER JOIN %s m2 ON (c.%s = m2.%s AND (m1.%s < m2.%s))", conversation, message, ConversationDao.Properties.RemoteId.columnName, MessageDao.Properties.ConversationId.columnName, message, ConversationDao.Properties.RemoteId.columnName, MessageDao.Properties.ConversationId.columnName, MessageDao.Properties.CreatedAt.columnName, MessageDao.Properties.CreatedAt.columnName));
        // The projection lists fourteen conversation properties, sorted by the int
        // PropertyIndexGetter yields for each and then turned into strings by KEY_FORMATTER. This
        // array's order is the column order of the cursor that loadEntities reads.
        final String[] array = (String[])Stream.of(new org.greenrobot.greendao.Property[]{ConversationDao.Properties.RemoteId, ConversationDao.Properties.Subject, ConversationDao.Properties.ConversationCategory, ConversationDao.Properties.IsArchived, ConversationDao.Properties.IsSync, ConversationDao.Properties.IsTruncated, ConversationDao.Properties.IsRead, ConversationDao.Properties.PatientId, ConversationDao.Properties.ConversationType, ConversationDao.Properties.GroupableName, ConversationDao.Properties.GroupableId, ConversationDao.Properties.GroupableType, ConversationDao.Properties.CreatedAt, ConversationDao.Properties.UpdatedAt}).sorted(Comparator.comparingInt(PropertyIndexGetter.INSTANCE)).map(ConversationFieldMapper.KEY_FORMATTER).toArray(StringArrayBuilder.INSTANCE);
        final StringBuilder sb = new StringBuilder();
        // Bind arguments go into this list in the same order as their ? placeholders are appended
        // to sb, because SQLite binds them by position.
        final ArrayList list = new ArrayList<>();
        // The first clause has no leading AND and every clause ends in a space, so later clauses
        // can be appended as they are.
        sb.append(String.format(root, "m2.%s IS NULL ", MessageDao.Properties.RemoteId.columnName));
        if (until != null) {
            sb.append(String.format(root, "AND m1.%s > ? ", MessageDao.Properties.CreatedAt.columnName));
            // Times are bound as epoch-millisecond strings made by DateTimeUtils.toEpochMillis.
            list.add(String.valueOf(DateTimeUtils.toEpochMillis(until)));
        }
        if (since != null) {
            sb.append(String.format(root, "AND m1.%s < ? ", MessageDao.Properties.CreatedAt.columnName));
            list.add(String.valueOf(DateTimeUtils.toEpochMillis(since)));
        }
        // Sorting on m1's CreatedAt descending puts the conversation with the most recent message
        // first.
        final String format = String.format(root, "m1.%s DESC ", MessageDao.Properties.CreatedAt.columnName);
        // The cast holds only when the DAO's database wraps a standard Android SQLiteDatabase.
        final SQLiteDatabase db = (SQLiteDatabase) conversationDao.getDatabase().getRawDatabase();
        final String string = sb.toString();
        final String[] array2 = (String[])list.toArray(new String[0]);
        String value;
        // A null limit passes null to query, which leaves out the LIMIT clause; a limit of 20 is
        // passed as the string "20".
        if (limit != null) {
            value = String.valueOf(limit);
        }
        else {
            value = null;
        }
        return repository.loadEntities(conversationDao, sqLiteQueryBuilder.query(db, array, string, array2, null, null, format, value));
    }
}
