package co.torravel.nutrium.physicalactivity.view.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;
import androidx.paging.PagingData;

import analytics.EventPropertiesWithoutValue;
import app.analytics.AnalyticsLogger;
import app.physicalactivity2.SearchPagingFunction;
import co.torravel.nutrium.base.BaseViewModel;
import co.torravel.nutrium.physicalactivity.PhysicalActivity;
import physicalactivity2.PhysicalActivityPagerHolder;
import physicalactivity2.PhysicalActivityRemoteMediator;

/**
 * The activity search: the activities whose name matches the query typed, paged; the catalogue
 * is brought up to date from the server when the pager starts (PhysicalActivityRemoteMediator).
 */
public class PhysicalActivitiesSearchViewModel extends BaseViewModel {
    public final PhysicalActivityPagerHolder pagerHolder;
    public final PhysicalActivityRemoteMediator remoteMediator;
    public final AnalyticsLogger analytics;

    public final MutableLiveData<String> query = new MutableLiveData<>("");
    public final LiveData<PagingData<PhysicalActivity>> results;

    public PhysicalActivitiesSearchViewModel(PhysicalActivityPagerHolder pagerHolder,
            PhysicalActivityRemoteMediator remoteMediator, AnalyticsLogger analytics) {
        this.pagerHolder = pagerHolder;
        this.remoteMediator = remoteMediator;
        this.analytics = analytics;
        // Each new query starts a new pager over the activities matching it.
        this.results = Transformations.switchMap(Transformations.distinctUntilChanged(query),
                text -> (LiveData<PagingData<PhysicalActivity>>) new SearchPagingFunction(this).apply(text));
    }

    public final void search(String text) {
        query.setValue(text == null ? "" : text.trim());
    }

    public final void logSelected(String code) {
        analytics.logEvent("click_select_physical_activity",
                new EventPropertiesWithoutValue("physical_activity", code, "patient_physical_activity"));
    }
}
