/*
 * Injects a FoodDiariesActivity whose pager adapter is built from the activity itself. The
 * constructor wraps the activity in an InstanceFactory and feeds it, with the module, into a
 * MeasurementServiceFactory held in DoubleCheck. inject then fills the base and subclass fields
 * from the component and reads the adapter from that memoized provider. The factory builds one
 * injector per activity, so the adapter is shared only within that injector.
 */
package app.injection;

import app.di2.MeasurementServiceFactory;
import app.diary.PrivaVexDayFlowProvider;
import app.fooddiaries.di.FoodDiariesModule;
import app.galrotra.PrivaVexPagerAdapter;
import co.torravel.nutrium.fooddiaries.view.FoodDiariesActivity;
import co.torravel.nutrium.util.restclient.ErrorHandler;
import base.BaseActivity;
import dagger.android.AndroidInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.InstanceFactory;
import javax.inject.Provider;
import modules.ApplicationProvider;

public final class FoodDiariesActivityMembersInjector implements AndroidInjector {
    public final AppComponent component;
    /**
     * Holds the activity passed to the constructor; it is the input from which the pager adapter
     * is built.
     */
    public InstanceFactory activityInstanceFactory;
    public Provider<PrivaVexPagerAdapter> presenterProvider;

    public FoodDiariesActivityMembersInjector(AppComponent component, FoodDiariesModule foodDiariesModule, FoodDiariesActivity foodDiariesActivity) {
        this.component = component;
        dagger.internal.Factory activityFactory = InstanceFactory.create(foodDiariesActivity);
        // activityFactory is typed as dagger's Factory, so it is cast back to InstanceFactory to
        // fit this field.
        this.activityInstanceFactory = (InstanceFactory) activityFactory;
        // DoubleCheck memoizes the result, so repeated gets on this injector return one
        // PrivaVexPagerAdapter.
        this.presenterProvider = DoubleCheck.provider(new MeasurementServiceFactory(foodDiariesModule, activityFactory, 1));
    }

    @Override // dagger.android.AndroidInjector
    public final void inject(Object obj) {
        FoodDiariesActivity foodDiariesActivity = (FoodDiariesActivity) obj;
        foodDiariesActivity.androidInjector = this.component.createActivityInjector();
        ((BaseActivity) foodDiariesActivity).viewModelFactory = this.component.viewModelFactoryProvider.get();
        foodDiariesActivity.errorHandler = new ErrorHandler(ApplicationProvider.provideContext(this.component.applicationModule));
        foodDiariesActivity.reminderChecker = this.component.repositoryProvider.get();
        // The first get builds the adapter; a second inject through this same injector would
        // receive that same adapter.
        foodDiariesActivity.pagerAdapter = this.presenterProvider.get();
        ApplicationProvider.provideContext(this.component.applicationModule);
        // This writes the activity's own viewModelFactory, a different field from the BaseActivity
        // one set through the cast above; each comes from its own get call.
        foodDiariesActivity.viewModelFactory = this.component.viewModelFactoryProvider.get();
        foodDiariesActivity.analytics = this.component.analyticsServiceProvider.get();
        // A new PrivaVexDayFlowProvider is built per injection from four providers. Keep the
        // argument order in step with its constructor.
        foodDiariesActivity.privaVexService = new PrivaVexDayFlowProvider(this.component.privaVexManagerProvider.get(), this.component.mealPlanManagerProvider.get(), this.component.repositoryProvider.get(), this.component.mealPlanVersionManagerProvider.get());
    }
}
