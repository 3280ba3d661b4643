/*
 * Maps a selected date to an observed, paged stream of water intake rows. For each date it builds
 * a ResourceRequest from RequestConfig(Integer.MAX_VALUE), the view model's mediator and a
 * WaterIntakeDayLoader bound to that date, then hands the request to ViewFinder.observe.
 */
package app.waterintake.coroutine;

import co.torravel.nutrium.waterintake.view.WaterIntakeViewModel;

import java.time.LocalDate;

import androidx.arch.core.util.Function;
import paging.RequestConfig;
import paging.ResourceRequest;
import pagingrx.ViewFinder;

public final class WaterIntakeDayFlowMapper implements Function {
	public final WaterIntakeViewModel viewModel;

	public WaterIntakeDayFlowMapper(WaterIntakeViewModel viewModel) {
		this.viewModel = viewModel;
	}


	@Override
	public Object apply(Object arg) {
		// The input must be a LocalDate, and anything else throws a ClassCastException.
		LocalDate date = (LocalDate) arg;
		return ViewFinder.observe(
				new ResourceRequest<>(
						new RequestConfig(Integer.MAX_VALUE),
						null,
						viewModel.mediator,
						new WaterIntakeDayLoader(viewModel, date)
				)
		);
	}

	/** This mapping as the Kotlin function that Transformations.switchMap takes (lifecycle 2.6). */
	@SuppressWarnings("unchecked")
	public kotlin.jvm.functions.Function1<LocalDate, androidx.lifecycle.LiveData<androidx.paging.PagingData<Object>>> asFunction() {
		// At runtime the cast checks only the raw LiveData type. The element types are assumed.
		return date -> (androidx.lifecycle.LiveData<androidx.paging.PagingData<Object>>) apply(date);
	}
}
