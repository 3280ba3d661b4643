// Stands in for com.stripe.android.paymentsheet.paymentdatacollection.CardDataCollectionFragment (stripe paymentsheet 20.2.0 has no such class): the card form fragment's valid-card state and the card-valid (l) and processing (m) callback bodies that the app's dispatchers (s4.ActionDispatcher, observers.ChangeObserver) call.
package com.stripe.android.paymentsheet.paymentdatacollection;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.MutableLiveData;

import com.stripe.android.view.CardValidCallback;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public class CardDataCollectionFragment extends Fragment {

    /** Whether the entered card is complete and valid; the primary button follows it. */
    public final MutableLiveData<Boolean> cardValid = new MutableLiveData<>(false);

    /** The card fields that are still invalid. */
    public final Set<CardValidCallback.Fields> invalidFields = new HashSet<>();

    /** Whether a payment is being processed; the card form is disabled meanwhile. */
    public final MutableLiveData<Boolean> processing = new MutableLiveData<>(false);

    /** The processing state changed: the card form is enabled only while nothing is processed. */
    public static void m(CardDataCollectionFragment fragment, Boolean isProcessing) {
        boolean busy = Boolean.TRUE.equals(isProcessing);
        fragment.processing.setValue(busy);
        if (fragment.getView() != null) {
            fragment.getView().setEnabled(!busy);
        }
    }

    /** The billing address entered with the card (null until one is entered). */
    public final MutableLiveData<com.stripe.android.model.Address> billingAddress = new MutableLiveData<>(null);

    /** The billing address input changed (app.callbacks.ChangeObserver): the new address is kept. */
    public static void r(CardDataCollectionFragment fragment, com.stripe.android.model.Address address) {
        fragment.billingAddress.setValue(address);
    }

    /** The card input changed: its validity and the invalid fields are stored. */
    public static void l(CardDataCollectionFragment fragment, boolean isValid, Set<CardValidCallback.Fields> invalidFields) {
        fragment.invalidFields.clear();
        fragment.invalidFields.addAll(invalidFields == null ? Collections.emptySet() : invalidFields);
        fragment.cardValid.setValue(isValid);
    }
}
