/*
 * Serves one of two bindings chosen by id: id 0 reads the AssetManager from an AppModule source,
 * and any other id wraps the Context taken from a Provider source in a new ContextComponent.
 */
package app.di2;

import android.content.Context;
import android.content.res.AssetManager;

import app.context.ContextComponent;

import dagger.internal.Factory;

import java.util.Objects;

public final class ResourceFactory implements Factory {
  public final int id;

  public final Object source;

  @Override
  public Object get() {
    // The type expected of source depends on id, so a mismatched pair fails with
    // ClassCastException here.
    switch (id) {
      case 0: {
        AssetManager assets = ((AppModule) source).application.getAssets();
        return Objects.requireNonNull(assets, "Cannot return null from a non-@Nullable @Provides method");
      }
      default: {
        Context context = (Context) ((javax.inject.Provider) source).get();
        return new ContextComponent(context);
      }
    }
  }

  public ResourceFactory(Object source, int id) {
    this.id = id;
    this.source = source;
  }
}
