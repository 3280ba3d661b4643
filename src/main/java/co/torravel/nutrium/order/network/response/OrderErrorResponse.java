/*
 * Error body of an order call: a top-level code plus a list of per-field errors. Callers can
 * compare getCode with CODE_UNREACHABLE_SHIPPING_ADDRESS. They can also test the list with
 * errorListContainsKey, for which KEY_BILLING_ADDRESS and KEY_SHIPPING_ADDRESS supply key values.
 */
package co.torravel.nutrium.order.network.response;

import hq.SearchUtils;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class OrderErrorResponse{

    public static String CODE_UNREACHABLE_SHIPPING_ADDRESS = "unreachable_shipping_address";

    public static String KEY_BILLING_ADDRESS = "billing_address";
    public static String KEY_SHIPPING_ADDRESS = "shipping_address";

    @SerializedName("code")
    private String mCode;
    @SerializedName("errors")
    private List<ErrorResponse> mErrorList;

    /**
     * Returns false when the error list is absent, or when the key is empty; otherwise true
     * if any entry's key equals it exactly.
     */
    public boolean errorListContainsKey(String key) {
        if (mErrorList == null) return false;
        if (!SearchUtils.isNotEmpty(key)) return false;

        // equals is called on the argument, which is known to be non-empty at this point. An entry
        // whose key is null therefore just fails to match instead of throwing. For example, with
        // entries keyed billing_address and null, a lookup of shipping_address returns false.
        return mErrorList.stream().anyMatch(errorResponse -> key.equals(errorResponse.getKey()));
    }

    public String getCode() {
        return mCode;
    }

    public List<ErrorResponse> getErrorList() {
        return mErrorList;
    }

    public Throwable getThrowable() {
        return null;
    }

    /**
     * One entry of the errors array. Its key is what errorListContainsKey matches, while field,
     * code and message are exposed only through getters.
     */
    public static class ErrorResponse {
        @SerializedName("code")
        private String mCode;
        @SerializedName("field")
        private String mField;
        @SerializedName("key")
        private String mKey;
        @SerializedName("message")
        private String mMessage;

        public String getCode() {
            return mCode;
        }

        public String getField() {
            return mField;
        }

        public String getKey() {
            return mKey;
        }

        public String getMessage() {
            return mMessage;
        }
    }
}
