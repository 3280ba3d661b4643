// Stand-in for the app's REST API (see StubServer): the product prescription routes.
package stubserver.routes;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import stubserver.ApiError;
import stubserver.Call;
import stubserver.CoreRoutes;
import stubserver.DataStore;
import stubserver.Reply;
import stubserver.RoutePlugin;
import stubserver.RouteTable;

/**
 * The routes ProductsService and SingleOrderService declare: the patient's prescribed products
 * (GET /v2/patients/{patient}/products, optionally only those of a shopping list or meal plan) and
 * orders (POST and GET /v2/patients/{patient}/orders). An order takes the products and quantities
 * the app sends, priced from the stored products; it is split into one brand order per brand, the
 * shipping is 4.90 per brand order (free from 50.00 of products), and its payment stays open for
 * 15 minutes (expires_in, seconds) with a client secret of its own. Both addresses need a name,
 * address line, zip code and a known country, as the app's address form asks (the city may be
 * left out); the shipping address also a phone number (422 with the address's key otherwise, as
 * the app reads it). The list is newest first, limited by limit and before_created_at (compared
 * as instants). Tables: brands, currencies, products, product_prescriptions,
 * shipping_countries (the countries orders ship to, under the ids the app's country lookup gives
 * them), orders (seeded from resources/stubserver/product_prescription_seed.json when empty).
 */
public final class ProductPrescriptionRoutes implements RoutePlugin {
    public static final String SEED_RESOURCE = "/stubserver/product_prescription_seed.json";
    public static final BigDecimal SHIPPING_PER_BRAND = new BigDecimal("4.90");
    public static final BigDecimal FREE_SHIPPING_FROM = new BigDecimal("50.00");
    public static final int PAYMENT_SECONDS = 15 * 60;
    /** Brand order states: 1 = waiting for payment. */
    public static final int STATE_WAITING_PAYMENT = 1;

    @Override
    public void install(RouteTable routes, DataStore store) {
        if (store.all("products").isEmpty()) {
            try (InputStream in = ProductPrescriptionRoutes.class.getResourceAsStream(SEED_RESOURCE)) {
                if (in != null) {
                    try (Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
                        store.seed(reader);
                    }
                }
            } catch (java.io.IOException e) {
                throw new IllegalStateException("product prescription seed unreadable", e);
            }
        }
        routes.get("/v2/patients/{patient}/products", this::products);
        routes.post("/v2/patients/{patient}/orders", this::createOrder);
        routes.get("/v2/patients/{patient}/orders", this::orders);
    }

    Reply products(Call c) {
        JsonObject patient = CoreRoutes.patientOf(c);
        long patientId = patient.get("id").getAsLong();
        JsonArray products = new JsonArray();
        for (JsonObject prescription : c.store.whereEquals("product_prescriptions", "patient_id", patientId)) {
            JsonObject product = c.store.find("products", prescription.get("product_id").getAsLong());
            if (product != null) {
                products.add(renderProduct(c, product));
            }
        }
        JsonObject body = new JsonObject();
        body.add("products", products);
        return Reply.ok(body);
    }

    Reply createOrder(Call c) {
        try {
            return placeOrder(c);
        } catch (Invalid e) {
            return e.reply();
        }
    }

