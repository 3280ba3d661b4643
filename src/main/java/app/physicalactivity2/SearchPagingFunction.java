/*
 * Turns a search query into LiveData of paged physical activities. It stores the query on the view
 * model's pager holder, then builds a new Pager from a page size of 20, the view model's remote
 * mediator and the holder's pager as source factory.
 */
package app.physicalactivity2;

import androidx.paging.Pager;
import androidx.paging.PagingConfig;
import androidx.paging.PagingLiveData;

import co.torravel.nutrium.physicalactivity.view.viewmodel.PhysicalActivitiesSearchViewModel;

import androidx.arch.core.util.Function;


import java.util.Objects;

import physicalactivity2.PhysicalActivityPagerHolder;
import physicalactivity2.PhysicalActivityRemoteMediator;

public final class SearchPagingFunction implements Function {
    public final PhysicalActivitiesSearchViewModel viewModel;

    public SearchPagingFunction(PhysicalActivitiesSearchViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final Object apply(Object input) {
        PhysicalActivitiesSearchViewModel viewModel = this.viewModel;
        String query = (String) input;
        // The query is stored on the shared holder rather than passed to Pager, and each call
        // overwrites the previous query.
        viewModel.pagerHolder.category = query;
        // The page size is 20 items, and the null initial key passed below starts loading from the
        // source's default position.
        PagingConfig config = new PagingConfig(20);
        PhysicalActivityRemoteMediator remoteMediator = viewModel.remoteMediator;
        PhysicalActivityPagerHolder pagerHolder = viewModel.pagerHolder;
        Objects.requireNonNull(pagerHolder);
        kotlin.jvm.functions.Function0 supplierAdapter = pagerHolder.pager;
        // Each call creates a new Pager and LiveData; nothing is reused from earlier queries.
        return PagingLiveData.getLiveData(new Pager<>(config, null, remoteMediator, supplierAdapter));
    }
}
