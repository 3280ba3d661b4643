/*
 * Shows one conversation's messages and lets the user reply. When the intent's id matches no
 * stored conversation, it instead lets the user write a subject and first message that create a
 * new one. onCreate looks up the conversation and wraps it in a ConversationPresenter whose rows
 * feed a ChatMessageAdapter; with no stored conversation it prepares the subject field for the
 * intent's category. Broadcast receivers, registered in onResume and unregistered in onPause,
 * react to message, patient, permission and appointment updates mostly by calling reloadMessages,
 * which rebuilds the adapter from the presenter. Sending takes one of two paths, chosen by whether
 * any rows exist: queueMessage stores and syncs the message, while createConversation saves a new
 * conversation with it.
 */
package co.torravel.nutrium.conversation.view;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.format.DateFormat;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import co.torravel.ikarian.R;
import co.torravel.nutrium.Application;
import co.torravel.nutrium.dashboard.view.PatientDashboardActivity;
import co.torravel.nutrium.dashboard.view.ProfessionalDashboardActivity;
import co.torravel.nutrium.enums.ConversationCategory;
import co.torravel.nutrium.enums.ConversationType;
import co.torravel.nutrium.enums.GroupableType;
import co.torravel.nutrium.enums.PatientProfilePageType;
import co.torravel.nutrium.enums.SenderType;
import co.torravel.nutrium.enums.UserType;
import co.torravel.nutrium.message.service.MessageUpdateService;
import co.torravel.nutrium.patient.Patient;
import co.torravel.nutrium.patient.service.PatientUpdateService;
import co.torravel.nutrium.patient.view.PatientActivity;

import analytics.EventPropertiesWithoutValue;
import app.patient.dashboard.UserBaseActivity;
import app.ui.handlers.ChatMessageAdapter;
import app.conversation.Conversation;
import app.conversation.ConversationPresenter;
import app.conversations.ui.ActionRunnable;
import app.conversations.ui.ConversationRefreshListener;
import app.conversations.ui.DispatchRunnable;
import app.conversations.ui.MultiActionHandler;
import conversation.task.MarkAsReadTask;
import io.reactivex.rxjava3.internal.util.OpenHashSet;
import app.ui.enumitems.ConversationCategoryItem;
import app.messages.MessageEntity;
import app.messagesync.SyncMessageTask;
import app.patients.PatientAvatarItem;
import professional.Professional;
import app.conversation2.ConversationRepository;
import app.conversations.ui.PostedTask;
import app.analytics.AnalyticsLogger;
import utility.AppEventBroadcaster;
import utility.Permissions;
import utility.ResourceUtils;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.flexbox.FlexboxLayout;
import com.mikepenz.community_material_typeface_library.CommunityMaterial;
import com.mikepenz.iconics.IconicsDrawable;
import com.mikepenz.iconics.typeface.IIcon;
import com.mikepenz.iconics.view.IconicsImageView;
import androidx.core.content.res.ResourcesCompat;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import fr.castorflex.android.circularprogressbar.CircularProgressBar;

import io.reactivex.rxjava3.disposables.Disposable;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

