// Stand-in for the app's REST API (see stubserver.StubServer): conversation, message and attachment routes.
package stubserver.routes;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.time.OffsetDateTime;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.List;

import stubserver.ApiError;
import stubserver.Call;
import stubserver.CoreRoutes;
import stubserver.DataStore;
import stubserver.Render;
import stubserver.Reply;
import stubserver.RouteTable;
import stubserver.RoutePlugin;

/**
 * The routes of the app's conversation services (conversation/network/ConversationService.kt,
 * conversation/service/ConversationService.java, attachment/network/AttachmentService.java).
 * <p>
 * Tables: "conversations" (patient_id, professional_id, subject, conversation_category_id,
 * conversation_type_id, groupable_*, archived, read_by_patient, read_by_professional),
 * "messages" (conversation_id, sender_type "Patient"/"Professional", body, message_type_id, read,
 * delivered, attachment_id) and "attachments" (filename, content_type, data in base64).
 * A patient account sees the conversations of its patients; a professional account those of its
 * professional. Listing a thread "and mark as read" marks the other side's messages read.
 */
public final class ConversationRoutes implements RoutePlugin {
    static final int MANUAL_MESSAGE = 8;
    static final String PATIENT = "Patient";
    static final String PROFESSIONAL = "Professional";

    @Override
    public void install(RouteTable routes, DataStore store) {
        // the patient's side (JSON:API style answers)
        routes.get("/v2/conversations", this::patientConversations);
        routes.post("/v2/conversations", this::createPatientConversation);
        routes.get("/v2/conversations/{conversation}/messages/index_and_mark_as_read", this::patientMessages);
        routes.post("/v2/conversations/{conversation}/messages", this::createPatientMessage);
        routes.patch("/v2/conversations/{conversation}/mark_as_read", this::markAsRead);
        routes.put("/v2/conversations/{conversation}/mark_as_read", this::markAsRead);
        routes.post("/v2/conversations/{conversation}/messages/{message}/confirm_delivery", this::confirmDelivery);
        // the professional's side (flat answers)
        routes.get("/v2/conversations/general_index", this::professionalConversations);
        routes.post("/v2/conversations/general_create", this::createProfessionalConversation);
        routes.get("/v2/conversations/{conversation}/messages/general_index_and_mark_as_read", this::professionalMessages);
        routes.post("/v2/conversations/{conversation}/messages/general_create", this::createProfessionalMessage);
        routes.put("/v2/conversations/{conversation}/archive", c -> Reply.ok(single(c, setArchived(c, true))));
        routes.put("/v2/conversations/{conversation}/unarchive", c -> Reply.ok(single(c, setArchived(c, false))));
        routes.patch("/v2/conversations/{conversation}/archive", c -> Reply.ok(flatConversation(c, setArchived(c, true))));
        routes.patch("/v2/conversations/{conversation}/unarchive", c -> Reply.ok(flatConversation(c, setArchived(c, false))));
        // attachment files, fetched by image loaders without session headers
        routes.publicRoute("GET", "/v2/attachments/{attachmentId}", this::attachment);
        routes.publicRoute("GET", "/v2/attachments/{attachmentId}/show_thumbnail", this::attachment);
    }

    // ---- access --------------------------------------------------------------------------------

    static boolean isProfessional(Call c) {
        JsonElement professional = c.account().get("professional_id");
        return professional != null && !professional.isJsonNull();
    }

    static boolean mayUse(Call c, JsonObject conversation) {
        JsonObject account = c.account();
        if (isProfessional(c)) {
            return DataStore.same(conversation.get("professional_id"), account.get("professional_id").getAsLong());
        }
        return DataStore.contains(account, "patient_ids", conversation.get("patient_id").getAsLong());
    }

    /** The {conversation} of the path, if the signed-in account takes part in it. */
    static JsonObject conversationOf(Call c) {
        JsonObject conversation = c.store.require("conversations", c.pathLong("conversation"));
        if (!mayUse(c, conversation)) {
            throw ApiError.forbidden();
        }
        return conversation;
    }

