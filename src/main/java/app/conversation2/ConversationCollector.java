/*
 * Unpacks each conversation response into four parallel lists: a Conversation, its last
 * MessageEntity, the Patient, and a UserProfile built from that patient's id, name and avatar URL.
 * The caller owns the lists and reads them after feeding responses through accept. Each call
 * appends exactly one item to every list, so index i in all four lists comes from the same
 * response.
 */
package app.conversation2;

import app.conversation.Conversation;

import app.messages.MessageEntity;

import app.user.UserProfile;

import co.torravel.nutrium.conversation.network.ConversationResponse;
import co.torravel.nutrium.patient.Patient;

import java.util.function.Consumer;

import java.util.List;

public final class ConversationCollector implements Consumer {
    /**
     * The lists are kept by reference, so the caller sees every append, and each list must accept
     * adds.
     */
    public final List conversations;
    public final List lastMessages;
    public final List patients;
    public final List patientSummaries;

    public ConversationCollector(final List conversations, final List lastMessages, final List patients, final List patientSummaries) {
        this.conversations = conversations;
        this.lastMessages = lastMessages;
        this.patients = patients;
        this.patientSummaries = patientSummaries;
    }

    @Override
    public final void accept(final Object o) {
        final List conversations = this.conversations;
        final List lastMessages = this.lastMessages;
        final List patients = this.patients;
        final List patientSummaries = this.patientSummaries;
        final ConversationResponse conversationResponse = (ConversationResponse)o;
        final Conversation conversation = new Conversation(conversationResponse);
        final MessageEntity messageEntity = new MessageEntity(conversationResponse.getLastMessage());
        final Patient patient = new Patient(conversationResponse.getPatient());
        final UserProfile userProfile = new UserProfile(patient.id, patient.name, patient.avatarUrl);
        // The read flag and patient id are copied from the message and patient just built. The
        // message is tied to its conversation by setting its remoteId to the conversation id.
        conversation.read = messageEntity.read;
        conversation.patientId = patient.id;
        messageEntity.remoteId = conversation.conversationId;
        conversations.add(conversation);
        lastMessages.add(messageEntity);
        patients.add(patient);
        patientSummaries.add(userProfile);
    }
}
