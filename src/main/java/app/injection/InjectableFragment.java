package app.injection;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import app.navigation.bridge.NavigationBridge;
import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.HasAndroidInjector;
import dagger.android.support.AndroidSupportInjection;

/**
 * Fragment base that the injection chains fill. The chains were generated for several fragments
 * and name the same three things differently: the child injector (androidInjector,
 * dispatchingAndroidInjector, injector), the view-model factory (viewModelFactory,
 * viewModelProviderFactory) and the navigation bridge (navigationService, router, helper,
 * fragmentService). Each chain sets one name of each; the getters below read whichever was set.
 * Injection runs in onAttach, before onCreate, as in dagger's DaggerFragment.
 */
public abstract class InjectableFragment extends Fragment implements HasAndroidInjector {
    public DispatchingAndroidInjector<Object> androidInjector;

    public DispatchingAndroidInjector<Object> dispatchingAndroidInjector;

    public DispatchingAndroidInjector<Object> injector;

    public ViewModelProvider.Factory viewModelFactory;

    public ViewModelProvider.Factory viewModelProviderFactory;

    public NavigationBridge navigationService;

    public NavigationBridge router;

    public NavigationBridge helper;

    public NavigationBridge fragmentService;

    @Override
    public void onAttach(Context context) {
        AndroidSupportInjection.inject(this);
        super.onAttach(context);
    }

    @Override
    public AndroidInjector<Object> androidInjector() {
        if (androidInjector != null) {
            return androidInjector;
        }
        return dispatchingAndroidInjector != null ? dispatchingAndroidInjector : injector;
    }

    /**
     * The injected view-model factory; throws when the fragment has not been injected.
     */
    public ViewModelProvider.Factory injectedViewModelFactory() {
        ViewModelProvider.Factory factory = viewModelFactory != null ? viewModelFactory : viewModelProviderFactory;
        if (factory == null) {
            // A subclass may declare its own field of the same name, which its chain fills instead.
            factory = (ViewModelProvider.Factory) findInSubclass(ViewModelProvider.Factory.class, "viewModelFactory", "viewModelProviderFactory");
        }
        if (factory == null) {
            throw new IllegalStateException(getClass().getName() + " has no view-model factory: it was not injected");
        }
        return factory;
    }

    /**
     * The injected navigation bridge; throws when the fragment has not been injected.
     */
    public NavigationBridge injectedNavigation() {
        NavigationBridge bridge = navigationService != null ? navigationService
            : router != null ? router
            : helper != null ? helper
            : fragmentService;
        if (bridge == null) {
            bridge = (NavigationBridge) findInSubclass(NavigationBridge.class, "navigationService", "router", "helper", "fragmentService");
        }
        if (bridge == null) {
            throw new IllegalStateException(getClass().getName() + " has no navigation bridge: it was not injected");
        }
        return bridge;
    }

    /**
     * The first non-null value of the named fields that a subclass declares with the given type.
     */
    private Object findInSubclass(Class<?> type, String... names) {
        for (Class<?> c = getClass(); c != null && c != InjectableFragment.class; c = c.getSuperclass()) {
            for (String name : names) {
                try {
                    java.lang.reflect.Field field = c.getDeclaredField(name);
                    if (!type.isAssignableFrom(field.getType())) {
                        continue;
                    }
                    field.setAccessible(true);
                    Object value = field.get(this);
                    if (value != null) {
                        return value;
                    }
                } catch (NoSuchFieldException | IllegalAccessException ignored) {
                    // not declared at this level
                }
            }
        }
        return null;
    }
}
