package app.injection;

import app.fitness2.FitnessDataFragment;
import dagger.android.AndroidInjector;

/**
 * Fills the fields of FitnessDataFragment: its child injector and the shared view-model factory.
 */
public final class BaseActivityMembersInjector implements AndroidInjector {
    public final AppComponent component;

    public BaseActivityMembersInjector(AppComponent component) {
        this.component = component;
    }

    @Override // dagger.android.AndroidInjector
    public final void inject(Object obj) {
        FitnessDataFragment fitnessDataFragment = (FitnessDataFragment) obj;
        fitnessDataFragment.androidInjector = this.component.createActivityInjector();
        fitnessDataFragment.viewModelFactory = this.component.viewModelFactoryProvider.get();
        // The fragment's own viewModelFactory field hides the base one that BaseFragment reads, so the base
        // field (InjectableFragment, under its second name) is set as well.
        fitnessDataFragment.viewModelProviderFactory = this.component.viewModelFactoryProvider.get();
    }
}