    static List<JsonObject> visibleConversations(Call c) {
        List<JsonObject> list = new ArrayList<>(c.store.where("conversations", conversation -> mayUse(c, conversation)));
        // newest activity first
        list.sort(Comparator.comparing((JsonObject conversation) -> lastActivity(c, conversation)).reversed());
        return list;
    }

    static String lastActivity(Call c, JsonObject conversation) {
        JsonObject last = lastMessage(c, conversation);
        return (last != null ? last : conversation).get("created_at").getAsString();
    }

    static Instant instant(String date) {
        return OffsetDateTime.parse(date).toInstant();
    }

    static List<JsonObject> messagesOf(Call c, JsonObject conversation) {
        List<JsonObject> list = new ArrayList<>(c.store.whereEquals("messages", "conversation_id", conversation.get("id").getAsLong()));
        list.sort(Comparator.comparing((JsonObject message) -> message.get("created_at").getAsString())
                .thenComparing(message -> message.get("id").getAsLong()));
        return list;
    }

    static JsonObject lastMessage(Call c, JsonObject conversation) {
        List<JsonObject> messages = messagesOf(c, conversation);
        return messages.isEmpty() ? null : messages.get(messages.size() - 1);
    }

    // ---- writing -------------------------------------------------------------------------------

    /** The text fields of a JSON or multipart body, and its "attachment" part if any. */
    static final class Sent {
        final JsonObject fields = new JsonObject();
        Call.Part attachment;
    }

    static Sent read(Call c) {
        Sent sent = new Sent();
        String type = c.header("Content-Type");
        if (type != null && type.startsWith("multipart/")) {
            for (Call.Part part : c.parts()) {
                if (part.filename != null || "attachment".equals(part.name)) {
                    sent.attachment = part;
                } else {
                    sent.fields.addProperty(part.name, new String(part.content, StandardCharsets.UTF_8));
                }
            }
        } else if (c.bodyBytes().length > 0) {
            JsonObject json = c.json();
            JsonObject source = json.has("data") && json.get("data").isJsonObject() ? json.getAsJsonObject("data") : json;
            if (source.has("attributes") && source.get("attributes").isJsonObject()) {
                source = source.getAsJsonObject("attributes");
            }
            for (String key : source.keySet()) {
                sent.fields.add(key, source.get(key));
            }
        }
        return sent;
    }

    static String text(JsonObject fields, String name) {
        JsonElement value = fields.get(name);
        return value == null || value.isJsonNull() ? null : value.getAsString();
    }

    static JsonObject addMessage(Call c, JsonObject conversation, String senderType, Sent sent) {
        String body = text(sent.fields, "body");
        if ((body == null || body.trim().isEmpty()) && sent.attachment == null) {
            throw new ApiError(422, "A message needs a body or an attachment");
        }
        JsonObject fields = new JsonObject();
        fields.addProperty("conversation_id", conversation.get("id").getAsLong());
        fields.addProperty("sender_type", senderType);
        fields.addProperty("body", body);
        fields.addProperty("message_type_id", MANUAL_MESSAGE);
        fields.addProperty("read", false);
        fields.addProperty("delivered", false);
        if (sent.attachment != null) {
            JsonObject file = new JsonObject();
            file.addProperty("filename", sent.attachment.filename != null ? sent.attachment.filename : "attachment");
            file.addProperty("content_type", sent.attachment.contentType != null ? sent.attachment.contentType : "application/octet-stream");
            file.addProperty("data", Base64.getEncoder().encodeToString(sent.attachment.content));
            fields.addProperty("attachment_id", c.store.insert("attachments", file).get("id").getAsLong());
        } else {
            fields.add("attachment_id", JsonNull.INSTANCE);
        }
        JsonObject message = c.store.insert("messages", fields);
        // a new message is unread for the other side
        JsonObject unread = new JsonObject();
        unread.addProperty(PATIENT.equals(senderType) ? "read_by_professional" : "read_by_patient", false);
        unread.addProperty(PATIENT.equals(senderType) ? "read_by_patient" : "read_by_professional", true);
        c.store.update("conversations", conversation.get("id").getAsLong(), unread);
        return message;
    }

