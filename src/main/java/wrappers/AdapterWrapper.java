package wrappers;

import androidx.recyclerview.widget.RecyclerView;

import com.github.florent37.materialviewpager.adapter.RecyclerViewMaterialAdapter;

/**
 * The card list adapter of a CardsFragment behind the pager header's spacer row.
 */
public final class AdapterWrapper extends RecyclerViewMaterialAdapter {

    @SuppressWarnings("rawtypes")
    public AdapterWrapper(RecyclerView.Adapter adapter) {
        super(adapter);
    }
}
