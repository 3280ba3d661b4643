/*
 * Dagger factory that builds one of three unrelated objects, chosen by an int id. Each constructor
 * gets the value of the single wrapped provider, which is asked again on every get() call, so each
 * call returns a fresh instance.
 */
package app.base;

import app.conversation2.ConversationRepository;
import app.conversation3.ConversationPagerHolder;
import dagger.internal.Factory;
import javax.inject.Provider;
import app.work2.WorkManagerScheduler;
import co.torravel.nutrium.fooddiaries.viewmodel.FoodDiariesViewModel;

import java.util.Map;

public final class PrivaVexProvider implements Factory {
    public final Provider provider;

    public final int id;

    // Builds the instance selected by id from the wrapped provider's value.
    @Override
    public Object get() {
        // Any id other than 0 or 1, negative ones included, takes the default branch. A provider
        // value of the wrong type throws ClassCastException.
        switch (this.id) {
            case 0:
                return new MapWorkerFactory((Map) this.provider.get());
            case 1:
                return new ConversationPagerHolder((ConversationRepository) this.provider.get());
            default:
                return new FoodDiariesViewModel((WorkManagerScheduler) this.provider.get());
        }
    }

    public PrivaVexProvider(Provider provider, int i) {
        this.id = i;
        this.provider = provider;
    }
}
