/*
 * Dagger factory that builds one of two unrelated objects from the same three providers, chosen by
 * the integer given at construction. Kind 0 reads a refreshing conversation mediator, a pager
 * holder and a conversation repository, and returns a ProfessionalConversationsViewModel. Every
 * other kind reads a reminder repository, a WorkManager and a preferences store, and returns a
 * PatientEntity. The providers are untyped, so what each must supply depends on the kind, and a
 * mismatch shows up only as a ClassCastException inside get.
 */
package app.conversation.professional;

import app.conversation2.ConversationRepository;

import co.torravel.nutrium.conversation.view.viewmodel.ProfessionalConversationsViewModel;

import dagger.internal.Factory;

import javax.inject.Provider;

import app.conversation3.RefreshingConversationMediator;
import app.conversation3.RefreshingConversationPagerHolder;

import preferences.PreferencesStore;

import caldedex.PatientEntity;

import app.work2.ReminderRepository;

import androidx.work.WorkManager;

public final class ConversationViewModelFactory implements Factory {

    /**
     * Supplies the mediator for kind 0 and the ReminderRepository for any other kind; the second
     * and third providers switch roles the same way.
     */
    public final Provider firstProvider;
    public final Provider secondProvider;
    public final Provider thirdProvider;
    // Selects which object get creates.
    public final int kind;

    public ConversationViewModelFactory(Provider patientConversationsMediator, Provider patientConversationsPagerHolder, Provider conversationRepository, int factoryType) {
        this.kind = factoryType;
        this.firstProvider = patientConversationsMediator;
        this.secondProvider = patientConversationsPagerHolder;
        this.thirdProvider = conversationRepository;
    }

    @Override
    public Object get() {
        // Each call asks all three providers again and constructs a new object; nothing is cached
        // in this factory.
        switch (this.kind) {
            case 0 -> {
                RefreshingConversationMediator mediator = (RefreshingConversationMediator) this.firstProvider.get();
                RefreshingConversationPagerHolder pagerHolder = (RefreshingConversationPagerHolder) this.secondProvider.get();
                ConversationRepository repository = (ConversationRepository) this.thirdProvider.get();
                return new ProfessionalConversationsViewModel(mediator, pagerHolder, repository);
            }
            // Any kind other than 0, including a negative one, takes this branch.
            default -> {
                ReminderRepository reminderRepository = (ReminderRepository) this.firstProvider.get();
                WorkManager workEnqueuer = (WorkManager) this.secondProvider.get();
                PreferencesStore preferencesStore = (PreferencesStore) this.thirdProvider.get();
                return new PatientEntity(reminderRepository, workEnqueuer, preferencesStore);
            }
        }
    }
}
