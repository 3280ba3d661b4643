/*
 * Dagger factory that builds one of three objects, chosen by providerId. Ids 0 and 1 read a DAO
 * session or products service from the first provider, read the second dependency from
 * secondProvider, and build a new repository on each get call. The two-argument constructor fixes
 * the id at 2. Id 2 takes a module in secondProvider and asks the Retrofit wrapper from the first
 * provider to create the meal service.
 */
package app.conversation2;

import cart.ProductRepository;
import co.torravel.nutrium.conversation.network.ConversationService;
import co.torravel.nutrium.meal.network.MealService;
import co.torravel.nutrium.product.network.ProductsService;
import app.dao2.DaoSession;
import dagger.internal.Factory;
import javax.inject.Provider;
import app.service.PatientStore;

import java.util.Objects;

import network.ServiceRetrofit;

import z.ServiceModule;

// Builds the instance selected by providerId
public final class ServiceFactory implements Factory {
    public final int providerId;
    public final Provider firstProvider;
    /**
     * Typed Object because it holds a Provider for ids 0 and 1 but a ServiceModule for id 2.
     */
    public final Object secondProvider;

    public ServiceFactory(Provider provider1, Provider provider2, int providerId) {
        this.providerId = providerId;
        this.firstProvider = provider1;
        this.secondProvider = provider2;
    }

    @Override
    public final Object get() {
        // Any id other than 0 or 1 falls to default, so the three-argument constructor with
        // another id also takes the meal-service path.
        switch (this.providerId) {
            case 0:
                DaoSession daoSession = (DaoSession) this.firstProvider.get();
                // In cases 0 and 1, secondProvider must be an Provider or the cast throws
                // ClassCastException.
                ConversationService conversationService = (ConversationService) ((Provider) this.secondProvider).get();
                return new ConversationRepositoryImpl(daoSession, conversationService);
            case 1:
                ProductsService service = (ProductsService) this.firstProvider.get();
                PatientStore patientStore = (PatientStore) ((Provider) this.secondProvider).get();
                return new ProductRepository(service, patientStore);
            default:
                ServiceModule module = (ServiceModule) this.secondProvider;
                ServiceRetrofit retrofit = (ServiceRetrofit) this.firstProvider.get();
                Objects.requireNonNull(module);
                MealService service2 = retrofit.create(MealService.class);
                // Mirrors Dagger's rule that a non-nullable provision may not return null; a null
                // service fails here instead of being injected.
                Objects.requireNonNull(service2, "Cannot return null from a non-@Nullable @Provides method");
                return service2;
        }
    }

    public ServiceFactory(ServiceModule serviceModule, Provider provider) {
        this.providerId = 2;
        this.secondProvider = serviceModule;
        this.firstProvider = provider;
    }
}