    Reply placeOrder(Call c) {
        JsonObject patient = CoreRoutes.patientOf(c);
        long patientId = patient.get("id").getAsLong();
        JsonObject body = c.json();
        JsonObject order = body.has("order") && body.get("order").isJsonObject() ? body.getAsJsonObject("order") : null;
        if (order == null) {
            throw ApiError.badRequest("order is missing");
        }
        JsonObject shipping = validAddress(c, order.get("shipping_address"), "shipping_address", true);
        JsonObject billing = validAddress(c, order.get("billing_address"), "billing_address", false);
        JsonArray lines = order.has("products") && order.get("products").isJsonArray() ? order.getAsJsonArray("products") : new JsonArray();

        // The lines priced from the stored products, grouped by brand.
        Map<Long, JsonArray> byBrand = new LinkedHashMap<>();
        Map<Long, BigDecimal> brandAmounts = new LinkedHashMap<>();
        for (JsonElement element : lines) {
            JsonObject line = element.getAsJsonObject();
            long productId = line.get("id").getAsLong();
            int quantity = line.has("quantity") ? line.get("quantity").getAsInt() : 0;
            JsonObject product = c.store.find("products", productId);
            if (product == null || c.store.where("product_prescriptions", p -> DataStore.same(p.get("patient_id"), patientId)
                    && DataStore.same(p.get("product_id"), productId)).isEmpty()) {
                throw error("products", "product " + productId + " is not prescribed");
            }
            if (quantity < 1) {
                throw error("products", "quantity must be at least 1");
            }
            long brandId = product.get("brand_id").getAsLong();
            BigDecimal unitPrice = product.get("price").getAsBigDecimal();
            JsonObject stored = new JsonObject();
            stored.addProperty("product_id", productId);
            stored.addProperty("quantity", quantity);
            stored.addProperty("unit_price", unitPrice);
            byBrand.computeIfAbsent(brandId, k -> new JsonArray()).add(stored);
            brandAmounts.merge(brandId, unitPrice.multiply(BigDecimal.valueOf(quantity)), BigDecimal::add);
        }
        if (byBrand.isEmpty()) {
            throw error("products", "an order needs at least one product");
        }
        BigDecimal productAmount = brandAmounts.values().stream().reduce(BigDecimal.ZERO, BigDecimal::add);
        BigDecimal shippingAmount = productAmount.compareTo(FREE_SHIPPING_FROM) >= 0
                ? BigDecimal.ZERO : SHIPPING_PER_BRAND.multiply(BigDecimal.valueOf(byBrand.size()));

        JsonArray brandOrders = new JsonArray();
        long nextLineId = c.store.all("orders").stream().mapToLong(o -> o.getAsJsonArray("brand_orders").size()).sum() * 100 + 1;
        long brandOrderId = c.store.all("orders").stream().mapToLong(o -> o.getAsJsonArray("brand_orders").size()).sum() + 1;
        for (Map.Entry<Long, JsonArray> entry : byBrand.entrySet()) {
            JsonObject brandOrder = new JsonObject();
            brandOrder.addProperty("id", brandOrderId++);
            brandOrder.addProperty("brand_id", entry.getKey());
            brandOrder.addProperty("brand_order_status_id", STATE_WAITING_PAYMENT);
            BigDecimal amount = brandAmounts.get(entry.getKey());
            BigDecimal brandShipping = shippingAmount.signum() == 0 ? BigDecimal.ZERO : SHIPPING_PER_BRAND;
            brandOrder.addProperty("product_amount", amount);
            brandOrder.addProperty("shipping_amount", brandShipping);
            brandOrder.addProperty("amount", amount.add(brandShipping));
            for (JsonElement line : entry.getValue()) {
                line.getAsJsonObject().addProperty("id", nextLineId++);
            }
            brandOrder.add("lines", entry.getValue());
            brandOrders.add(brandOrder);
        }

        JsonObject fields = new JsonObject();
        fields.addProperty("patient_id", patientId);
        fields.add("shipping_address", shipping);
        fields.add("billing_address", billing);
        fields.add("brand_orders", brandOrders);
        fields.addProperty("product_amount", productAmount);
        fields.addProperty("shipping_amount", shippingAmount);
        fields.addProperty("amount", productAmount.add(shippingAmount));
        fields.addProperty("currency_id", 1);
        fields.addProperty("client_secret", "pi_" + UUID.randomUUID().toString().replace("-", "") + "_secret_stub");
        fields.addProperty("payment_expires_at", Instant.now().plusSeconds(PAYMENT_SECONDS).getEpochSecond());
        JsonObject stored = c.store.insert("orders", fields);
        JsonObject answer = new JsonObject();
        answer.add("order", renderOrder(c, stored));
        return Reply.created(answer);
    }

