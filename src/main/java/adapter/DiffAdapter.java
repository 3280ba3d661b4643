package adapter;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.paging.PagingData;
import androidx.paging.PagingDataAdapter;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The paged adapter of the shopping list screens: rows come from PagingData and are compared with
 * the given item callback. submit and e are the names the screens' observers call.
 */
public abstract class DiffAdapter<T, VH extends RecyclerView.ViewHolder> extends PagingDataAdapter<T, VH> {

    public DiffAdapter(@NonNull DiffUtil.ItemCallback<T> diffCallback) {
        super(diffCallback);
    }

    /** Shows the given pages while the lifecycle lives. */
    public final void submit(@NonNull Lifecycle lifecycle, @NonNull PagingData<T> pagingData) {
        submitData(lifecycle, pagingData);
    }

    /** Reloads the pages from their source. */
    public final void e() {
        refresh();
    }
}
