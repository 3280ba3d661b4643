// Generated-style view binding for layout/fragment_patient_conversations.xml
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.conversations.ui.NewConversationView;
import co.torravel.ikarian.R;

/**
 * Views of the patient's conversations page.
 */
public final class FragmentPatientConversationsBinding implements ViewBinding {
  /**
   * Root of the inflated layout as a FrameLayout; getRoot returns it, and bind stores the same
   * object in root as well.
   */
  private final FrameLayout rootView;

  /**
   * Typed as plain View, so callers can change its visibility or other View state without knowing
   * the concrete widget in the layout.
   */
  public final View fragmentPatientConversationsEmpty;

  public final NewConversationView fragmentPatientConversationsNewConversation;

  public final View fragmentPatientConversationsStarting;

  public final RecyclerView recyclerView;

  /**
   * Holds the same FrameLayout instance as rootView, because bind casts rootView once and passes
   * the result for both parameters.
   */
  public final FrameLayout root;

  public final SwipeRefreshLayout swipeRefresh;

  private FragmentPatientConversationsBinding(FrameLayout rootView,
      View fragmentPatientConversationsEmpty,
      NewConversationView fragmentPatientConversationsNewConversation,
      View fragmentPatientConversationsStarting, RecyclerView recyclerView, FrameLayout root,
      SwipeRefreshLayout swipeRefresh) {
    this.rootView = rootView;
    this.fragmentPatientConversationsEmpty = fragmentPatientConversationsEmpty;
    this.fragmentPatientConversationsNewConversation = fragmentPatientConversationsNewConversation;
    this.fragmentPatientConversationsStarting = fragmentPatientConversationsStarting;
    this.recyclerView = recyclerView;
    this.root = root;
    this.swipeRefresh = swipeRefresh;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the layout root gets no layout params from a container and
   * the caller must attach it.
   */
  public static FragmentPatientConversationsBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentPatientConversationsBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here; the parent only supplies layout params, and attaching happens
    // below with addView. When attachToParent is true, parent must be non-null or addView throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.fragment_patient_conversations, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs on the fresh view, so every lookup searches only this inflated subtree.
    return bind(root);
  }

  /**
   * Resolves the five required children in a fixed order; the first lookup that returns null
   * breaks out of the labeled block with id still holding that child's id.
   */
  public static FragmentPatientConversationsBinding bind(View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.fragment_patient_conversations_empty;
      View fragmentPatientConversationsEmpty = ViewBindings.findChildViewById(rootView, id);
      if (fragmentPatientConversationsEmpty == null) {
        break missingId;
      }

      id = R.id.fragment_patient_conversations_new_conversation;
      NewConversationView fragmentPatientConversationsNewConversation = ViewBindings.findChildViewById(rootView, id);
      if (fragmentPatientConversationsNewConversation == null) {
        break missingId;
      }

      id = R.id.fragment_patient_conversations_starting;
      View fragmentPatientConversationsStarting = ViewBindings.findChildViewById(rootView, id);
      if (fragmentPatientConversationsStarting == null) {
        break missingId;
      }

      // Lookups stop at the first missing view, so if both the list and the swipe layout were
      // absent, the error would name only the list's id.
      id = R.id.fragment_patient_conversations_rv_conversations;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // Casting here means a layout root that is not a FrameLayout fails with ClassCastException,
      // not with the missing-view exception below.
      FrameLayout root = (FrameLayout) rootView;

      id = R.id.fragment_patient_conversations_srl_refresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      return new FragmentPatientConversationsBinding((FrameLayout) rootView,
          fragmentPatientConversationsEmpty, fragmentPatientConversationsNewConversation,
          fragmentPatientConversationsStarting, recyclerView, root, swipeRefresh);
    }
    // Example: if the starting view is missing, id equals
    // R.id.fragment_patient_conversations_starting and the message ends with its full resource
    // name in package:id/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
