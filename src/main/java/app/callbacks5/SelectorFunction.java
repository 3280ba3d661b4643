/*
 * Provides two shared instances. TO_STRING turns a Long into its decimal text, and findByIds uses
 * it to join ids. BEGIN_DATE reads an appointment's begin date. Any mode other than 0 behaves as
 * BEGIN_DATE.
 */
package app.callbacks5;

import app.appointment.Appointment;

import java.util.function.Function;

public final class SelectorFunction implements Function {
	public static final SelectorFunction TO_STRING = new SelectorFunction(0);
	public static final SelectorFunction BEGIN_DATE = new SelectorFunction(1);

	@Override
	public final Function andThen(final Function function) {
		switch (this.mode) {
		case 0:
		default:
			return Function.super.andThen(function);
		}
	}

	@Override
	public final Object apply(Object object) {
		switch (this.mode) {
		case 0:
			// For example, 42L becomes "42"; a null element throws NullPointerException.
			return ((Long) object).toString();
		default:
			return ((Appointment) object).beginDate;
		}
	}

	@Override
	public final Function compose(final Function function) {
		switch (this.mode) {
		case 0:
		default:
			return Function.super.compose(function);
		}
	}

	/**
	 * 0 selects the Long-to-text branch, and every other value selects the begin date branch.
	 */
	public final int mode;

	public SelectorFunction(final int mode) {
		this.mode = mode;
	}
}
