package app.databinding;

import com.google.gson.Gson;
import com.google.gson.JsonIOException;
import com.google.gson.TypeAdapter;

import java.nio.charset.Charset;
import java.util.Objects;

/**
 * Turns a response body into an object by reading JSON with the given Gson adapter, and rejects
 * any content left after the value.
 */
public final class JsonBodyConverter implements tu.f_2 {
  public final Object gson;
  public final Object adapter;

  @Override public final Object a(Object value) {
    op.g0_2 body = (op.g0_2) value;
    Gson gson = (Gson) this.gson;
    op.g0_2.a_2 reader = body.c;
    // The reader is made once and cached on the body, falling back to the default charset when the
    // content type gives none.
    if (reader == null) {
      cq.f_2 source = body.g();
      op.w_2 contentType = body.e();
      Charset charset;
      if (contentType == null || (charset = contentType.a(wo.a_2.b)) == null) {
        charset = wo.a_2.b;
      }
      reader = new op.g0_2.a_2(source, charset);
      body.c = reader;
    }
    Objects.requireNonNull(gson);
    lk.a_2 jsonReader = new lk.a_2(reader);
    jsonReader.d = gson.k;
    Object result;
    try {
      result = ((TypeAdapter) adapter).read(jsonReader);
      // 10 marks the end of the document.
      if (jsonReader.Y() != 10) {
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
