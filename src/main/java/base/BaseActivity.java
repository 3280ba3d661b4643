package base;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import co.torravel.ikarian.R;
import co.torravel.nutrium.util.restclient.ErrorHandler;

import com.google.android.material.snackbar.Snackbar;

import dagger.android.AndroidInjection;
import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.HasAndroidInjector;

/**
 * Base of the app's activities. Before onCreate it has its injection chain (from the Application's
 * AppComponent) set its fields: the injector its fragments are injected from, the view model
 * factory and the error handler. Messages and errors are shown in a snackbar.
 */
public abstract class BaseActivity extends AppCompatActivity implements HasAndroidInjector {

    /**
     * The injector of this activity's fragments; chains set either this one or androidInjector.
     */
    public DispatchingAndroidInjector<Object> injector;

    public DispatchingAndroidInjector<Object> androidInjector;

    public ViewModelProvider.Factory viewModelFactory;

    public ErrorHandler errorHandler;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        AndroidInjection.inject(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    public AndroidInjector<Object> androidInjector() {
        return injector != null ? injector : androidInjector;
    }

    /**
     * Shows a short text in a snackbar over the content view.
     */
    public void showMessage(int message) {
        Snackbar.make(getContentView(), message, Snackbar.LENGTH_LONG).show();
    }

    /**
     * Shows an error text; screens that show errors their own way override this.
     */
    public void showError(int message) {
        displayError(message);
    }

    public final void displayError(int message) {
        Snackbar.make(getContentView(), message, Snackbar.LENGTH_LONG).show();
    }

    /**
     * Shows the app's text for the error: the error handler maps network and HTTP failures to
     * their texts, anything else gets the default text.
     */
    public void onError(Throwable e) {
        showError(errorHandler != null ? errorHandler.toErrorResId(e) : R.string.error_default);
    }

    /**
     * The same handling as onError, under the name the screens' callbacks call.
     */
    public void handleError(Throwable e) {
        onError(e);
    }

    public final View getContentView() {
        return findViewById(android.R.id.content);
    }
}
