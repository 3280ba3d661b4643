/*
 * Dagger factory whose int id picks which of three objects get() constructs, each from the value
 * of the one wrapped provider. The provider is queried on every call, so each call yields a new
 * instance.
 */
package app.base;

import app.conversation2.ConversationRepository;
import app.conversation3.RefreshingConversationMediator;
import dagger.internal.Factory;
import javax.inject.Provider;
import physicalactivity.PhysicalActivityRepository;
import physicalactivity2.PhysicalActivityRemoteMediator;

import java.util.Map;

public final class ReportProvider implements Factory {
    public final Provider provider;

    public final int id;

    // Builds the instance selected by id from the wrapped provider's value.
    @Override
    public Object get() {
        // Every id other than 0 and 1 builds the remote mediator. A mismatched provider value
        // fails with ClassCastException.
        switch (this.id) {
            case 0:
                return new ViewModelProviderFactory((Map) this.provider.get());
            case 1:
                return new RefreshingConversationMediator((ConversationRepository) this.provider.get());
            default:
                return new PhysicalActivityRemoteMediator((PhysicalActivityRepository) this.provider.get());
        }
    }

    public ReportProvider(Provider provider, int i) {
        this.id = i;
        this.provider = provider;
    }
}
