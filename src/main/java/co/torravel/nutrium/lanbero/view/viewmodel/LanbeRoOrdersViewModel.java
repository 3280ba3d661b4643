package co.torravel.nutrium.lanbero.view.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModelKt;


import co.torravel.nutrium.base.BaseViewModel;

import app.event.Event;

import java.util.Objects;

import app.physicalactivity2.FieldExtractor;

import androidx.paging.Pager;
import androidx.paging.PagingConfig;
import androidx.paging.PagingLiveData;

import paging.DiaryDataSource;
import paging.DiaryPager;

import lanbero.DelegatingCallback;
import lanbero.DelegatingSupplier;

import kotlinx.coroutines.CoroutineScope;

public class LanbeRoOrdersViewModel extends BaseViewModel {

  public final LiveData pagingData;
  public final MutableLiveData<Boolean> loading = new MutableLiveData<>(false);
  public final MutableLiveData<Event<Boolean>> actionResult = new MutableLiveData<>();
  public final MutableLiveData<Boolean> refreshing = new MutableLiveData<>(false);
  /** The swipe-to-refresh spinner of the orders binding (the refreshing state above). */
  public final MutableLiveData<Boolean> refreshTrigger = refreshing;
  /** A swipe to refresh, as the orders binding posts it (the screen reloads the pages). */
  public final MutableLiveData<Event<Boolean>> refreshEvent = actionResult;
  /** True when loading ended without any order. */
  public final MutableLiveData<Boolean> emptyVisible = new MutableLiveData<>(false);
  /** A failed page load, for the screen's retry. */
  public final MutableLiveData<Event<Throwable>> errorEvent = new MutableLiveData<>();
  /** The paged orders the list shows (the same LiveData as pagingData). */
  public final LiveData orders;

  public LanbeRoOrdersViewModel(
    DiaryPager pager,
    DiaryDataSource diaryDataSource
  ) {
    // Paging work runs in this view model's scope and stops when it is cleared.
    CoroutineScope scope = ViewModelKt.getViewModelScope(this);
    // Pages of 20 with placeholders disabled; the first load takes 60.
    PagingConfig config = new PagingConfig(20, 20, false, 60);
    // Fails fast here, before the paging pipeline captures the pager inside the supplier.
    Objects.requireNonNull(pager);
    DelegatingSupplier pagingSourceFactory = new DelegatingSupplier(pager);
    pagingData =
      PagingLiveData.cachedIn(
        Transformations.map(
          PagingLiveData.getLiveData(
            new Pager<>(
              config,
              null,
              diaryDataSource,
              pagingSourceFactory
            )
          ),
          FieldExtractor.GSON_RESULT::apply
        ),
        scope
      );

    // Lets the data source report back to the pager; the callback is added after pagingData is
    // built.
    diaryDataSource.callbacks.add(new DelegatingCallback(pager));
    orders = pagingData;
  }

  /** Pull to refresh: reloads from the server. */
  public final void refresh() {
    refreshing.postValue(true);
  }
}
