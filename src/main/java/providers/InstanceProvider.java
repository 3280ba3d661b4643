package providers;

import javax.inject.Provider;

/**
 * A typed provider of one dependency, handed to the view model factories (PatientDashboardViewModelFactory,
 * RecommendationsViewModelFactory) that ask it again on every get().
 */
public interface InstanceProvider<T> extends Provider<T> {
    @Override
    T get();
}
