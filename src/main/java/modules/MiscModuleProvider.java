/*
 * A Dagger factory that picks one of three products by providerId. Id 0 reads a Context provider
 * and builds a MeasurementTypeDetailsFragmentArgs. Id 1 reads a Map provider and builds a
 * NewFeatureTitleUseCaseFactory. Any other id expects an AppModule and returns a new
 * NavigationBridgeImpl.
 */
package modules;

import android.content.Context;

import app.di2.AppModule;

import newfeaturefactory.NewFeatureTitleUseCaseFactory;

import app.navigation.bridge.NavigationBridgeImpl;

import dagger.internal.Factory;

import java.util.Map;
import java.util.Objects;

import javax.inject.Provider;

public final class MiscModuleProvider implements Factory {
    public final int providerId;
    public final Object dependency;

    public MiscModuleProvider(Object delegate, int providerId) {
        this.providerId = providerId;
        this.dependency = delegate;
    }

    @Override // javax.inject.Provider
    public Object get() {
        switch (this.providerId) {
            case 0:
                Context context = ((Provider<Context>) this.dependency).get();
                return new MeasurementTypeDetailsFragmentArgs(context);
            case 1:
                Map map = ((Provider<Map>) this.dependency).get();
                return new NewFeatureTitleUseCaseFactory(map);
            default:
                AppModule appModule = (AppModule) this.dependency;
                // The module is checked for null only. NavigationBridgeImpl is built without it,
                // so the module's contents do not affect the result.
                Objects.requireNonNull(appModule);
                return new NavigationBridgeImpl();
        }
    }
}
