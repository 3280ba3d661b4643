/*
 * Builds one of four objects on each get call, chosen by kind, and reads its providers anew every
 * time, so no instance is cached. Kinds 0 to 2 combine the two providers into a DeviceClient, a
 * PrivaVexMealsDependencies or a MeasurementGoalRepository. Any other kind builds a TagService
 * from a ServiceModule and a ServiceGenerator.
 */
package device.provider;

import app.diary.PrivaVexMealsDependencies;

import app.privavex.data.PrivaVexMealRepository;

import app.goal.query.GoalRepository;

import auth.AccountSessionManager;

import co.torravel.nutrium.device.network.DeviceService;
import co.torravel.nutrium.tag.network.TagService;
import co.torravel.nutrium.util.restclient.ServiceGenerator;

import z.ServiceModule;

import privavex.data.PrivaVexRepository;

import measurement2.MeasurementRepository;
import measurement.goal.MeasurementGoalRepository;

import java.util.Objects;

public final class ProviderFactory implements dagger.internal.Factory {
  public final int kind;
  public final javax.inject.Provider provider;
  public final Object dependency;

  /**
   * With this constructor, dependency must be a Provider because kinds 0 to 2 call get on it. It
   * is stored as Object so that it can also hold a ServiceModule.
   */
  public ProviderFactory(javax.inject.Provider provider, javax.inject.Provider dependency, int kind) {
    this.kind = kind;
    this.provider = provider;
    this.dependency = dependency;
  }

  @Override
  public final Object get() {
    switch (kind) {
      case 0: {
        AccountSessionManager accountSessionManager = (AccountSessionManager) this.provider.get();
        DeviceService deviceService = (DeviceService) ((javax.inject.Provider) this.dependency).get();
        return new DeviceClient(accountSessionManager, deviceService);
      }
      case 1: {
        PrivaVexRepository privaVexRepository = (PrivaVexRepository) this.provider.get();
        PrivaVexMealRepository privaVexMealRepository = (PrivaVexMealRepository) ((javax.inject.Provider) this.dependency).get();
        return new PrivaVexMealsDependencies(privaVexRepository, privaVexMealRepository);
      }
      case 2: {
        MeasurementRepository measurementRepository = (MeasurementRepository) this.provider.get();
        GoalRepository goalRepository = (GoalRepository) ((javax.inject.Provider) this.dependency).get();
        return new MeasurementGoalRepository(measurementRepository, goalRepository);
      }
      // Reached by kind 3 and by any unlisted kind. Here dependency must be a ServiceModule, so
      // only the two-argument constructor suits this branch.
      default: {
        ServiceModule serviceModule = (ServiceModule) this.dependency;
        ServiceGenerator serviceGenerator = (ServiceGenerator) this.provider.get();
        // A null module fails here even though nothing later uses it.
        Objects.requireNonNull(serviceModule);
        TagService tagService = serviceGenerator.create(TagService.class);
        // A null service from the generator fails here with this message instead of being
        // returned.
        Objects.requireNonNull(tagService, "Cannot return null from a non-@Nullable @Provides method");
        return tagService;
      }
    }
  }

  public ProviderFactory(ServiceModule serviceModule, javax.inject.Provider provider) {
    this.kind = 3;
    this.dependency = serviceModule;
    this.provider = provider;
  }
}
