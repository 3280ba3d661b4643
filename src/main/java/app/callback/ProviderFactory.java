/*
 * A Dagger factory whose kind picks what get builds: 0 builds an ApplicationReviewViewModel, 1 a
 * WaterIntakeRepositoryImpl, and anything else a Retrofit-created WaterIntakeGoalService. The
 * constructor used decides whether dependency holds a second Provider or a ServiceModule. Kinds 0
 * and 1 construct a new object on every call, so nothing is cached here.
 */
package app.callback;

import app.analytics.AnalyticsLogger;
import app.dao2.DaoSession;
import app.applicationreview.ApplicationReviewRepository;
import waterintake.WaterIntakeRepositoryImpl;

import co.torravel.nutrium.applicationreview.view.viewmodel.ApplicationReviewViewModel;
import co.torravel.nutrium.waterintakegoal.network.WaterIntakeGoalService;

import dagger.internal.Factory;

import javax.inject.Provider;

import java.util.Objects;

import z.ServiceModule;

import network.ServiceRetrofit;

public final class ProviderFactory implements Factory {

    public final int kind;

    /**
     * The object's type depends on which constructor ran; get casts it to match kind.
     */
    public final Object dependency;

    public final Provider provider;

    /**
     * For kinds 0 and 1 the second provider is kept in dependency and cast back to
     * Provider when used.
     */
    public ProviderFactory(Provider provider, Provider provider2, int kind) {
        this.kind = kind;
        this.provider = provider;
        this.dependency = provider2;
    }

    @Override
    public final Object get() {
        int selected = this.kind;

        // Kinds 0 and 1 pull both providers on each call and pass the results to a new instance.
        if (selected == 0) {
            ApplicationReviewRepository repository = (ApplicationReviewRepository) this.provider.get();
            AnalyticsLogger analytics = (AnalyticsLogger) ((Provider) this.dependency).get();
            return new ApplicationReviewViewModel(repository, analytics);
        }
        if (selected == 1) {
            WaterIntakeGoalService waterIntakeGoalService = (WaterIntakeGoalService) this.provider.get();
            DaoSession daoSession = (DaoSession) ((Provider) this.dependency).get();
            return new WaterIntakeRepositoryImpl(waterIntakeGoalService, daoSession);
        }

        // Any kind other than 0 or 1, which the two-argument constructor fixes at 2, takes this
        // Retrofit path.
        ServiceModule serviceModule = (ServiceModule) this.dependency;
        ServiceRetrofit serviceRetrofit = (ServiceRetrofit) this.provider.get();
        WaterIntakeGoalService waterIntakeGoalService2 = serviceRetrofit.create(WaterIntakeGoalService.class);
        // Throws a NullPointerException with this message if Retrofit returns null, so null never
        // reaches an injection site.
        Objects.requireNonNull(waterIntakeGoalService2, "Cannot return null from a non-@Nullable @Provides method");
        return waterIntakeGoalService2;
    }

    public ProviderFactory(ServiceModule serviceModule, Provider provider) {
        // Fixes kind at 2, so get always takes the Retrofit branch for this instance.
        this.kind = 2;
        this.dependency = serviceModule;
        this.provider = provider;
    }

}
