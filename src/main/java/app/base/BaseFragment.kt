/*
 * Base fragment that builds view models through the injected factory, scoped to the host activity
 * so that fragments of one activity share the same instances. onCreate must run before showError,
 * because onCreate sets up the activity-scoped SharedViewModel that showError forwards errors to.
 * The network snackbar is attached to the activity's content view.
 */
package app.base

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.injection.InjectableFragment
import app.navigation.bridge.NavigationBridge
import co.torravel.ikarian.R
import co.torravel.nutrium.util.shared.SharedViewModel
import com.google.android.material.snackbar.Snackbar

abstract class BaseFragment : InjectableFragment() {

    companion object {
        const val DEFAULT_FLAGS = 0
    }

    /**
     * The getter calls the injected accessor on every read; nothing is cached here.
     */
    @Suppress("MemberVisibilityCanBePrivate")
    protected val viewModelProvider: ViewModelProvider.Factory
        get() = injectedViewModelFactory()

    protected val navigationBridge: NavigationBridge
        get() = injectedNavigation()

    private lateinit var sharedViewModel: SharedViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // requireActivity throws if the fragment is detached. Scoping to the activity gives every
        // fragment of that activity one shared SharedViewModel.
        sharedViewModel = ViewModelProvider(
            requireActivity(),
            viewModelProvider
        )[SharedViewModel::class.java]
    }

    /**
     * Each call returns the activity's existing instance of viewModelClass if one exists, so
     * sibling fragments receive the same object.
     */
    protected fun <T : ViewModel> obtainViewModel(viewModelClass: Class<T>) =
        ViewModelProvider(requireActivity(), viewModelProvider)[viewModelClass]

    /**
     * Overriding this also changes handleError, which delegates here.
     */
    open fun showError(throwable: Throwable) {
        sharedViewModel.showError(throwable)
    }

    /** An error from a dispatcher's chain (auth.DispatchCallback): shown as showError shows it. */
    fun handleError(throwable: Throwable) = showError(throwable)

    fun showNetworkErrorSnackbar(onActionClick: View.OnClickListener) {
        // LENGTH_INDEFINITE keeps the bar shown until it is dismissed or replaced, and tapping the
        // retry action runs onActionClick.
        Snackbar.make(
            requireActivity().findViewById<View>(android.R.id.content)!!,
            R.string.error_network,
            Snackbar.LENGTH_INDEFINITE
        )
            .setAction(R.string.error_try_again, onActionClick)
            .show()
    }
}
