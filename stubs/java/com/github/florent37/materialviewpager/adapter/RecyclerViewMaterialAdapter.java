// Stand-in for MaterialViewPager's RecyclerViewMaterialAdapter (com.github.florent37:materialviewpager, not served): wraps a list adapter and puts an empty header row (the pager header's height) above its rows.
package com.github.florent37.materialviewpager.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

public class RecyclerViewMaterialAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public static final int TYPE_PLACEHOLDER = Integer.MIN_VALUE;
    public static final int DEFAULT_PLACEHOLDER_DP = 256;

    @SuppressWarnings("rawtypes")
    public final RecyclerView.Adapter adapter;

    @SuppressWarnings("rawtypes")
    public RecyclerViewMaterialAdapter(RecyclerView.Adapter adapter) {
        this.adapter = adapter;
        // Only onChanged is forwarded here, so item range inserts, moves and removes in the
        // wrapped adapter don't reach this one.
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public int getItemViewType(int position) {
        return position == 0 ? TYPE_PLACEHOLDER : adapter.getItemViewType(position - 1);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_PLACEHOLDER) {
            View placeholder = new View(parent.getContext());
            // This stub gives the placeholder a fixed 256 dp, not a height read from
            // MaterialViewPagerSettings.
            int height = (int) (DEFAULT_PLACEHOLDER_DP * parent.getResources().getDisplayMetrics().density);
            placeholder.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
            return new RecyclerView.ViewHolder(placeholder) {
            };
        }
        return adapter.onCreateViewHolder(parent, viewType);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (position > 0) {
            adapter.onBindViewHolder(holder, position - 1);
        }
    }

    @Override
    public int getItemCount() {
        return adapter.getItemCount() + 1;
    }
}
