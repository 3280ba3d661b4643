package app.databinding;

import com.google.gson.Gson;
import com.google.gson.JsonIOException;
import com.google.gson.TypeAdapter;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;

import java.io.IOException;
import java.io.Reader;
import java.util.Objects;

import okhttp3.ResponseBody;

import retrofit2.Converter;

/**
 * Turns a response body into an object by reading JSON with the given Gson adapter, and rejects
 * any content left after the value.
 */
public final class JsonBodyConverter implements Converter {
  public final Object gson;
  public final Object adapter;

  @Override public final Object convert(Object value) throws IOException {
    ResponseBody body = (ResponseBody) value;
    Gson gson = (Gson) this.gson;
    // The body's reader decodes with the charset of the content type, UTF-8 when it gives none.
    Reader reader = body.charStream();
    Objects.requireNonNull(gson);
    JsonReader jsonReader = gson.newJsonReader(reader);
    Object result;
    try {
      result = ((TypeAdapter) adapter).read(jsonReader);
      // Anything after the value means the document was not fully consumed.
      if (jsonReader.peek() != JsonToken.END_DOCUMENT) {
        throw new JsonIOException("JSON document was not fully consumed.");
      }
    } finally {
      body.close();
    }
    return result;
  }

  public JsonBodyConverter(Object gson, Object adapter) {
    this.gson = gson;
    this.adapter = adapter;
  }
}
