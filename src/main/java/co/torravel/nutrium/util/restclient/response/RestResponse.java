/*
 * Wraps a response's data payload, typed by DataType, together with its optional list of error
 * strings. Callers check isSuccessful before trusting the data.
 */
package co.torravel.nutrium.util.restclient.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RestResponse<DataType> {
  @SerializedName("data")
  private DataType mData;
  @SerializedName("errors")
  private List<String> mErrors;

  public RestResponse() {
  }

  public RestResponse(DataType data, List<String> errors) {
    mData = data;
    mErrors = errors;
  }

  public DataType getData() {
    return mData;
  }

  public List<String> getErrors() {
    return mErrors;
  }

  /**
   * True only when the errors list is absent or empty.
   */
  public boolean isSuccessful() {
    // Example: a response without an errors key leaves the list null, which counts as success, and
    // so does "errors": [].
    return mErrors == null || mErrors.size() == 0;
  }

  public void setData(DataType data) {
    mData = data;
  }

  public void setErrors(List<String> errors) {
    mErrors = errors;
  }
}
