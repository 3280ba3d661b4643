/*
 * Dagger factory that assembles a PatientConversationsViewModel from four typed providers: a
 * conversation remote mediator, a conversation pager holder, a patient store and an analytics
 * logger. Each get call pulls one value from every provider in that order and passes them to the
 * view model constructor in the same order.
 */
package app.conversation.professional;

import app.analytics.AnalyticsLogger;

import co.torravel.nutrium.conversation.view.viewmodel.PatientConversationsViewModel;

import dagger.internal.Factory;

import javax.inject.Provider;

import app.conversation3.ConversationPagerHolder;
import app.conversation3.ConversationRemoteMediator;

import app.service.PatientStore;

public final class PatientConversationsViewModelProvider implements Factory {

    /**
     * Supplies the ConversationRemoteMediator, which becomes the view model's first constructor
     * argument; the other three fields follow the constructor's order.
     */
    public final Provider<ConversationRemoteMediator> patientRepositoryProvider;
    public final Provider<ConversationPagerHolder> profileProvider;
    public final Provider<PatientStore> storageProvider;
    public final Provider<AnalyticsLogger> settingsProvider;

    public PatientConversationsViewModelProvider(
        Provider<ConversationRemoteMediator> patientRepositoryProvider,
        Provider<ConversationPagerHolder> profileProvider,
        Provider<PatientStore> storageProvider,
        Provider<AnalyticsLogger> settingsProvider
    ) {
        this.patientRepositoryProvider = patientRepositoryProvider;
        this.profileProvider = profileProvider;
        this.storageProvider = storageProvider;
        this.settingsProvider = settingsProvider;
    }

    @Override
    public Object get() {
        // The providers are queried on every call, so each view model gets whatever instances the
        // providers hand out at that moment.
        ConversationRemoteMediator mediator = this.patientRepositoryProvider.get();
        ConversationPagerHolder pagerHolder = this.profileProvider.get();
        PatientStore patientStore = this.storageProvider.get();
        AnalyticsLogger analyticsLogger = this.settingsProvider.get();
        return new PatientConversationsViewModel(mediator, pagerHolder, patientStore, analyticsLogger);
    }
}
