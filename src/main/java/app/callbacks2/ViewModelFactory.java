package app.callbacks2;

import co.torravel.nutrium.measurement.view.viewmodel.MeasurementTypesViewModel;
import co.torravel.nutrium.physicalactivity.view.viewmodel.PhysicalActivitiesSearchViewModel;

import measurementpaging.MeasurementTypesPager;
import measurementpaging.MeasurementTypesRepository;

import app.analytics.AnalyticsLogger;

import physicalactivity2.PhysicalActivityPagerHolder;
import physicalactivity2.PhysicalActivityRemoteMediator;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Creates either a measurement types view model or a physical activities search view model,
 * selected by {@code kind}.
 */
public final class ViewModelFactory implements Factory {

    public final Provider firstProvider;
    public final Provider secondProvider;
    public final Provider thirdProvider;
    public final int kind;

    /**
     * Creates a new instance of the ViewModelFactory.
     *
     * @param firstProvider  The first dependency of the target object.
     * @param secondProvider The second dependency of the target object.
     * @param thirdProvider  The third dependency of the target object.
     * @param kind           The kind of the target object.
     */
    public ViewModelFactory(Provider firstProvider, Provider secondProvider, Provider thirdProvider, int kind) {
        // Kind 0 builds a measurement types view model; any other value builds a physical
        // activities search view model.
        this.kind = kind;
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
        this.thirdProvider = thirdProvider;
    }

    @Override
    public final Object get() {
        Object obj;
        switch (kind) {
            case 0: {
                // All three providers are resolved in order in both branches, so each must supply
                // the type cast for that kind.
                MeasurementTypesRepository repository = (MeasurementTypesRepository) firstProvider.get();
                MeasurementTypesPager pager = (MeasurementTypesPager) secondProvider.get();
                // The logger is fetched even though the measurement types view model takes only
                // the repository and pager.
                AnalyticsLogger analyticsLogger = (AnalyticsLogger) thirdProvider.get();
                // A new view model is created on every call.
                obj = new MeasurementTypesViewModel(repository, pager);
                break;
            }
            default: {
                // The first provider must yield the pager holder and the second the remote
                // mediator, or the casts fail.
                PhysicalActivityPagerHolder pagerHolder = (PhysicalActivityPagerHolder) firstProvider.get();
                PhysicalActivityRemoteMediator mediator = (PhysicalActivityRemoteMediator) secondProvider.get();
                AnalyticsLogger analyticsLogger = (AnalyticsLogger) thirdProvider.get();
                // This branch passes the analytics logger through to the view model.
                obj = new PhysicalActivitiesSearchViewModel(pagerHolder, mediator, analyticsLogger);
                break;
            }
        }

        return obj;
    }
}