public class ConversationActivity extends UserBaseActivity
    implements ChatMessageAdapter.MessageActionListener, ChatMessageAdapter.ChatHost {
  /**
   * Static, so shared by every instance. It holds the open conversation's id between onPostResume
   * and onPause, and MessageTaskReceiver replaces it when a successful task reports a conversation
   * id.
   */
  public static String currentConversationId;

  @Inject public AnalyticsLogger analytics;
  @Inject public ConversationRepository conversationRepository;

  public SwipeRefreshLayout swipeRefresh;
  public CircularProgressBar progressBar;
  public TextView subjectDescription;
  public FlexboxLayout inputContainer;
  public RecyclerView messagesView;
  public ChatMessageAdapter messagesAdapter;
  public EditText subjectField;
  public EditText messageField;
  public TextView connectionAlert;
  public IconicsImageView sendButton;
  public IconicsImageView cameraButton;
  public TextView permissionAlert;
  public MenuItem infoMenuItem;
  public View blocker;

  /**
   * Rows handed to ChatMessageAdapter. The list is empty for a new conversation and replaced by
   * the presenter's rows on each reloadMessages. Its size decides whether sending appends to the
   * conversation or creates one.
   */
  public ArrayList messages;
  /**
   * True while setupSubject still has to run once the options menu exists. onCreateOptionsMenu
   * reruns setupSubject, and setInfoIcon clears the flag once infoMenuItem is set.
   */
  public boolean pendingSubjectSetup = false;

  public MessageUpdateReceiver messageUpdateReceiver;
  public PatientUpdateReceiver patientUpdateReceiver;
  public MessageTaskReceiver messageDeleteReceiver;
  public MessageTaskReceiver messageSyncReceiver;
  public PermissionsReceiver permissionsReceiver;
  public ReloadReceiver appointmentReceiver;

  /**
   * categoryId and patientId are read from the intent only when no stored conversation was found.
   * They feed setupSubject, createConversation and createAdapter.
   */
  public int categoryId;
  public Long patientId;
  public String parentPage;

  /**
   * Null until a conversation exists. lockSubjectField, submitMessage, refreshMessages and
   * queueMessage dereference it, so they must only run after it is set.
   */
  public ConversationPresenter conversationWrapper;

  /**
   * Builds the intent for starting a new conversation in a category. It carries the category code
   * and source name but no conversation id or parent page, so onCreate falls back to
   * "ProfessionalDashboardActivity" as the parent page.
   */
  public static Intent newIntent(
      Context context, ConversationCategory category, String fragmentName) {
    return new Intent(context, ConversationActivity.class)
        .putExtra(Extras.CONVERSATION_CATEGORY, category.code)
        .putExtra(Extras.PARAM_SOURCE, fragmentName);
  }

  @Override
  public final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_conversation);

    swipeRefresh = findViewById(R.id.activity_conversation_src_pull_to_refresh);
    subjectField = findViewById(R.id.conversation_toolbar_et_subject);
    subjectDescription = findViewById(R.id.conversation_toolbar_tv_subject_description);
    messagesView = findViewById(R.id.activity_conversation_rv_messages);
    messageField = findViewById(R.id.activity_conversation_et_message);
    cameraButton = findViewById(R.id.activity_conversation_bt_camera);
    sendButton = findViewById(R.id.activity_conversation_bt_send_message);
    blocker = findViewById(R.id.activity_conversation_v_blocker);
    progressBar = findViewById(R.id.activity_conversation_cpb_progress);
    connectionAlert = findViewById(R.id.activity_conversation_tv_connection_alert);
    permissionAlert = findViewById(R.id.activity_conversation_tv_permission_alert);
    inputContainer = findViewById(R.id.activity_conversation_fl_input_message);

    // Setting a click listener makes the blocker clickable. While it is visible during subject
    // editing, it absorbs taps meant for the views beneath it.
    blocker.setOnClickListener(new NoOpClickListener());
    messageField.addTextChangedListener(new MessageTextWatcher());
    sendButton.setOnClickListener(new SendClickListener());
    cameraButton.setOnClickListener(new CameraClickListener());
    subjectDescription.setOnClickListener(new SubjectClickListener());

    // Starts empty so the adapter and the back-press check have a list even when the intent has no
    // extras.
    messages = new ArrayList<>();

    // Without extras neither branch runs: conversationWrapper stays null and categoryId keeps its
    // default of 0.
    Bundle bundle = getIntent().getExtras();

    if (bundle != null && !bundle.isEmpty()) {
      // The parent page decides where onBackPressed navigates when this activity is the task root.
      parentPage =
          bundle.getString(Extras.CONVERSATION_ACTIVITY_PARENT_PAGE, "ProfessionalDashboardActivity");
      String conversationId = bundle.getString(Extras.CONVERSATION_ID, null);
      // blockingGet waits on the calling thread, here the main thread, until the repository lookup
      // completes.
      Conversation conversation =
          (Conversation) conversationRepository.observeConversation(conversationId).blockingGet();
      // A notification-click event, labelled by user type, is logged only when the flag extra is
      // true.
      boolean fromNotification = bundle.getBoolean(Extras.PARAM_FROM_NOTIFICATION_CLICK, false);
      if (fromNotification) {
        analytics.logEvent(
            "click_notification",
            new EventPropertiesWithoutValue(
                "notifications",
                "open_conversation",
                isPatient()
                    ? "patient_conversation_notification"
                    : "professional_conversation_notification"));
      }
      // Existing conversation: for professionals a patient refresh is queued first, with 22242 as
      // the JobIntentService job id, the same one createAdapter uses. The subject is then made
      // read-only and pull-to-refresh enabled.
      if (conversation != null) {
        if (getUserType() == UserType.PROFESSIONAL) {
          Intent intent = new Intent(this, PatientUpdateService.class);
          intent.putExtra("service.patient.update_extra_patient_id", conversation.patientId);
          intent.putExtra("service.patient.update_extra_conversation_id", conversation.conversationId);
          androidx.core.app.JobIntentService.enqueueWork(this, PatientUpdateService.class, 22242, intent);
        }
        conversationWrapper = new ConversationPresenter(this, conversation);
        // The presenter's rows replace the empty list so the adapter starts with the stored
        // messages.
        messages = (ArrayList) conversationWrapper.getRows();

        lockSubjectField();
        setupRefresh();
      } else {
        // No stored conversation: the screen becomes a composer for a new one. Category defaults
        // to code 4 and patient id to -1L when missing, and createAdapter treats -1 as no patient
        // id.
        setRefreshEnabled(false);
        categoryId = bundle.getInt(Extras.CONVERSATION_CATEGORY, 4);
        patientId = bundle.getLong(Extras.CONVERSATION_ACTIVITY_PATIENT_ID, -1L);
        setupSubject();
        // Set after setupSubject because the options menu, and so infoMenuItem, is not built yet
        // during onCreate; onCreateOptionsMenu calls setupSubject again.
        pendingSubjectSetup = true;
      }
    }
    // Must come after the branch above so the adapter gets the final messages list and patientId.
    createAdapter();

    LinearLayoutManager layoutManager = new LinearLayoutManager(this);
    // Stacking from the end keeps the newest rows at the bottom, next to the input field.
    layoutManager.setStackFromEnd(true);

    messagesView.setLayoutManager(layoutManager);
    messagesView.setAdapter(messagesAdapter);

    setSupportActionBar((Toolbar) findViewById(R.id.conversation_toolbar_t_toolbar));

    ActionBar actionBar = getSupportActionBar();

    if (actionBar != null) {
      actionBar.setDisplayHomeAsUpEnabled(true);
      actionBar.show();
    }

    // Receivers are only created here; onResume registers them and onPause unregisters them.
    messageUpdateReceiver = new MessageUpdateReceiver();
    patientUpdateReceiver = new PatientUpdateReceiver();
    messageSyncReceiver = new MessageTaskReceiver();
    messageDeleteReceiver = new MessageTaskReceiver();
    permissionsReceiver = new PermissionsReceiver();
    appointmentReceiver = new ReloadReceiver();

    // Runs last because it reads conversationWrapper and needs inputContainer and permissionAlert
    // already bound.
    updateInputMode();
  }

  @Override
  public final boolean onCreateOptionsMenu(Menu menu) {
    MenuInflater inflater = getMenuInflater();
    inflater.inflate(R.menu.chat_items, menu);

    // The first item of chat_items is taken as the info item.
    infoMenuItem = menu.getItem(0);

    // The info dialog is wired only for an existing, unflagged conversation. For a new
    // conversation the item gets its icon and listener from the subject listeners instead.
    if (conversationWrapper != null && !conversationWrapper.conversation.flagged) {
      setInfoIcon(false, true, CommunityMaterial.Icon.cmd_information_outline);
      infoMenuItem.setOnMenuItemClickListener(new InfoMenuListener());
    }

    // Second run of setupSubject now that infoMenuItem exists, so setInfoIcon calls from its
    // listeners can set icons and clear the flag.
    if (pendingSubjectSetup) {
      setupSubject();
    }
    return true;
  }

  @Override
  public final boolean onOptionsItemSelected(MenuItem item) {
    int id = item.getItemId();
    // The toolbar up arrow follows the same path as the back key.
    if (id == android.R.id.home) {
      onBackPressed();
      return true;
    }

    return super.onOptionsItemSelected(item);
  }

  @Override
  public final void onBackPressed() {
    // Leaving with no conversation, or with a temporary one that has no rows, asks for
    // confirmation. Only the positive button finishes, with RESULT_CANCELED; cancel keeps the
    // screen open.
    if (conversationWrapper == null || (messages.size() == 0 && conversationWrapper.isTemporary())) {
      MaterialDialog.Builder builder = new MaterialDialog.Builder(this);
      builder.title(R.string.dialog_conversation_on_back_title);
      builder.positiveText(R.string.view_word_yes);
      MaterialDialog.Builder dialogBuilder = builder.negativeText(R.string.view_word_cancel);
      dialogBuilder.onPositive(
          (dialog, action) -> {
            setResult(RESULT_CANCELED, null);
            finish();
          });
      dialogBuilder.show();
    } else {
      // As task root there is nothing beneath to return to, so a parent screen is started with
      // FLAG_ACTIVITY_CLEAR_TOP and this one finished. Professionals go to the dashboard or to the
      // patient's conversations page, depending on parentPage; patients go to page 0 of their
      // dashboard.
      if (isTaskRoot()) {
        Intent upIntent;
        if (isProfessional()) {
          if (parentPage.equals("ProfessionalDashboardActivity")) {
            upIntent = new Intent(this, ProfessionalDashboardActivity.class);
            upIntent.putExtra("professional_dashboard_activity.extra.page", 0);
          } else {
            // We came here from PatientActivity
            upIntent = new Intent(this, PatientActivity.class);
            upIntent.putExtra(Extras.PATIENT_ACTIVITY_EXTRA_PAGER_PAGE, PatientProfilePageType.CONVERSATIONS);
          }
        } else {
          upIntent = new Intent(this, PatientDashboardActivity.class);
          upIntent.putExtra("patient_dashboard_activity.extra.page", 0);
        }
        upIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(upIntent);
        finish();
      } else {
        super.onBackPressed();
      }
    }
  }

  @Override
  public final void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);

    // Every activity result, whatever its request code, is passed on together with a new
    // ImageChooserCallback.
    su.b_2.b(
        requestCode, resultCode, data, this, new ImageChooserCallback());
  }

  @Override
  public final void onResume() {
    super.onResume();

    // These registrations pair with the unregister calls in onPause, so the receivers only get
    // broadcasts while the screen is resumed.
    AppEventBroadcaster.register(this, messageUpdateReceiver, "service.message.update");
    AppEventBroadcaster.register(this, patientUpdateReceiver, "service.patient.update");
    AppEventBroadcaster.register(this, messageDeleteReceiver, "task.message.delete");
    AppEventBroadcaster.register(this, messageDeleteReceiver, "task.message.sync");
    AppEventBroadcaster.register(this, permissionsReceiver, "broadcast.permissions_id");
    AppEventBroadcaster.register(this, appointmentReceiver, "task.appointment.change");
  }

  @Override
  public final void onPostResume() {
    super.onPostResume();

    // Runs after onResume has registered the receivers. It is skipped while finishing or before a
    // conversation exists.
    if (!isFinishing() && conversationWrapper != null) {
      currentConversationId = conversationWrapper.conversation.conversationId;
      refreshMessages();
    }
  }

  @Override
  public final void onPause() {
    super.onPause();

    AppEventBroadcaster.unregister(this, messageUpdateReceiver);
    AppEventBroadcaster.unregister(this, patientUpdateReceiver);
    AppEventBroadcaster.unregister(this, messageSyncReceiver);
    AppEventBroadcaster.unregister(this, messageDeleteReceiver);
    AppEventBroadcaster.unregister(this, permissionsReceiver);
    AppEventBroadcaster.unregister(this, appointmentReceiver);

    // Cleared so no conversation id is held while the screen is paused.
    currentConversationId = null;
  }

  /**
   * Sends a message into the existing conversation. The entity takes the conversation id as
   * remoteId and is written with insertOrReplace, so an entity with the same key overwrites the
   * stored one. It is then handed to submitMessage.
   */
  public static void queueMessage(
      ConversationActivity conversationActivity, MessageEntity messageEntity) {
    messageEntity.remoteId = conversationActivity.conversationWrapper.conversation.conversationId;

    ((Application) conversationActivity.getApplicationContext())
        .getDaoSession()
        .messageDao
        .insertOrReplace(messageEntity);

    conversationActivity.submitMessage(messageEntity);
  }

  public final void lockSubjectField() {
    // A null key listener makes the field non-editable while it still shows the subject, cut with
    // an ellipsis at the end when too long.
    subjectField.setKeyListener(null);
    subjectField.setText(conversationWrapper.conversation.subject);
    subjectField.setEllipsize(TextUtils.TruncateAt.END);
  }

  public final void submitMessage(MessageEntity message) {
    // For a temporary conversation the send and camera buttons stay disabled until
    // MessageTaskReceiver re-enables them on a task result.
    if (conversationWrapper.isTemporary()) {
      setComposerEnabled(false);
    }

    new SyncMessageTask(this, message, getUserType()).execute();
  }

  /**
   * Professionals need conversationsEnabled and a conversation that is not GROUP; a
   * not-yet-created conversation counts as non-group. Patients need only conversationsEnabled.
   * When disabled, the input is hidden, the read-only text shown, and the soft keyboard closed if
   * a view has focus.
   */
  public final void updateInputMode() {
    boolean enabled;

    if (isProfessional()) {
      Professional professional = Professional.getProfessional(this);
      enabled = professional.conversationsEnabled
          && (conversationWrapper == null
              || (!conversationWrapper.getConversationType().equals(ConversationType.GROUP)));
    } else {
      Patient patient = Patient.fromContext(this);

      enabled = patient.conversationsEnabled;
    }

    if (enabled) {
      inputContainer.setVisibility(View.VISIBLE);
      permissionAlert.setVisibility(View.GONE);
    } else {
      inputContainer.setVisibility(View.GONE);
      permissionAlert.setText(R.string.activity_conversation_mode_read_only);
      permissionAlert.setVisibility(View.VISIBLE);

      View view = getCurrentFocus();

      if (view != null) {
        InputMethodManager input = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        input.hideSoftInputFromWindow(view.getWindowToken(), 0);
      }
    }
  }

  public final void setComposerEnabled(boolean enabled) {
    // An alpha of 80 out of 255 gives roughly 31% opacity for the disabled look.
    int alpha = enabled ? 255 : 80;

    sendButton.setEnabled(enabled);
    sendButton.getIcon().setAlpha(alpha);

    cameraButton.setEnabled(enabled);
    cameraButton.getIcon().setAlpha(alpha);
  }

  public final void refreshMessages() {
    // Temporary conversations are only reloaded locally, and pull-to-refresh is turned off. Others
    // enqueue MessageUpdateService with the conversation id under job id 22241.
    if (conversationWrapper.isTemporary()) {
      reloadMessages();
      setRefreshEnabled(false);
    } else {
      Intent intent = new Intent(this, MessageUpdateService.class);
      intent.putExtra(Extras.CONVERSATION_ID, conversationWrapper.conversation.conversationId);

      androidx.core.app.JobIntentService.enqueueWork(this, MessageUpdateService.class, 22241, intent);
    }
  }

  /**
   * Rebuilds the list from the presenter and sets a brand-new adapter instead of notifying the old
   * one. It does nothing before a conversation exists. Patients also start MarkAsReadTask while
   * the conversation is unread.
   */
  public final void reloadMessages() {
    if (conversationWrapper != null) {
      if (isPatient() && !conversationWrapper.conversation.read) {
        new MarkAsReadTask(
                this,
                conversationWrapper.conversation)
            .execute();
      }

      Conversation conversation = conversationWrapper.conversation;
      // The messages field is cleared while holding the conversation's monitor, and only then is
      // getRows called for a fresh row list.
      synchronized (conversation) {
        conversation.messages = null;
      }
      messages = (ArrayList) conversationWrapper.getRows();

      createAdapter();
      messagesView.setAdapter(messagesAdapter);
      progressBar.setVisibility(View.GONE);
    }
  }

  /**
   * Chooses the patient whose avatar is shown. Professionals use the intent's patientId unless it
   * is null or -1, else the conversation's patientId, looked up locally. If that record is
   * missing, a PatientUpdateService job is queued and messagesAdapter is left as it was. Patients
   * use Patient.fromContext.
   */
  public final void createAdapter() {
    Patient patient = null;

    if (isProfessional()) {
      Long patientid =
          patientId != null && patientId != -1 ? patientId : conversationWrapper.conversation.patientId;

      patient = Patient.findById(this, patientid);

      if (patient == null) {
        Intent intent = new Intent(this, PatientUpdateService.class);
        intent.putExtra("service.patient.update_extra_patient_id", patientid);
        androidx.core.app.JobIntentService.enqueueWork(this, PatientUpdateService.class, 22242, intent);
      }
    } else {
      patient = Patient.fromContext(this);
    }

    if (!isProfessional() || patient != null) {
      // A patient user without a Patient record still gets an adapter, with a null avatar.
      PatientAvatarItem patientAvatar = patient != null ? new PatientAvatarItem(this, patient) : null;

      messagesAdapter =
          new ChatMessageAdapter(this, this, this, messages, getUserType(), patientAvatar);
    }
  }

  /**
   * For professionals this shows the category's hint text. It then wires the subject listeners,
   * hides the progress bar and posts an ActionRunnable on the subject field.
   */
  public final void setupSubject() {
    if (isProfessional()) {
      ConversationCategory category = ConversationCategory.fromCode(categoryId);
      // resource key in the form enum_conversation_category_<category>_subject_description
      String enumName = "ConversationCategory".replaceAll("([a-z])([A-Z])", "$1_$2");
      String description =
          ResourceUtils.getString(
              "enum_"
                  + enumName.toLowerCase()
                  + "_"
                  + category.name().toLowerCase()
                  + "_subject_description",
              this);
      subjectDescription.setText(description);
      subjectDescription.setVisibility(View.VISIBLE);
    }

    if (subjectField != null) {
      subjectField.addTextChangedListener(new SubjectTextWatcher());
      subjectField.setOnFocusChangeListener(new SubjectFocusListener());
      subjectField.setOnEditorActionListener(new SubjectEditorActionListener());
    }

    if (progressBar != null) {
      progressBar.setVisibility(View.GONE);
    }

    if (subjectField != null) {
      subjectField.post(new ActionRunnable(this, 0));
    }
  }

  /**
   * Used only for existing conversations; swipe gestures go to ConversationRefreshListener.
   */
  public final void setupRefresh() {
    setRefreshEnabled(true);
    swipeRefresh.setColorSchemeResources(R.color.primary);
    swipeRefresh.setOnRefreshListener(new ConversationRefreshListener(this));
  }

  public final void setRefreshEnabled(boolean enabled) {
    swipeRefresh.setEnabled(enabled);
  }

  public final boolean isPatient() {
    return getUserType() == UserType.PATIENT;
  }

  public final boolean isProfessional() {
    return getUserType() == UserType.PROFESSIONAL;
  }

  /**
   * Subject editability is set at once, but the icon, enabled state and pendingSubjectSetup are
   * touched only when the menu item exists. The icon is 36dp with 6dp padding, and a disabled item
   * is dimmed to alpha 80.
   */
  public final void setInfoIcon(boolean subjectEnabled, boolean infoEnabled, IIcon iconName) {
    subjectField.setEnabled(subjectEnabled);

    if (infoMenuItem != null) {
      pendingSubjectSetup = false;

      infoMenuItem.setEnabled(infoEnabled);
      IconicsDrawable icon = new IconicsDrawable(this);
      icon.icon(iconName);
      icon.color(ResourcesCompat.getColor(getResources(), R.color.primary_lighter, null));
      icon.paddingDp(6);
      icon.sizeDp(36);

      infoMenuItem.setIcon(icon);
      infoMenuItem.getIcon().setAlpha(infoEnabled ? 255 : 80);
    }
  }

  @Override
  public final void showError(int message) {
    // A 401 error calls reloadData instead of showing the banner. Other errors show the banner and
    // post a DispatchRunnable on it after 5 seconds (5000 ms). A 402 also ends the session, adding
    // the subscription-dialog flag for professionals.
    if (message == R.string.error_http_code_401) {
      reloadData();
    } else {
      long delay = TimeUnit.SECONDS.toMillis(5);

      connectionAlert.setVisibility(View.VISIBLE);
      connectionAlert.setText(message);
      connectionAlert.postDelayed(new DispatchRunnable(this, 0), delay);

      if (message == R.string.error_http_code_402) {
        Bundle bundle = new Bundle();
        if (getUserType() == UserType.PROFESSIONAL) {
          bundle.putBoolean("session_activity.subscription_dialog", true);
        }
        viewModel.endSession(bundle);
      }
    }
  }

  // region OnRequestPermissionsResultCallback
  @Override
  public final void onRequestPermissionsResult(
      int requestCode, String[] permissions, int[] grantResults) {
    // Only request code 436676657 is handled here; others go to the superclass. With all required
    // permissions granted, the chooser is started with request code 7460, the same one
    // OpenImageChooserTask uses. Otherwise a short toast reports the denial.
    switch (requestCode) {
      case 436676657:
        if (Permissions.hasPermissions(this, Permissions.requiredPermissions())) {
          String chooserTitle = getResources().getString(R.string.activity_conversation_image_chooser);

          try {
            startActivityForResult(
                su.b_2.a(this, chooserTitle), 7460);
          } catch (IOException e) {
            // On an IOException the trace is printed and no activity is started.
            e.printStackTrace();
          }
        } else {
          Toast.makeText(this, R.string.error_permissions_denied, Toast.LENGTH_SHORT).show();
        }
        break;
      default:
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        break;
    }
  }
  // endregion OnRequestPermissionsResultCallback

  public static void trackReplyClick(ConversationActivity conversationActivity) {
    // Logs one reply event under "conversations", with a null second field and a label by user
    // type. It follows each message sent into an existing conversation.
    conversationActivity.analytics.logEvent(
        "click_reply_to_message",
        new EventPropertiesWithoutValue(
            "conversations",
            null,
            conversationActivity.isPatient()
                ? "patient_conversations"
                : "professional_conversations"));
  }

  /**
   * Starts a new conversation from the subject text and the intent's category, saved together with
   * the first message through the repository. The result is observed on the main thread and
   * handled by a MultiActionHandler.
   */
  public static void createConversation(
      ConversationActivity conversationActivity, MessageEntity messageEntity) {
    // The subject is trimmed, so "  Diet  " is stored as "Diet".
    Conversation conversation =
        new Conversation(
            conversationActivity.subjectField.getText().toString().trim(),
            conversationActivity.categoryId);
    Disposable disposable =
        conversationActivity
            .conversationRepository
            .saveConversation(conversation, messageEntity)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                new MultiActionHandler(
                    conversationActivity,
                    conversation,
                    0));
    try {
      new OpenHashSet<>(16).add(disposable);
    } catch (Throwable exception) {
      throw exception;
    }
  }

  /**
   * Intent extra keys shared by newIntent, onCreate, onBackPressed, refreshMessages and
   * MessageTaskReceiver.
   */
  interface Extras {
    String PATIENT_ACTIVITY_EXTRA_PAGER_PAGE = "patient_activity.extra_pager_pager";

    String CONVERSATION_ACTIVITY_PARENT_PAGE = "conversation_activity.parent_page";
    String CONVERSATION_ID = "parcelable.conversation.id";
    String CONVERSATION_CATEGORY = "parcelable.enum.conversation_category";
    String CONVERSATION_ACTIVITY_PATIENT_ID = "conversation_activity.patient_id";

    String PARAM_FROM_NOTIFICATION_CLICK = "param_from_notification_click";
    String PARAM_SOURCE = "param_source";
  }

  /**
   * Reloads on appointment-change broadcasts; reloadMessages itself ignores the call before a
   * conversation exists.
   */
  public final class ReloadReceiver extends BroadcastReceiver {
    @Override
    public final void onReceive(Context context, Intent intent) {
      reloadMessages();
    }
  }

  public final class PermissionsReceiver extends BroadcastReceiver {
    @Override
    public final void onReceive(Context context, Intent intent) {
      // The reload is guarded, but updateInputMode always runs, so a permission change can show or
      // hide the composer even for a new conversation.
      if (conversationWrapper != null) {
        reloadMessages();
      }

      updateInputMode();
    }
  }

  public final class MessageTaskReceiver extends BroadcastReceiver {
    @Override
    public final void onReceive(Context context, Intent intent) {
      String conversationId = intent.getStringExtra(Extras.CONVERSATION_ID);

      int result =
          intent.getIntExtra(
              "service.result_code", AppEventBroadcaster.resultCodeDefault.intValue());

      // On success, a conversation id that is non-null and contains no "T" is looked up again, and
      // a new presenter replaces the old one, updating currentConversationId. Success also hides
      // the connection banner.
      if (result == AppEventBroadcaster.resultCodeSuccess.intValue()) {
        if (conversationId != null && !conversationId.contains("T")) {
          Conversation conversation =
              (Conversation) conversationRepository.observeConversation(conversationId).blockingGet();
          conversationWrapper = new ConversationPresenter(ConversationActivity.this, conversation);
          currentConversationId = conversationWrapper.conversation.conversationId;
        }

        connectionAlert.setVisibility(View.GONE);
      }

      // Whatever the result, the composer is re-enabled and the messages reloaded, ending the
      // disabled state set in submitMessage.
      setComposerEnabled(true);
      reloadMessages();
    }
  }

  public final class PatientUpdateReceiver extends BroadcastReceiver {
    @Override
    public final void onReceive(Context context, Intent intent) {
      // -1 is used when the broadcast carries no result code.
      int result = intent.getIntExtra("service.result_code", -1);

      // On a removed result, professionals are sent to the dashboard with the remove_patient flag,
      // clearing the activities above it; patients stay. Any other result refreshes the input mode
      // and the messages.
      if (result == AppEventBroadcaster.resultCodeRemoved.intValue()) {
        if (isProfessional()) {
          Intent dashboardIntent =
              new Intent(ConversationActivity.this, ProfessionalDashboardActivity.class);
          dashboardIntent.putExtra("professional_dashboard_activity.extra.page", 0);
          dashboardIntent.putExtra("professional_dashboard_activity.remove_patient", true);
          dashboardIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
          startActivity(dashboardIntent);
          finish();
        }
      } else {
        updateInputMode();
        reloadMessages();
      }
    }
  }

  public final class MessageUpdateReceiver extends BroadcastReceiver {
    @Override
    public final void onReceive(Context context, Intent intent) {
      int result =
          intent.getIntExtra(
              "service.result_code", AppEventBroadcaster.resultCodeDefault);

      // The refresh spinner is stopped on every update result, whether it succeeded or failed.
      swipeRefresh.setRefreshing(false);

      // Both success and removed results hide the connection banner; other results leave it as
      // showError set it.
      if (result == AppEventBroadcaster.resultCodeSuccess.intValue()
          || result == AppEventBroadcaster.resultCodeRemoved.intValue()) {
        connectionAlert.setVisibility(View.GONE);
      }

      // update the messages view even if the update failed
      reloadMessages();
    }
  }

  /**
   * While the subject is focused, the menu item shows a check, enabled only for non-blank text;
   * its click moves on to the message field, and the blocker covers the screen. On focus loss it
   * shows an always-enabled pencil whose click returns to the subject field.
   */
  public final class SubjectFocusListener implements View.OnFocusChangeListener {
    @Override
    public final void onFocusChange(View v, boolean hasFocus) {
      if (hasFocus) {
        setInfoIcon(
            true,
            subjectField.getText().toString().trim().length() > 0,
            CommunityMaterial.Icon.cmd_check);
        infoMenuItem.setOnMenuItemClickListener(new MessageMenuListener());
        blocker.setVisibility(View.VISIBLE);
      } else {
        setInfoIcon(true, true, CommunityMaterial.Icon.cmd_pencil);
        infoMenuItem.setOnMenuItemClickListener(new SubjectMenuListener());
        blocker.setVisibility(View.GONE);
      }
    }
  }

  public final class SubjectEditorActionListener implements TextView.OnEditorActionListener {
    @Override
    public final boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
      // Only the Next action with a non-blank subject moves on. Returning true consumes every
      // editor action, so other actions do nothing.
      if (actionId == EditorInfo.IME_ACTION_NEXT) {
        if (!TextUtils.isEmpty(subjectField.getText().toString().trim())) {
          messageField.post(new PostedTask(ConversationActivity.this, 1));
        }
      }
      return true;
    }
  }

  public final class NoOpClickListener implements View.OnClickListener {
    @Override
    public final void onClick(View v) {
      // noop
    }
  }

  public final class SubjectMenuListener implements MenuItem.OnMenuItemClickListener {
    @Override
    public final boolean onMenuItemClick(MenuItem item) {
      subjectField.post(new ActionRunnable(ConversationActivity.this, 0));
      // Returning false lets normal menu handling, such as onOptionsItemSelected, run as well.
      return false;
    }
  }

  public final class MessageMenuListener implements MenuItem.OnMenuItemClickListener {
    @Override
    public final boolean onMenuItemClick(MenuItem item) {
      messageField.post(new PostedTask(ConversationActivity.this, 1));
      return false;
    }
  }

  /**
   * Builds a summary dialog titled with the subject. Professionals in a GROUP conversation first
   * see the group name with a tag or map-marker icon; every user then sees the category label and
   * the creation date in medium format.
   */
  public final class InfoMenuListener implements MenuItem.OnMenuItemClickListener {
    @Override
    public final boolean onMenuItemClick(MenuItem item) {
      MaterialDialog.Builder builder = new MaterialDialog.Builder(ConversationActivity.this);

      SummaryAdapter summaryAdapter;
      List<SummaryItem> summaryItems = new ArrayList<>();

      if (isProfessional() && conversationWrapper.getConversationType() == ConversationType.GROUP) {
        String groupableType = conversationWrapper.conversation.groupableType;
        // Matching ignores case: "Tag" or "TAG" give TAG, and any other value gives WORKPLACE.
        GroupableType type =
            groupableType.equalsIgnoreCase("tag") ? GroupableType.TAG : GroupableType.WORKPLACE;
        if (type.equals(GroupableType.TAG)) {
          String name = conversationWrapper.conversation.groupableName;
          summaryItems.add(new SummaryItem("cmd-tag", name));
        } else {
          String name = conversationWrapper.conversation.groupableName;
          summaryItems.add(new SummaryItem("cmd-map-marker-radius", name));
        }
      }

      ConversationCategory category = conversationWrapper.conversation.category;
      String categoryName =
          new ConversationCategoryItem(conversationWrapper.context, category).getLabel();
      summaryItems.add(new SummaryItem("cmd-label-outline", categoryName));

      String createdAt =
          DateFormat.getMediumDateFormat(conversationWrapper.context)
              .format(conversationWrapper.conversation.createdAt);
      summaryItems.add(new SummaryItem("cmd-calendar", createdAt));

      summaryAdapter = new SummaryAdapter(summaryItems);

      builder.title(conversationWrapper.conversation.subject);
      RecyclerView summaryList = new RecyclerView(ConversationActivity.this);
      summaryList.setLayoutManager(new LinearLayoutManager(ConversationActivity.this));
      summaryList.setAdapter(summaryAdapter);
      builder.customView(summaryList, false);
      builder.show();

      return false;
    }
  }

  public final class SubjectTextWatcher implements TextWatcher {
    @Override
    public final void afterTextChanged(Editable editable) {}

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {}

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
      // The check is enabled only for non-blank text. For example, "   " keeps it disabled, yet it
      // hides the description because the untrimmed text is not empty.
      setInfoIcon(
          true,
          !TextUtils.isEmpty(subjectField.getText().toString().trim()),
          CommunityMaterial.Icon.cmd_check);

      if (TextUtils.isEmpty(subjectField.getText().toString())) {
        subjectDescription.setVisibility(View.VISIBLE);
      } else {
        subjectDescription.setVisibility(View.GONE);
      }
    }
  }

  public final class SubjectClickListener implements View.OnClickListener {
    @Override
    public final void onClick(View v) {
      subjectField.post(new ActionRunnable(ConversationActivity.this, 0));
    }
  }

  public final class SendClickListener implements View.OnClickListener {
    @Override
    public final void onClick(View v) {
      // Whitespace-only input sends nothing, but the list is still reloaded and the field cleared.
      String messageString = messageField.getText().toString().trim();
      SenderType senderType =
          isProfessional() ? SenderType.PROFESSIONAL : SenderType.PATIENT;
      if (!messageString.isEmpty()) {
        // Existing rows mean an existing conversation, so the message is queued. An empty list
        // starts a new conversation with it as the first message.
        if (messages != null && messages.size() > 0) {
          MessageEntity messageEntity = new MessageEntity(messageString, senderType);
          queueMessage(ConversationActivity.this, messageEntity);
          trackReplyClick(ConversationActivity.this);
        } else {
          createConversation(
              ConversationActivity.this,
              new MessageEntity(messageString, senderType));
        }
      }
      reloadMessages();
      messageField.setText(null);
    }
  }

  public final class CameraClickListener implements View.OnClickListener {
    @Override
    public final void onClick(View v) {
      // The button is re-enabled 1000 ms later through a Handler on the current thread, so repeat
      // taps within that second are ignored.
      cameraButton.setEnabled(false);
      // OpenImageChooserTask is the callback run when the permissions are available.
      Permissions.requestPermissions(ConversationActivity.this, Permissions.requiredPermissions(), new OpenImageChooserTask());
      new Handler().postDelayed(() -> cameraButton.setEnabled(true), 1000L);
    }
  }

  public final class MessageTextWatcher implements TextWatcher {

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {}

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {}

    @Override
    public final void afterTextChanged(Editable s) {
      // The text is trimmed, so a field of only spaces keeps the send button hidden.
      if (s.toString().trim().length() > 0) {
        sendButton.setVisibility(View.VISIBLE);
      } else {
        sendButton.setVisibility(View.GONE);
      }
    }
  }

  /**
   * Icon name and text for one row of the info dialog; the icon name is a community-material id
   * such as "cmd-calendar".
   */
  public final class SummaryItem {
    public final String iconName;
    public final String text;

    public SummaryItem(String iconName, String text) {
      this.iconName = iconName;
      this.text = text;
    }
  }

  public final class SummaryAdapter extends RecyclerView.Adapter<SummaryAdapter.SummaryViewHolder> {
    public final List<SummaryItem> items;

    public SummaryAdapter(List<SummaryItem> items) {
      this.items = items;
    }

    @Override
    public final SummaryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      View view =
          LayoutInflater.from(parent.getContext())
              .inflate(R.layout.message_summary_item, parent, false);
      return new SummaryViewHolder(view);
    }

    @Override
    public final void onBindViewHolder(
        ConversationActivity.SummaryAdapter.SummaryViewHolder holder, int position) {
      // The item is read at holder.getAdapterPosition() rather than at position. Its icon is
      // resolved by name, sized with unit_l and tinted gray_90.
      SummaryItem item = items.get(holder.getAdapterPosition());
      IconicsDrawable drawable = new IconicsDrawable(ConversationActivity.this, item.iconName);
      drawable.sizeRes(R.dimen.unit_l);
      drawable.colorRes(R.color.gray_90);

      holder.title.setText(items.get(holder.getAdapterPosition()).text);
      holder.icon.setIcon(drawable);
    }

    @Override
    public final int getItemCount() {
      return items.size();
    }

    public final class SummaryViewHolder extends RecyclerView.ViewHolder {
      public static final int defaultViewType = 0;
      public TextView title;
      public IconicsImageView icon;

      public SummaryViewHolder(View view) {
        super(view);

        title = view.findViewById(R.id.message_summary_item_tv_title);
        icon = view.findViewById(R.id.message_summary_item_iic_icon);
      }
    }
  }

  /**
   * b sends the chosen file as a message, c removes the camera placeholder file, and a does
   * nothing.
   */
  public final class ImageChooserCallback extends su.a_2 {

    @Override
    public final void b(File file) {
      // Same choice as SendClickListener: with rows, the image is queued into the conversation and
      // logged as a reply; otherwise it opens a new conversation. The list is reloaded either way.
      SenderType senderType =
          isProfessional() ? SenderType.PROFESSIONAL : SenderType.PATIENT;
      MessageEntity messageEntity = new MessageEntity(file, senderType);
      if (messages != null && messages.size() > 0) {
        queueMessage(ConversationActivity.this, messageEntity);
        ConversationActivity.trackReplyClick(ConversationActivity.this);
      } else {
        ConversationActivity.createConversation(ConversationActivity.this, messageEntity);
      }
      reloadMessages();
    }

    @Override
    public final void c(su.b_2.b_3 source) {
      // delete placeholder for take pic
      if (source == su.b_2.b_3.CAMERA) {
        File photo = su.b_2.c(ConversationActivity.this);

        if (photo != null) {
          //noinspection ResultOfMethodCallIgnored
          photo.delete();
        }
      }
    }

    @Override
    public final void a() {
      // noop
    }
  }

  /**
   * Callback given to Permissions.requestPermissions by CameraClickListener. It starts the chooser
   * with request code 7460, as onRequestPermissionsResult does.
   */
  public final class OpenImageChooserTask implements Permissions.PermissionCallback {
    // open the image chooser with the permissions already set
    @Override
    public final void run() {
      String chooserTitle = getResources().getString(R.string.activity_conversation_image_chooser);

      try {
        startActivityForResult(
            su.b_2.a(ConversationActivity.this, chooserTitle),
            7460);
      } catch (IOException e) {
        // On an IOException the trace is printed and no chooser is opened.
        e.printStackTrace();
      }
    }
  }

}