    Reply orders(Call c) {
        JsonObject patient = CoreRoutes.patientOf(c);
        long patientId = patient.get("id").getAsLong();
        int limit = c.queryInt("limit", CoreRoutes.DEFAULT_PAGE_SIZE);
        String before = c.query("before_created_at");
        List<JsonObject> orders = new ArrayList<>(c.store.whereEquals("orders", "patient_id", patientId));
        orders.sort(Comparator.comparing((JsonObject o) -> o.get("created_at").getAsString()).reversed()
                .thenComparing(o -> -o.get("id").getAsLong()));
        JsonArray page = new JsonArray();
        for (JsonObject order : orders) {
            // The app sends the cursor to the second, the store holds milliseconds.
            if (before != null && !before.isEmpty() && !Instant.parse(order.get("created_at").getAsString()).isBefore(Instant.parse(before))) {
                continue;
            }
            if (page.size() >= limit) {
                break;
            }
            page.add(renderOrder(c, order));
        }
        JsonObject meta = new JsonObject();
        meta.addProperty("limit", limit);
        JsonObject body = new JsonObject();
        body.add("meta", meta);
        body.add("orders", page);
        return Reply.ok(body);
    }

    /** A sent address, checked; a missing field is a 422 under the address's key. */
    JsonObject validAddress(Call c, JsonElement element, String key, boolean needsPhone) {
        if (element == null || !element.isJsonObject()) {
            throw error(key, "is missing");
        }
        JsonObject address = element.getAsJsonObject();
        for (String field : new String[]{"name", "address_line_one", "zip_code"}) {
            if (blank(address.get(field))) {
                throw error(key, field + " can't be blank");
            }
        }
        if (needsPhone && blank(address.get("phone_number"))) {
            throw error(key, "phone_number can't be blank");
        }
        JsonElement country = address.get("country");
        long countryId = country != null && country.isJsonObject() && country.getAsJsonObject().has("id")
                ? country.getAsJsonObject().get("id").getAsLong() : -1L;
        if (c.store.find("shipping_countries", countryId) == null) {
            throw error(key, "country is not known");
        }
        JsonObject stored = address.deepCopy();
        stored.addProperty("country_id", countryId);
        stored.remove("country");
        return c.store.insert("order_addresses", stored);
    }

    static boolean blank(JsonElement element) {
        return element == null || element.isJsonNull() || element.getAsString().trim().isEmpty();
    }

    /** A refused order: answered as the 422 the app reads (OrderErrorResponse). */
    static final class Invalid extends RuntimeException {
        final String key;

        Invalid(String key, String message) {
            super(message);
            this.key = key;
        }

        /** {"code": "invalid_<key>", "errors": [{"code", "field", "key", "message"}]}. */
        Reply reply() {
            JsonObject error = new JsonObject();
            error.addProperty("code", "invalid");
            error.addProperty("field", key);
            error.addProperty("key", key);
            error.addProperty("message", getMessage());
            JsonArray errors = new JsonArray();
            errors.add(error);
            JsonObject body = new JsonObject();
            body.addProperty("code", "invalid_" + key);
            body.add("errors", errors);
            return new Reply(422, body);
        }
    }

    static Invalid error(String key, String message) {
        return new Invalid(key, message);
    }

    JsonObject renderProduct(Call c, JsonObject product) {
        JsonObject out = new JsonObject();
        out.add("id", product.get("id"));
        out.add("name", product.get("name"));
        out.add("price", product.get("price"));
        out.add("description", product.get("description"));
        out.add("image_url", product.get("image_url"));
        out.add("image_300_url", product.get("image_300_url"));
        out.add("commercial_measure", product.get("commercial_measure"));
        out.add("vat", product.get("vat"));
        JsonObject meta = new JsonObject();
        meta.add("estimated_quantity", product.get("estimated_quantity"));
        out.add("meta", meta);
        out.add("currency", currency(c, product.get("currency_id").getAsLong()));
        JsonObject brand = c.store.find("brands", product.get("brand_id").getAsLong());
        out.add("brand", brand == null ? JsonNull.INSTANCE : renderBrand(brand));
        out.add("created_at", product.get("created_at"));
        out.add("updated_at", product.get("updated_at"));
        return out;
    }

