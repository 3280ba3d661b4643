/*
 * Supplies two tabs of PrivaVexFragment, the daily one at position 0 and the not-followed one at
 * position 1, titled from string resources. Both fragment fields must be set by the caller before
 * the pager asks for items or setEmptyStatePosition runs. setEmptyStatePosition pushes one empty
 * state to both fragments at once.
 */
package app.galrotra;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import co.torravel.ikarian.R;

import java.util.Date;

public final class PrivaVexPagerAdapter extends FragmentPagerAdapter {
   public final Context context;
   public PrivaVexFragment dailyFragment;
   public PrivaVexFragment notFollowedFragment;
   public Date selectedDate;

   public PrivaVexPagerAdapter(FragmentManager manager, Context context) {
      // Behavior 1 is BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, so only the visible tab is resumed.
      super(manager, 1);
      this.context = context;
   }

   @Override
   public final Fragment getItem(int position) {
      switch(position) {
      case 0:
         return this.dailyFragment;
      case 1:
         return this.notFollowedFragment;
      default:
         // A pager with a count of 2 asks only for positions 0 and 1, so anything else is an
         // error.
         throw new RuntimeException(String.format("Invalid position %d", new Object[]{position}));
      }
   }

   @Override
   public final int getCount() {
      return 2;
   }

   @Override
   public final CharSequence getPageTitle(int position) {
      switch(position) {
      case 0:
         return this.context.getString(R.string.food_diary_daily_tab_title);
      case 1:
         return this.context.getString(R.string.food_diary_not_followed_tab_title);
      default:
         throw new RuntimeException(String.format("Invalid position %d", new Object[]{position}));
      }
   }

   public final void setEmptyStatePosition(int state) {
      // postValue allows calls off the main thread; each fragment's observer then receives the
      // state on the main thread.
      this.dailyFragment.getEmptyStateLiveData().postValue(state);
      this.notFollowedFragment.getEmptyStateLiveData().postValue(state);
   }
}
