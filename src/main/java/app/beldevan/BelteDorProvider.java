/*
 * Supplies a title, a wrapper object, and a status item built for a given Android Context.
 */
package app.beldevan;

import android.content.Context;

import co.torravel.nutrium.mealcomponentwrapper.BelteDorWrapper;

import app.ui.enumitems.BelteDorStatusItem;

public interface BelteDorProvider {
  String getTitle();

  BelteDorWrapper getBelteDorWrapper();

  BelteDorStatusItem buildComponent(Context context);
}
