/*
 * RxJava consumer that hands one emitted value to a view model, with the reaction chosen by the
 * kind set at construction. Most kinds treat the value as a Throwable and pass it to the view
 * model's error handling or to its error LiveData. Kind 5 instead takes a review rating state and
 * kind 6 a food contract, and each of these starts a coroutine in the view model's scope. Kinds
 * above 6, and negative kinds, all use the RecordWaterIntakeViewModel branch.
 */
package app.conversation.professional;

import app.callback.NumericHelper;

import kotlin.jvm.internal.Intrinsics;

import co.torravel.nutrium.base.BaseViewModel;
import co.torravel.nutrium.conversation.view.viewmodel.ProfessionalConversationsViewModel;
import co.torravel.nutrium.mealplan.ui.PridaVelViewModel;
import co.torravel.nutrium.measurement.view.viewmodel.MeasurementTypeDetailsViewModel;
import co.torravel.nutrium.patientdashboardwidget.ui.PatientDashboardWidgetsViewModel;
import co.torravel.nutrium.lanbero.view.viewmodel.LanbeRoCartViewModel;
import co.torravel.nutrium.teldetec.ui.TeldeTecViewModel;
import co.torravel.nutrium.recommendation.view.viewmodel.RecommendationsViewModel;
import co.torravel.nutrium.waterintakelog.view.RecordWaterIntakeViewModel;

import app.recommendation.observers.FoodContract;

import c0.ViewFinder;

import pridavel.CheckForUpdatesLambda;

import io.reactivex.rxjava3.functions.Consumer;

import recommendation.FoodContractCoroutine;

import app.teldetec.listener.InitializeStateCoroutine;
import app.teldetec.listener.ReviewState;

import androidx.lifecycle.ViewModelKt;

public final class ViewModelErrorConsumer implements Consumer {

    // Selects which view model callback accept runs.
    public final int kind;
    public final BaseViewModel viewModel;

    public ViewModelErrorConsumer(BaseViewModel viewModel, int id) {
        this.kind = id;
        this.viewModel = viewModel;
    }

    @Override
    public void accept(Object obj) {
        switch (this.kind) {
            // Arrow cases do not fall through, so each kind runs exactly one branch.
            case 0 -> ((ProfessionalConversationsViewModel) this.viewModel).setError((Throwable) obj);

            case 1 -> {
                PridaVelViewModel viewModel = (PridaVelViewModel) this.viewModel;
                Throwable throwable = (Throwable) obj;
                Intrinsics.checkNotNullParameter(viewModel, "this$0");
                Intrinsics.checkNotNullExpressionValue(throwable, "throwable");
                // The error is shown first. A coroutine is then launched in the view model scope
                // to check for updates, so the check starts only after showError returns and is
                // cancelled along with the view model.
                viewModel.showError(throwable);
                ViewFinder.launch$default(ViewModelKt.getViewModelScope(viewModel), null, 0, new CheckForUpdatesLambda(viewModel, null), 3);
            }
            case 2 -> {
                MeasurementTypeDetailsViewModel.onError((MeasurementTypeDetailsViewModel) this.viewModel, (Throwable) obj);
            }

            case 3 -> ((PatientDashboardWidgetsViewModel) this.viewModel).onLoadError((Throwable) obj);

            case 4 -> {
                LanbeRoCartViewModel viewModel = (LanbeRoCartViewModel) this.viewModel;
                NumericHelper.postError((Throwable) obj, viewModel.errorState);
            }

            case 5 -> {
                TeldeTecViewModel viewModel = (TeldeTecViewModel) this.viewModel;
                ReviewState.Rating ratingState = (ReviewState.Rating) obj;
                Intrinsics.checkNotNullParameter(viewModel, "this$0");
                // Rating and comment are stored on the view model before the coroutine starts, so
                // the coroutine, which also receives the full rating state, runs with both already
                // set.
                viewModel.setRating(ratingState.getRating());
                viewModel.setComment(ratingState.getCommentText());
                ViewFinder.launch$default(ViewModelKt.getViewModelScope(viewModel), null, 0, new InitializeStateCoroutine(viewModel, ratingState, null), 3);
            }

            case 6 -> {
                RecommendationsViewModel viewModel = (RecommendationsViewModel) this.viewModel;
                FoodContract foodContract = (FoodContract) obj;
                Intrinsics.checkNotNullParameter(viewModel, "this$0");
                // The food contract is handled inside a coroutine in the view model scope, so this
                // consumer returns at once.
                ViewFinder.launch$default(ViewModelKt.getViewModelScope(viewModel), null, 0, new FoodContractCoroutine(viewModel, foodContract, null), 3);
            }

            default -> {
                RecordWaterIntakeViewModel viewModel = (RecordWaterIntakeViewModel) this.viewModel;
                NumericHelper.postError((Throwable) obj, viewModel.errorData);
            }
        }
    }
}
