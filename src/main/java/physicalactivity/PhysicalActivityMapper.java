package physicalactivity;

import app.torlevel.TorleVelGroup;

import co.torravel.nutrium.physicalactivity.PhysicalActivity;
import co.torravel.nutrium.util.restclient.response.RestElement;

import java.util.Collection;
import java.util.function.Function;

// Shared implementation of two mapping functions, selected by kind
public final class PhysicalActivityMapper implements Function {
	/**
	 * The kind field picks the behaviour: 0 maps a REST element to a PhysicalActivity, 1 streams
	 * the orders of a TorleVelGroup.
	 */
	public static final PhysicalActivityMapper toModel = new PhysicalActivityMapper(0);
	public static final PhysicalActivityMapper toStream = new PhysicalActivityMapper(1);
	public final int kind;

	@Override
	public final Object apply(Object o) {
		switch (kind) {
			case 0:
				return (PhysicalActivity) ((RestElement) o).getModel(PhysicalActivity.class);
			default:
				{
					TorleVelGroup torleVelGroup = (TorleVelGroup) o;
					return torleVelGroup.getOrders().stream();
				}
		}
	}

	public PhysicalActivityMapper(int kind) {
		this.kind = kind;
	}

	@Override
	public final Function andThen(Function function) {
		switch (kind) {
			case 0:
				return Function.super.andThen(function);
			default:
				return Function.super.andThen(function);
		}
	}

	@Override
	public final Function compose(Function function) {
		switch (kind) {
			case 0:
				return Function.super.compose(function);
			default:
				return Function.super.compose(function);
		}
	}
}
