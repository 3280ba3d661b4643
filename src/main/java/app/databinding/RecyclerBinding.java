/*
 * Gives typed access to one RecyclerView found under a ConstraintLayout root.
 */
package app.databinding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

public final class RecyclerBinding {

  public final RecyclerView recyclerView;

  public RecyclerBinding(ConstraintLayout root, RecyclerView recyclerViewId) {
    this.recyclerView = recyclerViewId;
  }
}
