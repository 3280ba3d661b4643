/*
 * Returning true from onClose tells the SearchView to skip its default close behaviour, which
 * would clear the query and collapse the field.
 */
package app.physicalactivity.ui;

import android.widget.SearchView;

import co.torravel.nutrium.physicalactivity.view.PhysicalActivitiesSearchActivity;

public final class SearchCloseListener implements SearchView.OnCloseListener {

    public static final SearchCloseListener INSTANCE = new SearchCloseListener();

    @Override
    public final boolean onClose() {
        int i = PhysicalActivitiesSearchActivity.DEFAULT_FLAGS;
        return true;
    }
}
