/*
 * Takes each PagingData of search results as an arch Function. It returns the result of a library
 * call given that PagingData and a new SearchResultHandler built for the search screen, so every
 * PagingData gets a fresh handler.
 */
package app.physicalactivity.ui;

import co.torravel.nutrium.physicalactivity.view.PhysicalActivitiesSearchActivity;

import androidx.paging.PagingData;
import androidx.arch.core.util.Function;

import java.util.Objects;

/**
 * Maps a PagingData by converting each contained activity into a display item through
 * SearchResultHandler.
 */
public final class SearchResultMapper implements Function {

    public final PhysicalActivitiesSearchActivity activity;

    public SearchResultMapper(PhysicalActivitiesSearchActivity physicalActivitiesSearchActivity) {
        this.activity = physicalActivitiesSearchActivity;
    }

    @Override
    public final Object apply(Object obj) {
        PhysicalActivitiesSearchActivity physicalActivitiesSearchActivity = this.activity;
        PagingData resultWrapper = (PagingData) obj;
        int i = PhysicalActivitiesSearchActivity.DEFAULT_FLAGS;
        // requireNonNull throws NullPointerException before the handler is built if no screen was
        // given.
        Objects.requireNonNull(physicalActivitiesSearchActivity);
        return com.google.gson.internal.c_2.w(resultWrapper, new SearchResultHandler(physicalActivitiesSearchActivity));
    }
}
