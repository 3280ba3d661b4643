/*
 * Provides the two pages of the orders tabs to a ViewPager2: position 0 is CartScreenState and
 * position 1 is the orders list. The page fragments live in the host fragment's child fragment
 * manager and follow its lifecycle.
 */
package app.orders.ui;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

public final class OrdersPagerAdapter extends FragmentStateAdapter {

  public OrdersPagerAdapter(@NonNull Fragment fragment) {
    super(fragment.getChildFragmentManager(), fragment.getLifecycle());
  }

  @NonNull @Override
  public Fragment createFragment(int position) {
    Fragment fragment;
    switch (position) {
      case 0:
        fragment = new CartScreenState();
        fragment.setArguments(new Bundle());
        break;
      case 1:
        fragment = new LanbeRoOrdersFragment();
        fragment.setArguments(new Bundle());
        break;
      default:
        // getItemCount returns 2, so only positions 0 and 1 are ever valid.
        throw new UnsupportedOperationException("position = " + position);
    }
    return fragment;
  }

  @Override public int getItemCount() {
    return 2;
  }
}
