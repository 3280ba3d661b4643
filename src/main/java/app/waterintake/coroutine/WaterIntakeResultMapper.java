/*
 * Transforms each PagingData page for the water intake screen. It passes the page, together with a
 * WaterIntakeMapper for the view model, to c_2.w and returns the result.
 */
package app.waterintake.coroutine;

import co.torravel.nutrium.waterintake.view.WaterIntakeViewModel;

import androidx.arch.core.util.Function;
import androidx.paging.PagingData;

public final class WaterIntakeResultMapper implements Function {
	public final WaterIntakeViewModel viewModel;

	public WaterIntakeResultMapper(WaterIntakeViewModel viewModel) {
		this.viewModel = viewModel;
	}

	@Override
	public Object apply(Object wrapper) {
		// The input must be PagingData. A new WaterIntakeMapper is created for every page.
		return com.google.gson.internal.c_2.w(
				(PagingData) wrapper,
				new WaterIntakeMapper(viewModel)
		);
	}

	/** This mapping as the Kotlin function that Transformations.map takes (lifecycle 2.6). */
	@SuppressWarnings("unchecked")
	public kotlin.jvm.functions.Function1<PagingData<Object>, PagingData<Object>> asFunction() {
		// This wraps apply for Kotlin callers, and the generic cast is unchecked.
		return page -> (PagingData<Object>) apply(page);
	}
}
