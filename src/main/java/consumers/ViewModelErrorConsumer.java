package consumers;

import app.conversation.professional.ViewModelResultConsumer;

import co.torravel.nutrium.base.BaseViewModel;

import io.reactivex.rxjava3.functions.Consumer;

/**
 * Error handler of a dashboard load: kind 1 puts the error into the professional dashboard's state
 * (keeping its header), as ViewModelResultConsumer kind 1 does.
 */
public final class ViewModelErrorConsumer implements Consumer<Throwable> {
    public final int kind;
    public final BaseViewModel viewModel;

    public ViewModelErrorConsumer(BaseViewModel viewModel, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
    }

    @Override
    public void accept(Throwable throwable) throws Throwable {
        new ViewModelResultConsumer(viewModel, kind).accept(throwable);
    }
}
