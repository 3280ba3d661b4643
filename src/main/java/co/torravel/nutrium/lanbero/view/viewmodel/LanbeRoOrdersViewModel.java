package co.torravel.nutrium.lanbero.view.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.h_2;
import androidx.lifecycle.m_2;
import androidx.lifecycle.v0_2;

import b0.p_2;

import co.torravel.nutrium.base.BaseViewModel;

import app.event.Event;

import java.util.Objects;

import app.physicalactivity2.FieldExtractor;

import n3.k1_2$a;
import n3.k1_2$b;
import n3.k2_2;
import n3.l1_2;
import n3.s0_2;

import paging.DiaryDataSource;
import paging.DiaryPager;

import lanbero.DelegatingCallback;
import lanbero.DelegatingSupplier;

import xo.d0_2;

public class LanbeRoOrdersViewModel extends BaseViewModel {

  public final h_2 pagingData;
  public final MutableLiveData<Boolean> loading = new MutableLiveData<>(false);
  public final MutableLiveData<Event<Boolean>> actionResult = new MutableLiveData<>();
  public final MutableLiveData<Boolean> refreshing = new MutableLiveData<>(false);

  public LanbeRoOrdersViewModel(
    DiaryPager pager,
    DiaryDataSource diaryDataSource
  ) {
    // Paging work runs in this view model's scope and stops when it is cleared.
    d0_2 scope = p_2.A(this);
    // Pages of 20 with placeholders disabled; the 60 is passed as the third setting of l1_2.
    l1_2 config = new l1_2(20, false, 60);
    // Fails fast here, before the paging pipeline captures the pager inside the supplier.
    Objects.requireNonNull(pager);
    DelegatingSupplier pagingSourceFactory = new DelegatingSupplier(pager);
    pagingData =
      (h_2) c0.a_2.o(
        v0_2.b(
          m_2.b(
            new s0_2<>(
              (Object) pagingSourceFactory instanceof k2_2
                ? new k1_2$a(pagingSourceFactory)
                : new k1_2$b(pagingSourceFactory, null),
              null,
              config,
              diaryDataSource
            ).f
          ),
          FieldExtractor.GSON_RESULT
        ),
        scope
      );

    // Lets the data source report back to the pager; the callback is added after pagingData is
    // built.
    diaryDataSource.callbacks.add(new DelegatingCallback(pager));
  }
}
