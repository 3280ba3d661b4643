package status;

import java.util.ArrayList;
import java.util.List;

/**
 * The rows of a status list. An EmptyTextItem is a row that shows a text in place of content, and
 * app/conversation2/MultiMapper's test drops it when that text is blank.
 */
public final class StatusList {
    public final List<StatusListItem> items;

    public StatusList(List<StatusListItem> items) {
        this.items = new ArrayList<>(items);
    }

    public abstract static class StatusListItem {
        public static final class EmptyTextItem extends StatusListItem {
            public final String text;

            public EmptyTextItem(String text) {
                this.text = text;
            }
        }
    }
}
