/*
 * Delivers one RxJava result by kind. Kind 0 posts a Float into the MutableLiveData it was built
 * with, and kind 1 shows a loaded patient. Any other kind treats the value as a session error.
 */
package app.callbacks2;

import androidx.lifecycle.MutableLiveData;

import co.torravel.nutrium.account.exceptions.NoSubscriptionException;
import co.torravel.nutrium.patient.Patient;
import co.torravel.nutrium.patient.view.PatientProfileViewModel;
import co.torravel.nutrium.session.view.SessionViewModel;

import io.reactivex.rxjava3.functions.Consumer;

/**
 * Hands a result to the live data or view model selected by {@code kind}.
 */
public final class ViewModelUpdateConsumer implements Consumer
{
    public final Object target;
    public final int kind;

    public ViewModelUpdateConsumer(Object target, int kind)
    {
        this.kind = kind;
        this.target = target;
    }

    @SuppressWarnings("unchecked")
    @Override
    public final void accept(Object result)
    {
        switch (kind)
        {
            case 0:
                ((MutableLiveData<Float>) target).postValue((Float) result);
                break;
            case 1:
            {
                PatientProfileViewModel viewModel = (PatientProfileViewModel) target;
                Patient patient = (Patient) result;
                // The error is cleared and loading ended before the patient is shown.
                viewModel.clearError();
                viewModel.setLoading(false);
                viewModel.showPatient(patient);
                break;
            }
            default:
            {
                SessionViewModel viewModel = (SessionViewModel) target;
                Throwable error = (Throwable) result;
                Boolean value = Boolean.TRUE;
                // sessionsLoaded is set to TRUE even though this branch handles an error.
                viewModel.sessionsLoaded.postValue(value);
                // A missing subscription is reported through its own LiveData; every other error
                // goes to handleError.
                if (error instanceof NoSubscriptionException)
                {
                    viewModel.noSubscription.postValue(value);
                }
                else
                {
                    viewModel.handleError(error);
                }
            }
        }

    }
}
