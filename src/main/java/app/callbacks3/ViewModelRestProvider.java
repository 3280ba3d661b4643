/*
 * A dependency provider with two recipes, chosen by the constructor that built it. The constructor
 * with five sources sets kind 0, and get() then pulls an appointment provider, reminder
 * repository, session manager, professional repository and analytics logger to build a
 * ProfessionalDashboardViewModel. The NetworkModule constructor sets kind 1, and get() builds a
 * Retrofit RestAdapter from an HTTP client, error handler, executor and optional request
 * interceptor. Each get() reads the sources again and builds a new instance, because nothing is
 * cached in this class.
 */
package app.callbacks3;

import co.torravel.nutrium.dashboard.view.viewmodel.ProfessionalDashboardViewModel;
import app.appointments.provider.AppointmentProvider;
import auth.AccountSessionManager;
import app.analytics.AnalyticsLogger;
import app.work2.ReminderRepository;
import compat.ColorResolver;
import config.ApiConfig;
import di.Provider;
import inject.InstanceSource;
import ap.NetworkModule;
import professionaldata.ProfessionalRepository;

import com.google.gson.Gson;

import java.util.Objects;
import java.util.concurrent.Executor;

import retrofit.ErrorHandler;
import retrofit.RequestInterceptor;
import retrofit.RestAdapter;
import retrofit.client.OkClient;
import retrofit.converter.GsonConverter;

public final class ViewModelRestProvider implements Provider {

    /**
     * Supplies the appointment provider for kind 0 and the OkClient for kind 1.
     */
    public final InstanceSource firstSource;

    /**
     * Supplies the reminder repository for kind 0 and the ErrorHandler for kind 1.
     */
    public final InstanceSource secondSource;

    /**
     * Supplies the session manager for kind 0 and the HTTP Executor for kind 1.
     */
    public final InstanceSource thirdSource;

    /**
     * Supplies the professional repository for kind 0 and the optional RequestInterceptor for kind
     * 1.
     */
    public final InstanceSource fourthSource;

    /** The network module for the RestAdapter, otherwise the source of the analytics logger. */
    public final Object extra;

    /** Selects which of the bodies in {@link #get()} is executed. */
    public final int kind;

    @Override // di.Provider
    public final Object get() {
        int kind = this.kind;
        InstanceSource source4 = this.fourthSource;
        InstanceSource source3 = this.thirdSource;
        InstanceSource source2 = this.secondSource;
        InstanceSource source1 = this.firstSource;
        Object obj = this.extra;
        switch (kind) {
            case 0:
                AppointmentProvider appointmentProvider = (AppointmentProvider) source1.get();
                ReminderRepository reminderRepository = (ReminderRepository) source2.get();
                AccountSessionManager accountSessionManager = (AccountSessionManager) source3.get();
                ProfessionalRepository professionalRepository = (ProfessionalRepository) source4.get();
                // The sources are read in the order of the view model's constructor parameters;
                // here extra must be an InstanceSource, as the kind 0 constructor stores it.
                return new ProfessionalDashboardViewModel(appointmentProvider, reminderRepository, accountSessionManager, professionalRepository, (AnalyticsLogger) ((InstanceSource) obj).get());
            default:
                NetworkModule networkModule = (NetworkModule) obj;
                OkClient okClient = (OkClient) source1.get();
                ErrorHandler errorHandler = (ErrorHandler) source2.get();
                Executor executor = (Executor) source3.get();
                RequestInterceptor requestInterceptor = (RequestInterceptor) source4.get();
                // The module is only needed here for its context, which selects the callback
                // executor below.
                Objects.requireNonNull(networkModule);
                RestAdapter.Builder builder = new RestAdapter.Builder();
                com.google.gson.e_2 gsonBuilder = new com.google.gson.e_2();
                gsonBuilder.g = "yyyy-MM-dd'T'HH:mm:ssz";
                Gson gson = gsonBuilder.a();
                builder.setErrorHandler(errorHandler);
                builder.setEndpoint(ApiConfig.BASE_URL);
                // HTTP calls run on the injected executor, and callbacks go to the executor that
                // ColorResolver.getMainExecutor returns for the module's context.
                builder.setExecutors(executor, ColorResolver.getMainExecutor(networkModule.context));
                builder.setConverter(new GsonConverter(gson));
                builder.setClient(okClient);
                // The interceptor is optional: when its source yields null, the builder keeps its
                // own default.
                if (requestInterceptor != null) {
                    builder.setRequestInterceptor(requestInterceptor);
                }
                RestAdapter build = builder.build();
                // A null build fails here with this message, so callers never receive null from
                // this provider.
                Objects.requireNonNull(build, "Cannot return null from a non-@Nullable @Provides method");
                return build;
        }
    }

    public ViewModelRestProvider(NetworkModule networkModule, InstanceSource source1, InstanceSource source2, InstanceSource source3, InstanceSource source4) {
        // Kind 1 selects the RestAdapter branch, and the module is stored in extra.
        this.kind = 1;
        this.extra = networkModule;
        this.firstSource = source1;
        this.secondSource = source2;
        this.thirdSource = source3;
        this.fourthSource = source4;
    }

    public ViewModelRestProvider(InstanceSource source1, InstanceSource source2, InstanceSource source3, InstanceSource source4, InstanceSource analyticsSource) {
        // Kind 0 selects the view model branch, and the analytics source is stored in extra.
        this.kind = 0;
        this.firstSource = source1;
        this.secondSource = source2;
        this.thirdSource = source3;
        this.fourthSource = source4;
        this.extra = analyticsSource;
    }
}