    static JsonObject newConversation(Call c, Sent sent, long patientId, long professionalId) {
        String subject = text(sent.fields, "subject");
        if (subject == null || subject.trim().isEmpty()) {
            throw new ApiError(422, "A conversation needs a subject");
        }
        String category = text(sent.fields, "conversation_category_id");
        JsonObject fields = new JsonObject();
        fields.addProperty("patient_id", patientId);
        fields.addProperty("professional_id", professionalId);
        fields.addProperty("subject", subject.trim());
        fields.addProperty("conversation_category_id", category == null || category.equals("null") ? 4 : Integer.parseInt(category));
        fields.addProperty("conversation_type_id", 0);
        fields.add("groupable_id", JsonNull.INSTANCE);
        fields.add("groupable_name", JsonNull.INSTANCE);
        fields.add("groupable_type", JsonNull.INSTANCE);
        fields.addProperty("archived", "true".equals(text(sent.fields, "archived")));
        fields.addProperty("read_by_patient", true);
        fields.addProperty("read_by_professional", true);
        return c.store.insert("conversations", fields);
    }

    static JsonObject setArchived(Call c, boolean archived) {
        JsonObject conversation = conversationOf(c);
        JsonObject fields = new JsonObject();
        fields.addProperty("archived", archived);
        return c.store.update("conversations", conversation.get("id").getAsLong(), fields);
    }

    /** Marks the other side's messages of the thread read, and the thread read for this side. */
    static void markRead(Call c, JsonObject conversation, boolean byProfessional) {
        String otherSide = byProfessional ? PATIENT : PROFESSIONAL;
        JsonObject read = new JsonObject();
        read.addProperty("read", true);
        for (JsonObject message : messagesOf(c, conversation)) {
            if (otherSide.equals(message.get("sender_type").getAsString())) {
                c.store.update("messages", message.get("id").getAsLong(), read);
            }
        }
        JsonObject fields = new JsonObject();
        fields.addProperty(byProfessional ? "read_by_professional" : "read_by_patient", true);
        c.store.update("conversations", conversation.get("id").getAsLong(), fields);
    }

    // ---- rendering -----------------------------------------------------------------------------

    static JsonObject attachmentOf(Call c, JsonObject message) {
        JsonElement id = message.get("attachment_id");
        if (id == null || id.isJsonNull()) {
            return null;
        }
        JsonObject file = c.store.find("attachments", id.getAsLong());
        if (file == null) {
            return null;
        }
        JsonObject attachment = new JsonObject();
        attachment.addProperty("url", "/v2/attachments/" + id.getAsLong());
        attachment.addProperty("thumb_300", "/v2/attachments/" + id.getAsLong() + "/show_thumbnail");
        attachment.add("filename", file.get("filename"));
        attachment.add("content_type", file.get("content_type"));
        return attachment;
    }

    /** A message as MessageAttributes reads it, inside a RestElement. */
    static JsonObject messageElement(Call c, JsonObject message) {
        JsonObject record = Render.flat(message, "attachment_id", "delivered", "conversation_id");
        record.addProperty("is_truncated", false);
        JsonObject attachment = attachmentOf(c, message);
        record.add("attachment", attachment == null ? JsonNull.INSTANCE : attachment);
        JsonObject relationships = new JsonObject();
        relationships.add("conversation", Render.relationship("conversations", message.get("conversation_id")));
        return Render.element("messages", record, relationships);
    }

    /** A conversation as ConversationAttributes reads it (the patient's side), inside a RestElement. */
    static JsonObject conversationElement(Call c, JsonObject conversation) {
        JsonObject record = Render.flat(conversation, "patient_id", "professional_id", "read_by_patient", "read_by_professional");
        record.add("read_by_patient?", conversation.get("read_by_patient"));
        JsonObject last = lastMessage(c, conversation);
        record.add("body", last == null ? JsonNull.INSTANCE : last.get("body"));
        record.add("last_message", last == null ? JsonNull.INSTANCE : messageElement(c, last));
        JsonObject relationships = new JsonObject();
        relationships.add("patient", Render.relationship("patients", conversation.get("patient_id")));
        return Render.element("conversations", record, relationships);
    }

