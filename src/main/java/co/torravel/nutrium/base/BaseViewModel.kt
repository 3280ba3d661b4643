package co.torravel.nutrium.base

import androidx.databinding.ObservableBoolean
import androidx.lifecycle.ViewModel
import androidx.lifecycle.LifecycleObserver
import io.reactivex.rxjava3.disposables.CompositeDisposable

abstract class BaseViewModel : ViewModel(), LifecycleObserver {
    @JvmField
    val loading: ObservableBoolean = ObservableBoolean()

    @JvmField
    val disposables = CompositeDisposable()

    /**
     * Final so subclasses cannot skip the disposables teardown, which runs before the base class
     * clears.
     */
    final override fun onCleared() {
        disposables.clear()
        super.onCleared()
    }

    /**
     * An error of the screen's work; the base records it, view models that show errors override
     * this.
     */
    open fun onError(error: Throwable) {
        logging.Logger.getInstance().logError(error)
    }

    fun setLoading(isLoading: Boolean) {
        loading.set(isLoading)
    }
}
