// Stands in for com.stripe.android.view.PaymentMethodsAdapter (stripe payments-core 20.2.0): the payment methods list, with the item (g), add-card (c), add-FPX (d) and Google Pay (f) click bodies (R8-shrunk private lambdas in the library) that the app's click routers call.
package com.stripe.android.view;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.stripe.android.model.PaymentMethod;

import java.util.ArrayList;
import java.util.List;

public final class PaymentMethodsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /** What the user asked to add: "card" or "fpx". */
    public final MutableLiveData<String> addPaymentMethodRequest = new MutableLiveData<>(null);

    /** Whether the user chose Google Pay. */
    public final MutableLiveData<Boolean> googlePaySelected = new MutableLiveData<>(false);

    public final List<PaymentMethod> paymentMethods = new ArrayList<>();

    public String selectedPaymentMethodId;

    public void setPaymentMethods(List<PaymentMethod> methods) {
        paymentMethods.clear();
        paymentMethods.addAll(methods);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return paymentMethods.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new RecyclerView.ViewHolder(new TextView(parent.getContext())) { };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        PaymentMethod paymentMethod = paymentMethods.get(position);
        ((TextView) holder.itemView).setText(paymentMethod.card != null ? "•••• " + paymentMethod.card.last4 : paymentMethod.id);
        holder.itemView.setSelected(paymentMethod.id != null && paymentMethod.id.equals(selectedPaymentMethodId));
        holder.itemView.setOnClickListener(view -> g(this, holder, view));
    }

    /** A payment method was clicked: it becomes the selected one. */
    public static void g(PaymentMethodsAdapter adapter, RecyclerView.ViewHolder holder, View view) {
        int position = holder.getBindingAdapterPosition();
        if (position >= 0 && position < adapter.paymentMethods.size()) {
            adapter.selectedPaymentMethodId = adapter.paymentMethods.get(position).id;
            adapter.googlePaySelected.setValue(false);
            adapter.notifyDataSetChanged();
        }
    }

    /** "Add a card" was clicked. */
    public static void c(PaymentMethodsAdapter adapter, View view) {
        adapter.addPaymentMethodRequest.setValue("card");
    }

    /** "Add an FPX bank" was clicked. */
    public static void d(PaymentMethodsAdapter adapter, View view) {
        adapter.addPaymentMethodRequest.setValue("fpx");
    }

    /** Google Pay was clicked. */
    public static void f(PaymentMethodsAdapter adapter, View view) {
        adapter.selectedPaymentMethodId = null;
        adapter.googlePaySelected.setValue(true);
        adapter.notifyDataSetChanged();
    }
}
