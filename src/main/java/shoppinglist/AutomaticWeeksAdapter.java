/*
 * Shows a fixed list of five data-bound rows for choosing a number of weeks. Each row's binding
 * receives the shared WeeksListener once, at creation, and the number 1 to 5 matching its position
 * on every bind.
 */
package shoppinglist;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import co.torravel.ikarian.R;

import app.databinding.AbstractActionButtonBinding;

public final class AutomaticWeeksAdapter extends RecyclerView.Adapter<AutomaticWeeksAdapter.WeeksViewHolder> {
    public final WeeksListener listener;

    public AutomaticWeeksAdapter(WeeksListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public WeeksViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        AbstractActionButtonBinding binding = (AbstractActionButtonBinding) androidx.databinding.DataBindingUtil.inflate(
            inflater, R.layout.item_new_shopping_list_automatic_number_of_weeks, parent, false, null
        );
        // Set only when the holder is created, because the same listener serves every row and
        // recycled holders keep it.
        binding.setListener(listener);
        return new WeeksViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull WeeksViewHolder holder, int position) {
        // Adds one so positions 0 to 4 show values 1 to 5; executePendingBindings applies the
        // value immediately so a recycled row does not briefly show its old number.
        holder.binding.setSelectedValue(holder.getBindingAdapterPosition() + 1);
        holder.binding.executePendingBindings();
    }

    @Override
    public int getItemCount() {
        // Fixed at five rows, giving the choices 1 through 5.
        return 5;
    }

    public static final class WeeksViewHolder extends RecyclerView.ViewHolder {
        public final AbstractActionButtonBinding binding;

        public WeeksViewHolder(@NonNull AbstractActionButtonBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    /**
     * Marker type handed to the binding; it declares no methods itself.
     */
    public interface WeeksListener {}
}
