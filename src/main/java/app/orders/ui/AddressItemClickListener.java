/*
 * Sets the address form's country from a picked list entry. The clicked position indexes
 * CountryChecker.SUPPORTED_COUNTRIES, so the list must show those countries in that same order.
 */
package app.orders.ui;

import android.view.View;
import android.widget.AdapterView;

import co.torravel.nutrium.lanbero.view.LanbeRoAddressFragment;

import countrycheck.CountryChecker;

public final class AddressItemClickListener implements AdapterView.OnItemClickListener {

  public final LanbeRoAddressFragment fragment;

  public AddressItemClickListener(LanbeRoAddressFragment fragment) {
    this.fragment = fragment;
  }

  @Override public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    fragment.viewModel.form.setCountry(CountryChecker.SUPPORTED_COUNTRIES.get(position));
  }
}
