/*
 * Dagger factory whose kind chooses what get() builds: the MisaVexEntity repository, a user base
 * view model, or a Retrofit-created TeldeTecApi. Each get() call asks its providers again and
 * builds a new object.
 */
package app.repository;

import app.dispatch2.AnalyticsSetup;

import auth.AccountSessionManager;

import co.torravel.nutrium.misavex.network.MisaVexService;
import co.torravel.nutrium.util.activity.UserBaseViewModel;

import app.dao2.DaoSession;

import z.ServiceModule;

import dagger.internal.Factory;

import javax.inject.Provider;

import java.util.Objects;

import network.ServiceRetrofit;

import teldetec.TeldeTecApi;

public final class ViewModelFactory implements Factory {
    public final int kind;
    public final Provider supplier;
    public final Object target;

    /**
     * Kinds 0 and 1 need this constructor, because get() casts target back to a Provider for them.
     */
    public ViewModelFactory(Provider supplier, Provider target, int kind) {
        this.kind = kind;
        this.supplier = supplier;
        this.target = target;
    }

    @Override
    public final Object get() {
        switch (this.kind) {
            case 0:
                {
                    DaoSession session = (DaoSession) this.supplier.get();
                    MisaVexService service = (MisaVexService) ((Provider) this.target).get();
                    return new MisaVexRepositoryImpl(session, service);
                }
            case 1:
                {
                    AccountSessionManager sessionManager = (AccountSessionManager) this.supplier.get();
                    AnalyticsSetup analyticsSetup = (AnalyticsSetup) ((Provider) this.target).get();
                    return new UserBaseViewModel(sessionManager, analyticsSetup);
                }
            default:
                {
                    // In kind 2, target holds the module itself, set by the two-argument
                    // constructor.
                    ServiceModule module = (ServiceModule) this.target;
                    ServiceRetrofit retrofit = (ServiceRetrofit) this.supplier.get();
                    Objects.requireNonNull(module);
                    TeldeTecApi api = retrofit.create(TeldeTecApi.class);
                    // A null from Retrofit fails here with Dagger's standard provides-method
                    // message instead of reaching the injection site.
                    Objects.requireNonNull(api, "Cannot return null from a non-@Nullable @Provides method");
                    return api;
                }
        }
    }

    public ViewModelFactory(ServiceModule module, Provider supplier) {
        // Fixes kind 2 so get() takes the Retrofit branch.
        this.kind = 2;
        this.target = module;
        this.supplier = supplier;
    }
}
