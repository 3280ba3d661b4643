// Generated-style view binding for layout/item_next_appointment_patient_dashboard_widget.xml
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import co.torravel.ikarian.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

/**
 * Views of the next appointment card: date, place, status, payment request and the manage, video call and confirm buttons.
 */
public final class NextAppointmentBinding implements ViewBinding {
  /**
   * The card at the root of the layout; bind casts the view it is given to MaterialCardView only
   * after every child lookup has succeeded, so a root of another type passes all the id checks and
   * then fails with a ClassCastException.
   */
  private final MaterialCardView rootView;

  public final TextView title;

  public final TextView description;

  public final TextView datetime;

  public final TextView workplace;

  public final ProgressBar statusProgress;

  public final TextView statusTitle;

  /**
   * A ConstraintLayout Group is found by id like any other child; changing its visibility applies
   * to the views it references, not to a subtree.
   */
  public final Group statusGroup;

  public final TextView status;

  /**
   * Typed as a plain View, so the lookup accepts whatever view class the layout places at this id;
   * paymentRequestStatusHighlighter below is held the same way.
   */
  public final View statusHighlighter;

  public final TextView paymentRequestStatusTitle;

  public final Group paymentRequestStatusGroup;

  public final View paymentRequestStatusHighlighter;

  public final TextView paymentRequestStatus;

  public final MaterialButton manage;

  public final MaterialButton openVideoconference;

  public final MaterialButton confirm;

  /**
   * Private, so instances come only from bind, which passes a non-null view for every parameter;
   * each field is therefore set once here and is never null afterwards.
   */
  private NextAppointmentBinding(MaterialCardView rootView, TextView title, TextView description, TextView datetime, TextView workplace, ProgressBar statusProgress, TextView statusTitle, Group statusGroup, TextView status, View statusHighlighter, TextView paymentRequestStatusTitle, Group paymentRequestStatusGroup, View paymentRequestStatusHighlighter, TextView paymentRequestStatus, MaterialButton manage, MaterialButton openVideoconference, MaterialButton confirm) {
    this.rootView = rootView;
    this.title = title;
    this.description = description;
    this.datetime = datetime;
    this.workplace = workplace;
    this.statusProgress = statusProgress;
    this.statusTitle = statusTitle;
    this.statusGroup = statusGroup;
    this.status = status;
    this.statusHighlighter = statusHighlighter;
    this.paymentRequestStatusTitle = paymentRequestStatusTitle;
    this.paymentRequestStatusGroup = paymentRequestStatusGroup;
    this.paymentRequestStatusHighlighter = paymentRequestStatusHighlighter;
    this.paymentRequestStatus = paymentRequestStatus;
    this.manage = manage;
    this.openVideoconference = openVideoconference;
    this.confirm = confirm;
  }

  /**
   * Returns the same card object that bind received as its root.
   */
  @Override
  public MaterialCardView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout attributes from the layout file are not turned
   * into layout parameters until some caller adds it to a container.
   */
  public static NextAppointmentBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is always inflated with attach set to false and added by hand afterwards, so bind
   * works on the inflated root rather than on the parent that an attaching inflate returns;
   * passing parent still lets the inflater build matching layout parameters. When attachToParent
   * is true, parent must not be null or addView throws.
   */
  public static NextAppointmentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_next_appointment_patient_dashboard_widget, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each of the sixteen ids is looked up in turn within rootView; the first lookup that returns
   * null leaves the labelled block with id still holding that view's id, and the error path below
   * turns it into a name. A binding is returned only when all sixteen are found.
   */
  public static NextAppointmentBinding bind(View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // The lookup order decides which id is reported when several are absent: with title present
      // but both description and confirm missing, the message names description, because it is
      // checked first.
      id = R.id.item_next_appointment_patient_dashboard_widget_title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.item_next_appointment_patient_dashboard_widget_description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.item_next_appointment_patient_dashboard_widget_datetime;
      TextView datetime = ViewBindings.findChildViewById(rootView, id);
      if (datetime == null) {
        break missingId;
      }

      id = R.id.item_next_appointment_patient_dashboard_widget_workplace;
      TextView workplace = ViewBindings.findChildViewById(rootView, id);
      if (workplace == null) {
        break missingId;
      }

      id = R.id.item_next_appointment_patient_dashboard_widget_status_progress;
      // The lookup result is assigned to a typed local, so a view of a different class at this id
      // fails with a ClassCastException rather than reaching the missing-id path.
      ProgressBar statusProgress = ViewBindings.findChildViewById(rootView, id);
      if (statusProgress == null) {
        break missingId;
      }

      id = R.id.item_next_appointment_patient_dashboard_widget_status_title;
      TextView statusTitle = ViewBindings.findChildViewById(rootView, id);
      if (statusTitle == null) {
        break missingId;
      }

      id = R.id.item_next_appointment_patient_dashboard_widget_status_group;
      Group statusGroup = ViewBindings.findChildViewById(rootView, id);
      if (statusGroup == null) {
        break missingId;
      }

      id = R.id.item_next_appointment_patient_dashboard_widget_status;
      TextView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      id = R.id.item_next_appointment_patient_dashboard_widget_status_highlighter;
      View statusHighlighter = ViewBindings.findChildViewById(rootView, id);
      if (statusHighlighter == null) {
        break missingId;
      }

      id = R.id.item_next_appointment_patient_dashboard_widget_payment_request_status_title;
      TextView paymentRequestStatusTitle = ViewBindings.findChildViewById(rootView, id);
      if (paymentRequestStatusTitle == null) {
        break missingId;
      }

      id = R.id.item_next_appointment_patient_dashboard_widget_payment_request_status_group;
      Group paymentRequestStatusGroup = ViewBindings.findChildViewById(rootView, id);
      if (paymentRequestStatusGroup == null) {
        break missingId;
      }

      id = R.id.item_next_appointment_patient_dashboard_widget_payment_request_status_highlighter;
      View paymentRequestStatusHighlighter = ViewBindings.findChildViewById(rootView, id);
      if (paymentRequestStatusHighlighter == null) {
        break missingId;
      }

      id = R.id.item_next_appointment_patient_dashboard_widget_payment_request_status;
      TextView paymentRequestStatus = ViewBindings.findChildViewById(rootView, id);
      if (paymentRequestStatus == null) {
        break missingId;
      }

      id = R.id.item_next_appointment_patient_dashboard_widget_manage;
      MaterialButton manage = ViewBindings.findChildViewById(rootView, id);
      if (manage == null) {
        break missingId;
      }

      id = R.id.item_next_appointment_patient_dashboard_widget_open_videoconference;
      MaterialButton openVideoconference = ViewBindings.findChildViewById(rootView, id);
      if (openVideoconference == null) {
        break missingId;
      }

      id = R.id.item_next_appointment_patient_dashboard_widget_confirm;
      MaterialButton confirm = ViewBindings.findChildViewById(rootView, id);
      if (confirm == null) {
        break missingId;
      }

      // Reached only after every lookup above returned a view.
      return new NextAppointmentBinding((MaterialCardView) rootView, title, description, datetime, workplace, statusProgress, statusTitle, statusGroup, status, statusHighlighter, paymentRequestStatusTitle, paymentRequestStatusGroup, paymentRequestStatusHighlighter, paymentRequestStatus, manage, openVideoconference, confirm);
    }
    // getResourceName gives the package:type/entry form of the id, so the message names the view
    // instead of showing a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here rather than returning null means callers never receive a binding with some
    // fields unset.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
