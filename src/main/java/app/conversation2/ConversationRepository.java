package app.conversation2;

import co.torravel.nutrium.patient.Patient;
import app.conversation.Conversation;
import app.conversation.PatientConversationPair;
import app.conversation.ProfessionalConversationItem;
import app.messages.MessageEntity;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.core.Single;

import java.time.LocalDateTime;

import java.util.List;

/**
 * Repository for conversations, backed by the local database and the conversation service.
 */
public interface ConversationRepository {

    /**
     * Saves a conversation and, if given, a message in one transaction
     *
     * @param conversation the conversation to save
     * @param messageEntity the message to save (can be null)
     * @return a Completable that completes when the save operation is done
     */
    Completable saveConversation(final Conversation conversation, final MessageEntity messageEntity);

    /**
     * Archive a conversation by its ID
     * 
     * @param conversationId the ID of the conversation to archive
     * @return an Observable emitting the archived conversation
     */
    Single<Conversation> archiveConversation(String conversationId);

    /**
     * Gets the conversations for the given patient id
     *
     * @param patientId the patient id, if any
     * @return an Observable emitting the list of conversations
     */
    Single<List<Conversation>> getConversations(final Long patientId);

    /**
     * Gets filtered conversations
     * 
     * @param archived whether to include archived conversations
     * @param limit maximum number of results
     * @param since date to filter conversations since
     * @param until date to filter conversations until
     * @return an Observable emitting the list of filtered conversations
     */
    Single<List<ProfessionalConversationItem>> getFilteredConversations(boolean archived, Integer limit, LocalDateTime since, LocalDateTime until);

    /**
     * Loads professional conversations from the conversation service
     *
     * @param isUnreadConversation unread filter passed to the service
     * @param limit max result limit
     * @param isReadyForPhysician flag passed on when the result is processed
     * @param untilDate the date until which to fetch conversations
     * @return an Observable emitting the list of conversations
     */
    Single<List<Conversation>> getProfessionalConversations(boolean isUnreadConversation, int limit, boolean isReadyForPhysician, LocalDateTime untilDate);

    /**
     * Loads the patient's conversations from the conversation service
     *
     * @return an Observable emitting the list of conversations
     */
    Single<List<Conversation>> loadPatientConversations();

    /** Syncs the patient's conversations from the server (the workers' name for loadPatientConversations). */
    default Single<List<Conversation>> sync() {
        return loadPatientConversations();
    }

    /**
     * Saves conversations along with their messages and patients
     *
     * @param conversations collection of conversations to save
     * @param messages collection of messages to save alongside the conversations
     * @param patients collection of patients for the conversations
     * @return a Completable that completes when the save operation is done
     */
    Completable saveConversations(List<Conversation> conversations, List<MessageEntity> messages, List<Patient> patients);

    /**
     * Gets conversation summaries
     *
     * @param limit maximum number of results
     * @param since date to filter conversations since
     * @param until date to filter conversations until
     * @return an Observable emitting the list of conversation summaries
     */
    Single<List<PatientConversationPair>> getConversationSummaries(Integer limit, LocalDateTime since, LocalDateTime until);

    /**
     * Looks up a conversation by its id
     *
     * @param conversationId the conversation ID to look up
     * @return a Maybe emitting the Conversation if found
     */
    Maybe<Conversation> observeConversation(String conversationId);

    /**
     * Unarchive a conversation by its ID
     * 
     * @param conversationId the ID of the conversation to unarchive
     * @return an Observable emitting the unarchived conversation
     */
    Single<Conversation> unarchiveConversation(String conversationId);

    /**
     * Marks a conversation read on the server
     *
     * @param conversationId the ID of the conversation to mark as read
     * @return a Single emitting the conversation as the server answers it
     */
    Single<Conversation> markAsRead(String conversationId);
}
