/*
 * Gives each paged water log entry its own stream. The stream is built over the view model's
 * shared unit stream with an EntryMapper bound to that entry.
 */
package app.waterintake.coroutine;

import co.torravel.nutrium.waterintake.view.WaterIntakeViewModel;

import entity.WaterIntakeLogEntity;
import lambda.EntryMapFunction;
import mappers.EntryMapper;
import streams.MappedStream;
import streams.ValueStream;

public final class WaterIntakeMapper implements EntryMapFunction {
	public final WaterIntakeViewModel viewModel;

	public WaterIntakeMapper(WaterIntakeViewModel viewModel) {
		this.viewModel = viewModel;
	}

	@Override
	public Object invoke(Object entry) {
		ValueStream units = viewModel.unitStream;
		// The entry must be a WaterIntakeLogEntity, or the cast throws. A new mapper and a new
		// stream are made on every call.
		EntryMapper mapper = new EntryMapper((WaterIntakeLogEntity) entry, 12);
		return new MappedStream<>(units, mapper);
	}
}
