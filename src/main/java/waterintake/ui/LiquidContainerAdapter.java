/*
 * Base RecyclerView adapter for liquid container items: it inflates the container card layout for
 * every row into a ContainerViewHolder that caches the card, icon, name and unit views. It counts
 * rows from the list it was given and leaves binding to subclasses. The list is kept by reference,
 * so edits to it show only after the adapter is notified.
 */
package waterintake.ui;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.enumitems.LiquidContainerItem;

import co.torravel.ikarian.R;

import java.util.List;

import android.view.LayoutInflater;

public abstract class LiquidContainerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public final List<LiquidContainerItem> items;
    public final Context context;

    public LiquidContainerAdapter(final Context c, final List<LiquidContainerItem> items) {
        this.items = items;
        this.context = c;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // attachToRoot is false because RecyclerView attaches rows itself; the parent is passed
        // only so the card's layout params resolve.
        return new ContainerViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.card_liquid_container_type, viewGroup, false));
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    /**
     * Each child view is looked up once per holder, so binding needs no findViewById calls.
     */
    public static final class ContainerViewHolder extends RecyclerView.ViewHolder {
        public CardView cardView;
        public ImageView imageView;
        public TextView nameView;
        public TextView unitView;
        public ContainerViewHolder(View view) {
            super(view);
            this.cardView = view.findViewById(R.id.card_liquid_container_type_cv_base);
            this.imageView = view.findViewById(R.id.card_liquid_container_type_content_iv_container);
            this.nameView = view.findViewById(R.id.card_liquid_container_type_content_tv_name);
            this.unitView = view.findViewById(R.id.card_liquid_container_type_content_tv_unity);
        }
    }

}
