/*
 * Orders messages oldest first by createdAt; a null createdAt on either message throws.
 */
package app.messages;

import java.util.Comparator;

public final class MessageDateComparator implements Comparator {
    @Override
    public final int compare(Object first, Object second) {
        MessageEntity messageEntity = (MessageEntity) first;
        MessageEntity messageEntity2 = (MessageEntity) second;
        return messageEntity.createdAt.compareTo(messageEntity2.createdAt);
    }
}
