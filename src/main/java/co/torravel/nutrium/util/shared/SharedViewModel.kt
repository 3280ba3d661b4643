/*
 * Holds a SharedState in a StateFlow and exposes it both as a flow and as LiveData. showError sets
 * the error while keeping the other fields.
 */
package co.torravel.nutrium.util.shared

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import co.torravel.nutrium.base.BaseViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import sharedstate.SharedState

class SharedViewModel : BaseViewModel() {

  private val mutableState = MutableStateFlow(SharedState())
  private val liveState: MutableLiveData<SharedState> = MutableLiveData(SharedState())

  val state = mutableState.asStateFlow()
  /**
   * asLiveData collects from the flow only while the LiveData has active observers.
   */
  val stateLiveData: LiveData<SharedState> = mutableState.asLiveData()

  fun showError(throwable: Throwable) {
    mutableState.update { it.copy(error = throwable) }
    // postValue may be called from any thread; the value is delivered later on the main thread.
    liveState.postValue(mutableState.value.copy(error = throwable))
  }
}
