package errors;

import app.event.Event;

import co.torravel.nutrium.lanbero.view.viewmodel.LanbeRoCartViewModel;

import io.reactivex.rxjava3.functions.Consumer;

/**
 * Failure of a cart request (kind 3: the checkout): the cart stops being busy and the error goes
 * to the screen (errorState).
 */
public final class ErrorHandler implements Consumer<Throwable> {
    public final LanbeRoCartViewModel viewModel;
    public final int kind;

    public ErrorHandler(LanbeRoCartViewModel viewModel, int kind) {
        this.viewModel = viewModel;
        this.kind = kind;
    }

    @Override
    public void accept(Throwable error) {
        viewModel.busy.postValue(Boolean.FALSE);
        viewModel.errorState.postValue(new Event<>(error));
    }
}
