/*
 * Builds the review feature's new-feature card by zipping three inputs: a mapped title stream, a
 * fixed subtitle string and a loaded icon. When run as an Action, it completes the review on the
 * view model.
 */
package app.dashboard;

import co.torravel.ikarian.R;
import co.torravel.nutrium.patientdashboardwidget.ui.PatientDashboardWidgetsViewModel;

import app.navigation.NavigationMapper;

import io.reactivex.rxjava3.internal.operators.single.SingleMap;

import app.callbacks2.MultiCallback;

import modules.IconModule;
import modules.SubtitleModule;
import modules.TitleModule;

import io.reactivex.rxjava3.schedulers.Schedulers;

import io.reactivex.rxjava3.core.Single;

import io.reactivex.rxjava3.functions.Action;
import io.reactivex.rxjava3.functions.Function;
public final class ReviewFeatureLoader implements Function, Action {
    public final PatientDashboardWidgetsViewModel viewModel;

    public ReviewFeatureLoader(PatientDashboardWidgetsViewModel patientDashboardWidgetsViewModel) {
        this.viewModel = patientDashboardWidgetsViewModel;
    }

    @Override
    public final Object apply(Object obj) {
        PatientDashboardWidgetsViewModel patientDashboardWidgetsViewModel = this.viewModel;
        Boolean bool = (Boolean) obj;
        TitleModule titleModule = patientDashboardWidgetsViewModel.titleModules.get(TitleModule.class);
        Single title = titleModule.source.observeTitle();
        NavigationMapper mapper = new NavigationMapper(titleModule, 4);
        // The subtitle is resolved when apply runs, not at subscription, and zip emits only after
        // the title and the icon have both emitted, combining them through MultiCallback kind 6 on
        // the computation scheduler.
        return Single.zip(new SingleMap<>(title, mapper), Single.just(patientDashboardWidgetsViewModel.subtitleModules.get(SubtitleModule.class).context.getString(R.string.professional_review_patient_dashboard_widget_new_feature_subtitle)), patientDashboardWidgetsViewModel.iconModules.get(IconModule.class).loadIcon(), new MultiCallback(patientDashboardWidgetsViewModel, 6)).subscribeOn(Schedulers.computation());
    }

    @Override
    public final void run() {
        PatientDashboardWidgetsViewModel patientDashboardWidgetsViewModel = this.viewModel;
        patientDashboardWidgetsViewModel.completeReview();
    }
}
