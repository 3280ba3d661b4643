// Generated-style view binding for layout/item_patient_conversation.xml
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import co.torravel.ikarian.R;
import com.google.android.material.card.MaterialCardView;

/**
 * Views of one row of the patient's conversation list.
 */
public final class PatientConversationBinding implements ViewBinding {
  /**
   * Holds the same object as card: bind passes the root both as rootView and as card.
   */
  private final MaterialCardView rootView;

  public final MaterialCardView card;

  public final View contentHighlighter;

  public final TextView lastMessage;

  public final ImageView status;

  public final TextView subject;

  public final TextView subjectCategory;

  public final TextView subjectDatetime;

  /**
   * Private; bind is its only caller and supplies a non-null view for every argument.
   */
  private PatientConversationBinding(MaterialCardView rootView, MaterialCardView card,
      View contentHighlighter, TextView lastMessage, ImageView status, TextView subject,
      TextView subjectCategory, TextView subjectDatetime) {
    this.rootView = rootView;
    this.card = card;
    this.contentHighlighter = contentHighlighter;
    this.lastMessage = lastMessage;
    this.status = status;
    this.subject = subject;
    this.subjectCategory = subjectCategory;
    this.subjectDatetime = subjectDatetime;
  }

  @Override
  public MaterialCardView getRoot() {
    return rootView;
  }

  public static PatientConversationBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates against parent without attaching, then adds the root itself when attachToParent is
   * true, so a null parent combined with true fails in addView.
   */
  public static PatientConversationBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_patient_conversation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Six child ids are looked up in order; the first that is absent ends the labelled block with id
   * still naming it, and the method throws instead of returning. For example, if status is
   * missing, the message names the status id and the later subject lookups never run.
   */
  public static PatientConversationBinding bind(View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // The card is the root itself, cast rather than looked up, so it can never take the
      // missing-id path; a root that is not a MaterialCardView throws a ClassCastException here,
      // before any child is searched.
      MaterialCardView card = (MaterialCardView) rootView;

      id = R.id.item_patient_conversation_content_highlighter;
      View contentHighlighter = ViewBindings.findChildViewById(rootView, id);
      if (contentHighlighter == null) {
        break missingId;
      }

      id = R.id.item_patient_conversation_last_message;
      TextView lastMessage = ViewBindings.findChildViewById(rootView, id);
      if (lastMessage == null) {
        break missingId;
      }

      id = R.id.item_patient_conversation_status;
      ImageView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      id = R.id.item_patient_conversation_subject;
      TextView subject = ViewBindings.findChildViewById(rootView, id);
      if (subject == null) {
        break missingId;
      }

      id = R.id.item_patient_conversation_subject_category;
      TextView subjectCategory = ViewBindings.findChildViewById(rootView, id);
      if (subjectCategory == null) {
        break missingId;
      }

      id = R.id.item_patient_conversation_subject_datetime;
      TextView subjectDatetime = ViewBindings.findChildViewById(rootView, id);
      if (subjectDatetime == null) {
        break missingId;
      }

      // The cast of rootView repeats the one made for card on the same object.
      return new PatientConversationBinding((MaterialCardView) rootView, card, contentHighlighter,
          lastMessage, status, subject, subjectCategory, subjectDatetime);
    }
    // Converts the id left by the failed lookup into its package:type/entry resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
