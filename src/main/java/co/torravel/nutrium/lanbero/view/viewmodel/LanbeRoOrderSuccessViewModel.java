/*
 * Holds the order success page's one-shot events: its success and navigation states and the clicks
 * of its two buttons.
 */
package co.torravel.nutrium.lanbero.view.viewmodel;

import androidx.lifecycle.MutableLiveData;

import co.torravel.nutrium.base.BaseViewModel;

import app.event.Event;

public class LanbeRoOrderSuccessViewModel extends BaseViewModel {

  public final MutableLiveData<Event<Boolean>> successState = new MutableLiveData<>();
  public final MutableLiveData<Event<Boolean>> navigationState = new MutableLiveData<>();
  /** Clicks of the success page's buttons (posted by its binding). */
  public final MutableLiveData<Event<Boolean>> primaryButtonClicked = new MutableLiveData<>();
  public final MutableLiveData<Event<Boolean>> secondaryButtonClicked = new MutableLiveData<>();
}
