/*
 * Shows one day's meal list, with a text for the empty state, built from a date and a followed
 * flag passed as arguments. newInstance stores both in the argument bundle; onCreate reads them
 * back, seeds the date LiveData and registers observers on the date, meals and empty-state
 * LiveData. onViewCreated then binds the views and builds the adapter from the current meals and
 * date, reading the fields directly, so it relies on onCreate having created them through the lazy
 * getters. When scrolling stops, the host, if it implements OnAtTopChangedListener, is told
 * whether the list is at its top.
 */
package app.galrotra;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.callbacks.LiveDataObserver;
import privavex.MealDiaryAdapter;
import app.model2.CalreTraSettings;
import observers.ChangeObserver;

import co.torravel.ikarian.R;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class PrivaVexFragment extends Fragment {
   /**
    * Value seeded on first creation of the empty-state LiveData; DispatchingObserver kind 0 treats
    * it as clearing the meal list.
    */
   public static final int DEFAULT_STATE = 0;
   public MealDiaryAdapter adapter;
   public MutableLiveData<Date> dateLiveData;
   public MutableLiveData<Integer> emptyStateLiveData;
   public TextView emptyText;
   /**
    * Chooses between the daily and the not-followed empty text.
    */
   public boolean displayFollowed;
   public MutableLiveData<List<CalreTraSettings>> mealsLiveData;
   /**
    * Set in onAttach only when the context implements the interface, and cleared in onDetach.
    */
   public OnAtTopChangedListener listener;
   public LinearLayoutManager layoutManager;

   public static PrivaVexFragment newInstance(boolean displayFollowed, Date date) {
      PrivaVexFragment fragment = new PrivaVexFragment();
      Bundle arguments = new Bundle();
      // The date travels as epoch milliseconds because a Bundle has no Date type; onCreate
      // rebuilds it with new Date(long).
      arguments.putLong("food_diary_fragment.param.date", date.getTime());
      arguments.putBoolean("food_diary_fragment.param.display_followed", displayFollowed);
      fragment.setArguments(arguments);
      return fragment;
   }

   /**
    * Created on first use with an empty list, so readers get a non-null list before any meals
    * arrive.
    */
   public final MutableLiveData<List<CalreTraSettings>> getMealsLiveData() {
      if (this.mealsLiveData == null) {
         this.mealsLiveData = new MutableLiveData<>();
         this.mealsLiveData.setValue(new ArrayList<>());
      }

      return this.mealsLiveData;
   }

   public final MutableLiveData<Date> getDateLiveData() {
      if (this.dateLiveData == null) {
         this.dateLiveData = new MutableLiveData<>();
      }

      return this.dateLiveData;
   }

   public final MutableLiveData<Integer> getEmptyStateLiveData() {
      if (this.emptyStateLiveData == null) {
         this.emptyStateLiveData = new MutableLiveData<>();
         // Seeding DEFAULT_STATE means the observer registered in onCreate receives 0 once the
         // fragment becomes active.
         this.emptyStateLiveData.setValue(DEFAULT_STATE);
      }

      return this.emptyStateLiveData;
   }

   @Override
   public final void onAttach(Context context) {
      super.onAttach(context);
      if (context instanceof PrivaVexFragment.OnAtTopChangedListener) {
         this.listener = (PrivaVexFragment.OnAtTopChangedListener)context;
      }

   }

   @Override
   public final void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      // getArguments() must be non-null here, which holds when the fragment comes from
      // newInstance.
      this.displayFollowed = this.getArguments().getBoolean("food_diary_fragment.param.display_followed");
      Date date = new Date(this.getArguments().getLong("food_diary_fragment.param.date"));
      this.getDateLiveData().setValue(date);
      // The observers are tied to the fragment's own lifecycle rather than the view's, so they
      // stay registered while the view is recreated.
      this.getDateLiveData().observe(this, new LiveDataObserver(this, 1));
      this.getMealsLiveData().observe(this, new ChangeObserver(this, 1));
      this.getEmptyStateLiveData().observe(this, new DispatchingObserver(this, 0));
   }

   @Override
   public final void onDetach() {
      super.onDetach();
      this.listener = null;
   }

   @Override
   public final void onViewCreated(View view, Bundle savedInstanceState) {
      super.onViewCreated(view, savedInstanceState);
      this.emptyText = (TextView)view.findViewById(R.id.fragment_food_diary_tv_empty_meal_wrappers_text);
      RecyclerView mealList = (RecyclerView)view.findViewById(R.id.fragment_food_diary_rv_meal_wrappers_list);
      // The fields were created in onCreate, so the adapter starts with the seeded date and the
      // current meal list.
      this.adapter = new MealDiaryAdapter(this.getContext(), this.mealsLiveData.getValue(), this.dateLiveData.getValue());
      this.layoutManager = new LinearLayoutManager(this.getContext());
      mealList.setLayoutManager(this.layoutManager);
      mealList.setAdapter(this.adapter);
      mealList.addOnScrollListener(new RecyclerView.OnScrollListener() {
         @Override
         public final void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            boolean atTop = false;
            // An empty list counts as at top, as does a fully visible first row; a partly hidden
            // row 0 does not.
            if (PrivaVexFragment.this.layoutManager.getItemCount() == 0 || PrivaVexFragment.this.layoutManager.findFirstCompletelyVisibleItemPosition() == 0) {
               atTop = true;
            }

            // report only once scrolling has come to rest
            if (newState == 0) {
               PrivaVexFragment.this.listener.onAtTopChanged(atTop);
            }

         }

         @Override
         public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
         }
      });
   }

   @Override
   public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      // attachToRoot is false because the fragment manager adds the returned view to the container
      // itself.
      return inflater.inflate(R.layout.fragment_food_diary, container, false);
   }

   // Told whether the meal list is scrolled to its top once scrolling stops.
   public interface OnAtTopChangedListener {
      void onAtTopChanged(boolean atTop);
   }
}
