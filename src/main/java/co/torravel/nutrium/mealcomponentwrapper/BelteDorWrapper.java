/*
 * Contract for a parcelable meal component item that builds its own view provider, takes a
 * DaoSession, and reports whether it is enabled and deletable.
 */
package co.torravel.nutrium.mealcomponentwrapper;

import android.content.Context;
import android.os.Parcelable;

import app.beldevan.BelteDorProvider;

import app.dao2.DaoSession;

public interface BelteDorWrapper extends Parcelable {
  BelteDorProvider createView(Context context);

  void setListener(DaoSession listener);

  boolean isEnabled();

  boolean isDeletable();
}
