// Stand-in for the app's REST API (see StubServer): the app review route.
package stubserver.routes;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import stubserver.Call;
import stubserver.DataStore;
import stubserver.Reply;
import stubserver.RoutePlugin;
import stubserver.RouteTable;

/**
 * The route ApplicationReviewService declares: the signed-in account rates the app. The review
 * (rating, liked, disliked as sent) is stored in application_reviews with the account's id and
 * answered as {"application_review": {...}}; the rating must be 1 to 5 (422 otherwise).
 */
public final class ApplicationReviewRoutes implements RoutePlugin {

    @Override
    public void install(RouteTable routes, DataStore store) {
        routes.post("/v2/application_reviews", this::create);
    }

    Reply create(Call c) {
        JsonObject body = c.json();
        JsonElement rating = body.get("rating");
        if (rating == null || rating.isJsonNull() || rating.getAsInt() < 1 || rating.getAsInt() > 5) {
            return Reply.error(422, "rating must be between 1 and 5");
        }
        JsonObject fields = new JsonObject();
        fields.add("account_id", c.account().get("id"));
        fields.addProperty("rating", rating.getAsInt());
        fields.add("liked", body.get("liked"));
        fields.add("disliked", body.get("disliked"));
        JsonObject answer = new JsonObject();
        answer.add("application_review", c.store.insert("application_reviews", fields));
        return Reply.created(answer);
    }
}
