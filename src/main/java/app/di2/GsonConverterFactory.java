/*
 * Supplies Retrofit's Gson converter factory, built on a Gson instance whose only customization is
 * a fixed date pattern.
 */
package app.di2;

import ap.NetworkModule;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.Objects;

public final class GsonConverterFactory implements dagger.internal.Factory {
  public final NetworkModule module;

  public GsonConverterFactory(NetworkModule module) {
    this.module = module;
  }

  @Override public final Object get() {
    Objects.requireNonNull(module);
    GsonBuilder builder = new GsonBuilder();
    // The quoted T and Z are read and written as literal characters, not as pattern letters.
    builder.setDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
    Gson gson = builder.create();
    return retrofit2.converter.gson.GsonConverterFactory.create(gson);
  }
}
