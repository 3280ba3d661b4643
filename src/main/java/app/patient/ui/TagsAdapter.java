/*
 * RecyclerView adapter that shows the name of each TagItem in its own inflated grid tag view. The
 * list passed in is kept by reference, so changes to it appear only after the adapter is notified.
 */
package app.patient.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.tag.TagItem;

import co.torravel.ikarian.R;

import java.util.List;

import ui.ViewInflater;

public final class TagsAdapter extends RecyclerView.Adapter {
   public List<TagItem> tags;

   public TagsAdapter(List<TagItem> tags) {
      this.tags = tags;
   }

   @Override
   public final int getItemCount() {
      return this.tags.size();
   }

   @Override
   public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
      TagsAdapter.TagViewHolder holder = (TagsAdapter.TagViewHolder)viewHolder;
      // Looks the tag up by the holder's current adapter position rather than the position
      // argument.
      TagItem tag = this.tags.get(holder.getAdapterPosition());
      holder.nameView.setText(tag.name);
   }

   @Override
   public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      View view = ViewInflater.inflate(parent, R.layout.list_item_grid_tag, parent, false);
      return new TagsAdapter.TagViewHolder(view);
   }

   public final class TagViewHolder extends RecyclerView.ViewHolder {
      public TextView nameView;

      public TagViewHolder(View view) {
         super(view);
         // The name view is found once per holder, so each bind only sets text.
         this.nameView = (TextView)view.findViewById(R.id.list_item_grid_tag_tv_name);
      }
   }
}
