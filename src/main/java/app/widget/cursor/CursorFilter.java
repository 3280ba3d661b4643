/*
 * Filter that feeds search suggestions to a suggestions adapter. performFiltering queries
 * suggestions on the filter's background thread, publishResults swaps the adapter's cursor on the
 * UI thread, and convertResultToString delegates to the adapter. The client is cast to both
 * SuggestionsAdapter and CursorAdapterBase, so it must be both, or a ClassCastException follows.
 */
package app.widget.cursor;

import android.database.Cursor;
import android.view.View;
import android.widget.Filter;

import androidx.appcompat.widget.SuggestionsAdapter;

import java.util.Objects;

public final class CursorFilter extends Filter {
    public CursorFilterClient client;

    public interface CursorFilterClient {
    }

    public CursorFilter(CursorFilterClient client) {
        this.client = client;
    }

    /**
     * Performing filtering in background only
     *
     */
    @Override
    public FilterResults performFiltering(CharSequence constraint) {
        Cursor cursor = null;

        SuggestionsAdapter adapter = (SuggestionsAdapter) client;
        Objects.requireNonNull(adapter);
        // A null constraint is treated as an empty query string.
        if (constraint == null) {
            constraint = "";
        }
        // While the search view or its window is not visible, no query runs, and the result is
        // count 0 with null values.
        if (
            adapter.mSearchView.getVisibility() != View.VISIBLE ||
                adapter.mSearchView.getWindowVisibility() != View.VISIBLE
        ) {
            cursor = null;
        } else {
            try {
                Cursor dupe = adapter.getSearchManagerSuggestions(adapter.mSearchable, constraint.toString());
                if (dupe != null) {
                    // Ensure it opens in background
                    dupe.getCount();
                }
                cursor = dupe;
            } catch (RuntimeException e) {
                cursor = null;
            }
        }

        FilterResults results = new FilterResults();
        if (cursor != null) {
            results.count = cursor.getCount();
            results.values = cursor;
        } else {
            results.count = 0;
            results.values = null;
        }
        return results;
    }

    /**
     * Performing result in UI thread only
     *
     */
    @Override
    public void publishResults(CharSequence constraint, FilterResults results) {
        Cursor oldCursor = ((CursorAdapterBase) client).cursor;
        // Null values, or the cursor already shown, leave the adapter unchanged, so an empty
        // result keeps the previous suggestions. Otherwise changeCursor installs the new cursor,
        // and CursorAdapter closes the old one.
        if (results.values != null && results.values != oldCursor) {
            Cursor newCursor = (Cursor) results.values;
            SuggestionsAdapter adapter = (SuggestionsAdapter) client;
            adapter.changeCursor(newCursor);
        }
    }

    /**
     * Converts the result cursor to its string form
     *
     */
    @Override
    public CharSequence convertResultToString(Object resultValue) {
        Cursor cursor = (Cursor) resultValue;
        SuggestionsAdapter adapter = (SuggestionsAdapter) client;
        // The adapter decides the text for the chosen suggestion row.
        return adapter.convertToString(cursor);
    }

}
