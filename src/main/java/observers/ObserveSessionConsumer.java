package observers;

import account.model.AccountModel;

import androidx.core.util.Pair;

import app.session.SessionCredentials;

import co.torravel.nutrium.session.view.SessionViewModel;

import io.reactivex.rxjava3.functions.Consumer;

/**
 * Hands a signed-in account and its credentials to the SessionViewModel, with how the sign-in was
 * made (mode: 0 email and password, 1 link token, 2 example patient, 3 Google).
 */
public final class ObserveSessionConsumer implements Consumer<Pair<AccountModel, SessionCredentials>> {
    public final SessionViewModel viewModel;
    public final int mode;

    public ObserveSessionConsumer(SessionViewModel viewModel, int mode) {
        this.viewModel = viewModel;
        this.mode = mode;
    }

    @Override
    public void accept(Pair<AccountModel, SessionCredentials> signedIn) {
        viewModel.onSignedIn(signedIn.first, signedIn.second, mode);
    }
}