    /** A message as MessageResponse reads it (the professional's side). */
    static JsonObject flatMessage(Call c, JsonObject message) {
        JsonObject record = Render.flat(message, "attachment_id", "delivered", "conversation_id", "message_type_id");
        JsonObject type = new JsonObject();
        type.add("id", message.get("message_type_id"));
        record.add("message_type", type);
        JsonObject attachment = attachmentOf(c, message);
        record.add("attachment", attachment == null ? JsonNull.INSTANCE : attachment);
        return record;
    }

    /** A conversation as ConversationResponse reads it (the professional's side). */
    static JsonObject flatConversation(Call c, JsonObject conversation) {
        JsonObject record = Render.flat(conversation, "patient_id", "professional_id", "read_by_patient", "read_by_professional");
        JsonObject last = lastMessage(c, conversation);
        if (last != null) {
            JsonObject flat = flatMessage(c, last);
            // for the professional, the thread is read once the professional has read it
            flat.add("read", conversation.get("read_by_professional"));
            record.add("last_message", flat);
        } else {
            record.add("last_message", JsonNull.INSTANCE);
        }
        JsonObject patient = c.store.find("patients", conversation.get("patient_id").getAsLong());
        if (patient != null) {
            JsonObject person = new JsonObject();
            person.add("id", patient.get("id"));
            person.add("name", patient.get("name"));
            person.add("email", patient.get("email"));
            person.add("birthdate", patient.get("birthdate"));
            person.add("gender", patient.get("gender"));
            person.add("phone_number", patient.get("phone_number"));
            person.add("workplace_id", patient.get("workplace_id"));
            person.add("country_of_residence_to_string", patient.get("country_of_residence"));
            person.addProperty("avatar_url_with_host", stubserver.CoreRoutes.avatarWithHost(c, patient));
            person.add("created_at", patient.get("created_at"));
            person.add("updated_at", patient.get("updated_at"));
            record.add("patient", person);
        } else {
            record.add("patient", JsonNull.INSTANCE);
        }
        return record;
    }

    static JsonObject single(Call c, JsonObject conversation) {
        JsonObject object = new JsonObject();
        object.add("conversation", flatConversation(c, conversation));
        return object;
    }

    // ---- handlers: patient ---------------------------------------------------------------------

    Reply patientConversations(Call c) {
        JsonArray data = new JsonArray();
        for (JsonObject conversation : visibleConversations(c)) {
            data.add(conversationElement(c, conversation));
        }
        return Reply.ok(Render.response(data));
    }

    Reply createPatientConversation(Call c) {
        if (isProfessional(c)) {
            throw ApiError.forbidden();
        }
        JsonArray patients = c.account().getAsJsonArray("patient_ids");
        JsonObject patient = c.store.require("patients", patients.get(0).getAsLong());
        if (patient.has("conversations_enabled") && !patient.get("conversations_enabled").getAsBoolean()) {
            throw new ApiError(422, "Conversations are disabled for this patient");
        }
        Sent sent = read(c);
        JsonObject conversation = newConversation(c, sent, patient.get("id").getAsLong(), patient.get("professional_id").getAsLong());
        addMessage(c, conversation, PATIENT, sent);
        conversation = c.store.find("conversations", conversation.get("id").getAsLong());
        return Reply.created(Render.response(conversationElement(c, conversation)));
    }

    Reply patientMessages(Call c) {
        JsonObject conversation = conversationOf(c);
        markRead(c, conversation, isProfessional(c));
        JsonArray data = new JsonArray();
        for (JsonObject message : messagesOf(c, conversation)) {
            data.add(messageElement(c, message));
        }
        return Reply.ok(Render.response(data));
    }

    Reply createPatientMessage(Call c) {
        JsonObject conversation = conversationOf(c);
        JsonObject message = addMessage(c, conversation, isProfessional(c) ? PROFESSIONAL : PATIENT, read(c));
        return Reply.created(Render.response(messageElement(c, message)));
    }

