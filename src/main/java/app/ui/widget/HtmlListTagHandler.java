/*
 * Adds list rendering to Html.fromHtml. Each ul or ol tag pushes a style on opening and pops it on
 * closing. An opening li marks the item's start with a span, and ordered lists also write the item
 * number. A closing li ends the line and covers the item's text with indent and bullet spans sized
 * by nesting depth. The tags must be well nested, because li outside any list, or an unmatched
 * closing list tag, makes peek or pop throw EmptyStackException.
 */
package app.ui.widget;

import android.text.Editable;
import android.text.Html;
import android.text.Spannable;
import android.text.style.BulletSpan;
import android.text.style.LeadingMarginSpan;

import java.util.Stack;

import org.xml.sax.XMLReader;

public final class HtmlListTagHandler implements Html.TagHandler {
    /**
     * Used only to read a bullet's leading margin when sizing nested bullets.
     */
    public static final BulletSpan BULLET_SPAN = new BulletSpan(10);

    /**
     * The stack size is the current nesting depth, and the top is the innermost list.
     */
    public final Stack<ListStyle> listStack = new Stack<>();

    @Override
    public final void handleTag(boolean opening, String tag, Editable output, XMLReader xmlReader) {
        if ("ul".equalsIgnoreCase(tag)) {
            if (opening) {
                this.listStack.push(new UnorderedListStyle());
            } else {
                this.listStack.pop();
            }
        } else if ("ol".equalsIgnoreCase(tag)) {
            if (opening) {
                // Each ol gets a new style, so numbering restarts at 1 for every list.
                this.listStack.push(new OrderedListStyle());
            } else {
                this.listStack.pop();
            }
        } else if ("li".equalsIgnoreCase(tag)) {
            if (opening) {
                this.listStack.peek().startItem(output);
            } else {
                ListStyle listStyle = this.listStack.peek();
                int depth = this.listStack.size();
                
                // The item is ended with a newline before its spans are set, so the next text
                // starts on a new line.
                if (output.length() > 0 && output.charAt(output.length() - 1) != '\n') {
                    output.append("\n");
                }
                Object[] spans = listStyle.createSpans(depth);
                int end = output.length();
                int preBulletStart = output.length();
                // The item starts at the mark set by startItem.
                ListStyle[] spanList = output.getSpans(0, preBulletStart, ListStyle.class);
                ListStyle currentStyle = spanList.length == 0 ? null : spanList[spanList.length - 1];
                int start = output.getSpanStart(currentStyle);
                output.removeSpan(currentStyle);
                // An empty item gets no spans.
                if (start != end) {
                    for (Object span : spans) {
                        // Exclusive bounds keep text appended later from extending this item's
                        // spans.
                        output.setSpan(span, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                }
            }
        }
    }

    public static final class OrderedListStyle extends ListStyle {
        public int number = 1;

        @Override
        public void startItem(Editable output) {
            super.startItem(output);
            output.append(Integer.toString(number++)).append(". ");
        }

        @Override
        public Object[] createSpans(int depth) {
            // Depth 1 gives 0, depth 2 gives 20, and depth 3 gives 40 − 20 = 20. Every depth from
            // 2 on gives 20.
            int indentation = (depth - 1) * 20;
            if (depth > 2) {
                indentation -= (depth - 2) * 20;
            }
            return new Object[]{new LeadingMarginSpan.Standard(indentation)};
        }
    }

    public static final class UnorderedListStyle extends ListStyle {
        @Override
        public Object[] createSpans(int depth) {
            // The outer margin is (depth − 1) × 20. The bullet gap is 10 at depth 1. At deeper
            // levels it is reduced by the bullet's own leading margin, and from depth 3 also by
            // (depth − 2) × 20.
            int indentation = 10;
            if (depth > 1) {
                indentation -= BULLET_SPAN.getLeadingMargin(true);
                if (depth > 2) {
                    indentation -= (depth - 2) * 20;
                }
            }
            return new Object[]{new LeadingMarginSpan.Standard((depth - 1) * 20), new BulletSpan(indentation)};
        }
    }

    public abstract static class ListStyle {
        public abstract Object[] createSpans(int depth);

        public void startItem(Editable output) {
            // A new item always begins on its own line.
            if (output.length() > 0 && output.charAt(output.length() - 1) != '\n') {
                output.append("\n");
            }
            int len = output.length();
            // The style object itself is the span, so a closing li can find it by class. As a
            // zero-length MARK_MARK span, it stays at the item's start while the item's text is
            // appended after it.
            output.setSpan(this, len, len, Spannable.SPAN_MARK_MARK);
        }
    }
}
