/*
 * Shared mapping steps selected by kind. As a one-argument function, it builds a Conversation from
 * a single-conversation response or passes lists and activity summaries through. It can also turn
 * a physical activity log into an update request, report whether an Optional holds a value, or
 * serialize a payload to bytes. The same single-argument apply also serves the Transformer
 * interface. The two-argument apply ignores kind and always pairs an order request with a Long.
 */
package app.conversation2;

import co.torravel.nutrium.conversation.network.SingleConversationResponse;
import co.torravel.nutrium.order.network.request.SingleOrderRequest;
import co.torravel.nutrium.physicalactivitylog.network.UpdatePhysicalActivityLogRequest;

import fk.Codecs;

import gk.Payload;

import java.util.Optional;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.List;
import java.util.Objects;

import com.google.android.datatransport.Transformer;

import activitylog.PhysicalActivityLog;

import pool.Pair;

import sc.ActivitySummary;

import app.conversation.Conversation;

import uj.Serializer;

import io.reactivex.rxjava3.functions.BiFunction;
import io.reactivex.rxjava3.functions.Function;

import utility.DateTimeUtils;

public final class MappingFunction implements Function, BiFunction, Transformer {
    public static final MappingFunction CONVERSATION_FROM_RESPONSE = new MappingFunction(0);
    public static final MappingFunction ACTIVITY_SUMMARY_PASS = new MappingFunction(1);
    public static final MappingFunction LIST_PASS = new MappingFunction(2);
    public static final MappingFunction LIST_ITEMS = new MappingFunction(3);
    public static final MappingFunction PHYSICAL_ACTIVITY_UPDATE = new MappingFunction(4);
    public static final MappingFunction SERIALIZED_BYTES = new MappingFunction(5);
    public static final MappingFunction OPTIONAL_IS_PRESENT = new MappingFunction(6);
    public static final MappingFunction SERIALIZED_BYTES_ALT = new MappingFunction(7);
    public final int kind;

    public MappingFunction(int ordinal) {
        this.kind = ordinal;
    }

    @Override
    public final Object apply(Object obj) {
        // Kinds 5 and 7, the two serialized-bytes constants, have no case of their own and reach
        // the default branch, as does any unlisted number.
        switch (this.kind) {
            case 0: {
                SingleConversationResponse response = (SingleConversationResponse) obj;
                return new Conversation(response.getConversation());
            }
            case 1: {
                ActivitySummary summary = (ActivitySummary) obj;
                return summary;
            }
            case 2: {
                List list = (List) obj;
                return list;
            }
            case 3: {
                List list = (List) obj;
                return list;
            }
            case 4: {
                PhysicalActivityLog log = (PhysicalActivityLog) obj;
                // The log's date is converted to a local date-time, then formatted as an ISO
                // string for the request.
                String date = DateTimeUtils.formatIsoDateTime(DateTimeUtils.toLocalDateTime2(log.date));
                // The request receives duration minutes, distance meters and energy kcal in that
                // order, whatever the local variable names say.
                int durationHumanized = log.durationMinutes;
                Integer intensity = log.distanceMeters;
                Integer serviceId = log.energyKcal;
                return new UpdatePhysicalActivityLogRequest(date, durationHumanized, intensity, serviceId);
            }
            case 6: {
                Optional optional = (Optional) obj;
                // The boolean is boxed, so downstream operators get a Boolean object.
                return optional.isPresent();
            }
            default: {
                Payload payload = (Payload) obj;
                // Both the payload and the shared static encoder must be non-null, or a
                // NullPointerException is thrown before any bytes are written.
                Objects.requireNonNull(payload);
                Serializer serializer = Codecs.encoder;
                Objects.requireNonNull(serializer);
                ByteArrayOutputStream baos = new ByteArrayOutputStream();
                try {
                    serializer.encode(payload, baos);
                } catch (IOException e) {}
                return baos.toByteArray();
            }
        }
    }

    @Override
    public final Object apply(Object obj, Object obj2) {
        // Ignores kind. Arguments that are not a SingleOrderRequest and a Long fail with
        // ClassCastException.
        return new Pair((SingleOrderRequest) obj, (Long) obj2);
    }
}