    Reply markAsRead(Call c) {
        JsonObject conversation = conversationOf(c);
        markRead(c, conversation, isProfessional(c));
        conversation = c.store.find("conversations", conversation.get("id").getAsLong());
        return Reply.ok(Render.response(conversationElement(c, conversation)));
    }

    Reply confirmDelivery(Call c) {
        JsonObject conversation = conversationOf(c);
        JsonObject message = c.store.require("messages", c.pathLong("message"));
        if (!DataStore.same(message.get("conversation_id"), conversation.get("id").getAsLong())) {
            throw new ApiError(404, "No such message in this conversation");
        }
        JsonObject fields = new JsonObject();
        fields.addProperty("delivered", true);
        return Reply.ok(Render.response(messageElement(c, c.store.update("messages", message.get("id").getAsLong(), fields))));
    }

    // ---- handlers: professional ----------------------------------------------------------------

    Reply professionalConversations(Call c) {
        String archivedParam = c.query("archived");
        String before = c.query("before");
        String since = c.query("since");
        int limit = c.queryInt("limit", CoreRoutes.DEFAULT_PAGE_SIZE);
        int page = c.queryInt("page", 1);
        List<JsonObject> selected = new ArrayList<>();
        for (JsonObject conversation : visibleConversations(c)) {
            if (archivedParam != null && conversation.get("archived").getAsBoolean() != Boolean.parseBoolean(archivedParam)) {
                continue;
            }
            // dates are compared as instants: the app sends its own offset and no milliseconds
            Instant activity = instant(lastActivity(c, conversation));
            if (before != null && !before.isEmpty() && !activity.isBefore(instant(before))) {
                continue;
            }
            if (since != null && !since.isEmpty() && !activity.isAfter(instant(since))) {
                continue;
            }
            selected.add(flatConversation(c, conversation));
        }
        return Reply.ok(Render.page("conversations", selected, page, limit));
    }

    Reply createProfessionalConversation(Call c) {
        if (!isProfessional(c)) {
            throw ApiError.forbidden();
        }
        Sent sent = read(c);
        String receiver = text(sent.fields, "receiver_id");
        if (receiver == null) {
            throw new ApiError(422, "A conversation needs a patient (receiver_id)");
        }
        JsonObject patient = c.store.require("patients", Long.parseLong(receiver));
        long professionalId = c.account().get("professional_id").getAsLong();
        if (!DataStore.same(patient.get("professional_id"), professionalId)) {
            throw ApiError.forbidden();
        }
        JsonObject conversation = newConversation(c, sent, patient.get("id").getAsLong(), professionalId);
        addMessage(c, conversation, PROFESSIONAL, sent);
        conversation = c.store.find("conversations", conversation.get("id").getAsLong());
        return Reply.created(single(c, conversation));
    }

    Reply professionalMessages(Call c) {
        JsonObject conversation = conversationOf(c);
        markRead(c, conversation, isProfessional(c));
        JsonArray messages = new JsonArray();
        for (JsonObject message : messagesOf(c, conversation)) {
            messages.add(flatMessage(c, message));
        }
        JsonObject object = new JsonObject();
        object.add("messages", messages);
        return Reply.ok(object);
    }

    Reply createProfessionalMessage(Call c) {
        JsonObject conversation = conversationOf(c);
        String type = c.header("Content-Type");
        JsonObject message = addMessage(c, conversation, isProfessional(c) ? PROFESSIONAL : PATIENT, read(c));
        if (type != null && type.startsWith("multipart/")) {
            JsonObject object = new JsonObject();
            object.add("message", flatMessage(c, message));
            return Reply.created(object);
        }
        return Reply.created(Render.response(messageElement(c, message)));
    }

    // ---- attachments ---------------------------------------------------------------------------

    Reply attachment(Call c) {
        JsonObject file = c.store.require("attachments", c.pathLong("attachmentId"));
        byte[] data = Base64.getDecoder().decode(file.get("data").getAsString());
        return Reply.bytes(file.get("content_type").getAsString(), data);
    }
}
