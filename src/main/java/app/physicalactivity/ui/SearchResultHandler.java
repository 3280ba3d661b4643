/*
 * Converts one PhysicalActivity from the search results into a PhysicalActivityItem, with the
 * search screen serving as the item's context. SearchResultMapper creates it and passes it along
 * with each PagingData.
 */
package app.physicalactivity.ui;

import co.torravel.nutrium.physicalactivity.PhysicalActivity;
import co.torravel.nutrium.physicalactivity.PhysicalActivityItem;
import co.torravel.nutrium.physicalactivity.view.PhysicalActivitiesSearchActivity;

import kotlin.jvm.functions.Function1;

import java.util.Objects;

public final class SearchResultHandler implements Function1 {

    public final PhysicalActivitiesSearchActivity activity;

    @Override
    public final Object invoke(Object obj) {
        PhysicalActivitiesSearchActivity physicalActivitiesSearchActivity = this.activity;
        PhysicalActivity physicalActivity = (PhysicalActivity) obj;
        int i = PhysicalActivitiesSearchActivity.DEFAULT_FLAGS;
        Objects.requireNonNull(physicalActivitiesSearchActivity);
        // A null activity throws NullPointerException here instead of producing an item.
        Objects.requireNonNull(physicalActivity);
        return new PhysicalActivityItem(physicalActivitiesSearchActivity, physicalActivity);
    }

    public SearchResultHandler(PhysicalActivitiesSearchActivity physicalActivitiesSearchActivity) {
        this.activity = physicalActivitiesSearchActivity;
    }
}
