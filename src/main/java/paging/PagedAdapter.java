package paging;

import androidx.annotation.NonNull;
import androidx.paging.CombinedLoadStates;
import androidx.paging.PagingDataAdapter;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The paged adapter of the water intake log list: rows come from PagingData and are compared with
 * the given item callback.
 */
public abstract class PagedAdapter<T, VH extends RecyclerView.ViewHolder> extends PagingDataAdapter<T, VH> {

    public PagedAdapter(@NonNull DiffUtil.ItemCallback<T> diffCallback) {
        super(diffCallback);
    }

    /** The item shown at position; null while its page is still loading (placeholder). */
    public final T getItemAt(int position) {
        return getItem(position);
    }

    /** Tells callback every change of the load states (refresh, prepend, append). */
    public final void setCallback(@NonNull Function1<CombinedLoadStates, Unit> callback) {
        addLoadStateListener(callback);
    }

    /** Drops the loaded pages and loads them again from a new source. */
    public final void clear() {
        refresh();
    }
}
