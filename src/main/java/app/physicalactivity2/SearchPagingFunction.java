package app.physicalactivity2;

import pagination.ViewFinder;

import co.torravel.nutrium.physicalactivity.view.viewmodel.PhysicalActivitiesSearchViewModel;

import functions.ResultMapFunction;

import paging.RequestConfig;
import paging.ResourceRequest;

import app.callbacks2.SupplierAdapter;

import java.util.Objects;

import physicalactivity2.PhysicalActivityPagerHolder;
import physicalactivity2.PhysicalActivityRemoteMediator;

/**
 * Maps each search query to a new paged result stream, twenty items per page.
 */
public final class SearchPagingFunction implements ResultMapFunction {
    public final PhysicalActivitiesSearchViewModel viewModel;

    public SearchPagingFunction(PhysicalActivitiesSearchViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final Object apply(Object input) {
        PhysicalActivitiesSearchViewModel viewModel = this.viewModel;
        String query = (String) input;
        // The query is stored on the holder before loading so the page supplier reads the new
        // value.
        viewModel.pagerHolder.category = query;
        RequestConfig config = new RequestConfig(20);
        PhysicalActivityRemoteMediator remoteMediator = viewModel.remoteMediator;
        PhysicalActivityPagerHolder pagerHolder = viewModel.pagerHolder;
        Objects.requireNonNull(pagerHolder);
        SupplierAdapter supplierAdapter = new SupplierAdapter(pagerHolder, 1);
        return ViewFinder.load(new ResourceRequest<>(config, null, remoteMediator, supplierAdapter));
    }
}
