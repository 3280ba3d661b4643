// Stand-in for Firebase Crashlytics internals (MetaDataStore.userIdToJson): the user data file's JSON.
package metadata;

import org.json.JSONException;
import org.json.JSONObject;

public final class UserDataJson {
    public final String userId;

    public UserDataJson(String userId) {
        this.userId = userId;
    }

    @Override
    public String toString() {
        try {
            JSONObject json = new JSONObject();
            json.put("userId", userId == null ? JSONObject.NULL : userId);
            return json.toString();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }
}