    static JsonObject renderBrand(JsonObject brand) {
        JsonObject out = new JsonObject();
        out.add("id", brand.get("id"));
        out.add("name", brand.get("name"));
        out.add("created_at", brand.get("created_at"));
        out.add("updated_at", brand.get("updated_at"));
        return out;
    }

    JsonObject currency(Call c, long id) {
        JsonObject stored = c.store.find("currencies", id);
        JsonObject out = new JsonObject();
        out.addProperty("id", id);
        out.add("iso_code", stored == null ? JsonNull.INSTANCE : stored.get("iso_code"));
        return out;
    }

    JsonObject renderAddress(Call c, JsonObject address) {
        JsonObject out = address.deepCopy();
        out.remove("country_id");
        JsonObject country = c.store.find("shipping_countries", address.get("country_id").getAsLong());
        JsonObject renderedCountry = new JsonObject();
        renderedCountry.add("id", address.get("country_id"));
        renderedCountry.add("code", country == null ? JsonNull.INSTANCE : country.get("code"));
        renderedCountry.add("name", country == null ? JsonNull.INSTANCE : country.get("name"));
        out.add("country", renderedCountry);
        return out;
    }

    JsonObject renderOrder(Call c, JsonObject order) {
        JsonObject out = new JsonObject();
        out.add("id", order.get("id"));
        out.add("amount", order.get("amount"));
        out.add("product_amount", order.get("product_amount"));
        out.add("shipping_amount", order.get("shipping_amount"));
        out.add("currency", currency(c, order.get("currency_id").getAsLong()));
        out.add("client_secret", order.get("client_secret"));
        long left = order.get("payment_expires_at").getAsLong() - Instant.now().getEpochSecond();
        out.addProperty("expires_in", Math.max(0L, left));
        out.add("shipping_address", renderAddress(c, order.getAsJsonObject("shipping_address")));
        out.add("billing_address", renderAddress(c, order.getAsJsonObject("billing_address")));
        JsonArray brandOrders = new JsonArray();
        for (JsonElement element : order.getAsJsonArray("brand_orders")) {
            JsonObject brandOrder = element.getAsJsonObject();
            JsonObject rendered = new JsonObject();
            rendered.add("id", brandOrder.get("id"));
            rendered.add("brand_order_status_id", brandOrder.get("brand_order_status_id"));
            rendered.add("amount", brandOrder.get("amount"));
            rendered.add("product_amount", brandOrder.get("product_amount"));
            rendered.add("shipping_amount", brandOrder.get("shipping_amount"));
            rendered.add("currency", currency(c, order.get("currency_id").getAsLong()));
            rendered.add("delivered_date", JsonNull.INSTANCE);
            rendered.addProperty("expires_in", Math.max(0L, left));
            JsonObject brand = c.store.find("brands", brandOrder.get("brand_id").getAsLong());
            rendered.add("brand", brand == null ? JsonNull.INSTANCE : renderBrand(brand));
            JsonArray lines = new JsonArray();
            for (JsonElement lineElement : brandOrder.getAsJsonArray("lines")) {
                JsonObject line = lineElement.getAsJsonObject();
                JsonObject renderedLine = new JsonObject();
                renderedLine.add("id", line.get("id"));
                renderedLine.add("quantity", line.get("quantity"));
                renderedLine.add("unit_price", line.get("unit_price"));
                renderedLine.add("currency", currency(c, order.get("currency_id").getAsLong()));
                JsonObject product = c.store.find("products", line.get("product_id").getAsLong());
                renderedLine.add("product", product == null ? JsonNull.INSTANCE : renderProduct(c, product));
                renderedLine.add("vat", product == null ? JsonNull.INSTANCE : product.get("vat"));
                renderedLine.add("created_at", order.get("created_at"));
                renderedLine.add("updated_at", order.get("updated_at"));
                lines.add(renderedLine);
            }
            rendered.add("product_brand_orders", lines);
            rendered.add("created_at", order.get("created_at"));
            rendered.add("updated_at", order.get("updated_at"));
            brandOrders.add(rendered);
        }
        out.add("brand_orders", brandOrders);
        out.add("created_at", order.get("created_at"));
        out.add("updated_at", order.get("updated_at"));
        return out;
    }
}
