/*
 * Holds the Application instance given at construction so that factories in this package can read
 * it.
 */
package app.di2;

import co.torravel.nutrium.Application;

/**
 * Module for Application.
 */
public final class AppModule {

  public final Application application;

  public AppModule (Application application) {
    this.application = application;
  }

}
