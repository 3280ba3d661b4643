/*
 * Handles Firebase data pushes by parsing the "data" JSON into a RestElement and dispatching on
 * its type, while the device holds a session. A "mailboxer_messages" push is handled only if its
 * recipient matches the signed-in account. It then falls into one of three groups: setting codes
 * update Patient flags and broadcast a permissions change, feature codes refresh appointments,
 * payments, notification settings or likes, and any other message is saved into its conversation
 * and may raise a notification. A "campaign" push, for professionals only, schedules a unique
 * notification job per alias. The handlers share the workManager, notificationRequests,
 * appComponent and conversationSyncer fields, which this class reads but never assigns, so
 * injection in onCreate must run before any message arrives.
 */
package co.torravel.nutrium.firebase.service;

import android.content.Intent;

import account.model.AccountModel;

import app.appointment.Appointment;

import co.torravel.ikarian.R;
import co.torravel.nutrium.Application;
import co.torravel.nutrium.activitiy.network.LikeOnActivityPushNotificationPayload;
import co.torravel.nutrium.appointment.network.AppointmentAttributes;
import co.torravel.nutrium.appointment.network.AppointmentResponse;
import co.torravel.nutrium.appointment.service.AppointmentUpdateService;
import co.torravel.nutrium.campaign.network.FirebaseCampaignRestElement;
import co.torravel.nutrium.conversation.view.ConversationActivity;
import co.torravel.nutrium.enums.MessageType;
import co.torravel.nutrium.enums.UserType;
import co.torravel.nutrium.message.network.MessageAttributes;
import co.torravel.nutrium.message.network.MessageRelationships;
import co.torravel.nutrium.message.service.MessageNotificationService;
import co.torravel.nutrium.message.service.MessageUpdateService;
import co.torravel.nutrium.patient.Patient;
import co.torravel.nutrium.payment.network.PaymentRequestResponse;
import co.torravel.nutrium.util.restclient.response.RestElement;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.Gson;
import com.google.gson.JsonElement;

import app.conversation.Conversation;

import app.conversation2.ConversationRepository;

import app.dao2.DaoSession;

import utility.AppEventBroadcaster;

import org.greenrobot.greendao.AbstractDao;

import dagger.android.AndroidInjection;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import androidx.core.app.JobIntentService;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import logging.Logger;

import app.messages.MessageEntity;

import notificationsetting.AppointmentNotificationSetting;

import payment.PaymentRequest;

import app.publicactivity.PublicActivityEntity;

import fcm.FcmRecipientResponse;

import app.work2.ReminderRepository;

import io.reactivex.rxjava3.core.Completable;

import io.reactivex.rxjava3.internal.observers.BlockingMultiObserver;

import auth.AccountSessionManager;

import app.network.types.AppointmentNotificationSettingListTypeToken;
import app.network.types.AppointmentTypeToken;
import app.network.types.BaseRestElementTypeToken;
import app.network.types.FirebaseCampaignTypeToken;
import app.network.types.MessageTypeToken;
import app.network.types.PaymentRequestResponseTypeToken;
import app.network.types.ResponseTypeToken;

import androidx.work.ExistingWorkPolicy;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

public class FirebaseCloudMessagingService extends FirebaseMessagingService {
  /**
   * Overwritten from the session at the start of every handled push, so it reflects the role at
   * receipt time.
   */
  public boolean isProfessional;
  /**
   * Set from isPatient(), not from any permission check; it gates whether setting-code messages
   * change anything.
   */
  public boolean permissionsEnabled;

  public WorkManager workManager;
  public ReminderRepository notificationRequests;
  public DaoSession appComponent;
  public ConversationRepository conversationSyncer;

  /**
   * Injection runs before super.onCreate so the collaborator fields are in place before the base
   * service starts delivering messages.
   */
  @Override public final void onCreate() {
    AndroidInjection.inject(this);
    super.onCreate();
  }

  @Override public final void onMessageReceived(RemoteMessage remoteMessage) {
    // A push with an empty data map carries nothing to dispatch, so it is ignored.
    if (remoteMessage.getData().isEmpty()) {
      return;
    }

    AccountSessionManager accountSessionManager =
        AccountSessionManager.getInstance((Application) getApplication());
    // A missing "data" key gives null, which Gson turns into a null element, so the session check
    // below skips it.
    String data = remoteMessage.getData().getOrDefault("data", null);
    RestElement element = new Gson().fromJson(data, new BaseRestElementTypeToken().getType());
    isProfessional = accountSessionManager.isProfessional();
    permissionsEnabled = accountSessionManager.isPatient();
    // All handling needs a parsed element, an active session and a type; any other type falls out
    // of the switch untouched.
    if (element != null && accountSessionManager.hasSession() && element.getType() != null) {
      switch (element.getType()) {
        case "mailboxer_messages":
          // The recipient id must match linkedPatientId for a professional or patientId otherwise;
          // on a mismatch the message is dropped silently.
          String recipientDataString = remoteMessage.getData().getOrDefault("recipient", null);
          FcmRecipientResponse recipientResponse =
              new Gson().fromJson(recipientDataString, new ResponseTypeToken().getType());

          // A local copy of the field, which shadows it for the rest of this case.
          boolean isProfessional = this.isProfessional;
          AccountModel accountModel = accountSessionManager.loadProfile();
          if (Objects.equals(recipientResponse.getId(),
                  isProfessional ? accountModel.linkedPatientId : accountModel.patientId)) {
            // The same "data" string is parsed again, this time with the message type token, so
            // the attributes can be cast to MessageAttributes.
            data = remoteMessage.getData().getOrDefault("data", null);
            RestElement messageWithType =
                new Gson().fromJson(data, new MessageTypeToken().getType());
            MessageType messageType = ((MessageAttributes) messageWithType.getAttributes()).getMessageType();
            if (messageType != null) {
              // Setting codes are checked first, then feature codes; anything in neither list is
              // treated as a conversation message.
              if (MessageType.settingCodes.contains(messageType.code)) {
                if (permissionsEnabled) {
                  if (messageType.equals(MessageType.CONVERSATIONS_ENABLED) || messageType.equals(
                      MessageType.CONVERSATIONS_DISABLED)) {
                    boolean conversationsEnabled = messageType.equals(MessageType.CONVERSATIONS_ENABLED);
                    Patient patient = Patient.fromContext(this);
                    patient.conversationsEnabled = conversationsEnabled;
                    Patient.save(this, patient);
                  } else if (messageType.equals(MessageType.CHANGE_APPOINTMENT_STATUS_ENABLED)
                      || messageType.equals(MessageType.CHANGE_APPOINTMENT_STATUS_DISABLED)) {
                    boolean     changeAppointmentStatusEnabled =
                        messageType.equals(MessageType.CHANGE_APPOINTMENT_STATUS_ENABLED);
                    Patient patient = Patient.fromContext(this);
                    patient.changeAppointmentStatusEnabled = changeAppointmentStatusEnabled;
                    Patient.save(this, patient);
                  } else if (messageType.equals(MessageType.FOOD_DIARY_ENABLED)
                      || messageType.equals(MessageType.FOOD_DIARY_DISABLED)) {
                    boolean privaVexEnabled = messageType.equals(MessageType.FOOD_DIARY_ENABLED);
                    Patient patient = Patient.fromContext(this);
                    patient.privaVexEnabled = privaVexEnabled;
                    Patient.save(this, patient);
                  } else if (messageType.equals(MessageType.MEAL_ANALYSIS_ENABLED)
                      || messageType.equals(MessageType.MEAL_ANALYSIS_DISABLED)) {
                    Patient patient = Patient.fromContext(this);
                    if (patient != null) {
                      patient.displayMealAnalysis =
                          messageType.equals(MessageType.MEAL_ANALYSIS_ENABLED);
                      // Unlike the sibling branches, this writes through the DAO session's
                      // patientDao and first skips a missing patient.
                      appComponent.patientDao.updateInTx(new Patient[] { patient });
                    }
                  } else if (messageType.equals(MessageType.MOBILE_ACCESS_DISABLED)) {
                    // After logout, the error broadcast carries the string resource id
                    // error_http_code_402 for listeners to show.
                    Logger.getInstance().log("Logout from firebase notification");
                    AccountSessionManager.getInstance((Application) getApplication()).logout();
                    Integer eventID = AppEventBroadcaster.id;
                    Intent intent = new Intent("broadcast.error_id");
                    intent.putExtra("service.error.res_id", R.string.error_http_code_402);
                    LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
                  } else {
                    // any other setting code updates the weight registration flag
                    boolean weightRegistrationEnabled =
                        messageType.equals(MessageType.WEIGHT_REGISTRATION_ENABLED);
                    Patient patient = Patient.fromContext(this);
                    patient.weightRegistrationEnabled = weightRegistrationEnabled;
                    Patient.save(this, patient);
                  }
                  // Reached after every setting branch, including the logout one, so listeners
                  // always get a permissions broadcast.
                  Integer eventID = AppEventBroadcaster.id;
                  Intent intent = new Intent("broadcast.permissions_id");
                  LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
                }
              } else if (MessageType.featureCodes.contains(messageType.code)) {
                MessageRelationships relationships = (MessageRelationships) messageWithType.getRelationships();
                // The feature payload sits inside relationships.messageType.data.attributes.data;
                // each branch below parses it with its own type.
                JsonElement resourceWithAttributes = relationships.getMessageType().getData().getAttributes().getData();
                if (messageType.equals(MessageType.APPOINTMENT_NOTIFICATIONS_UPDATED)) {
                  List<RestElement> appointmentNotificationSettings =
                      new Gson().fromJson(resourceWithAttributes,
                          new AppointmentNotificationSettingListTypeToken().getType());
                  List<AppointmentNotificationSetting> appointmentNotificationSettingsList = new ArrayList<>();

                  if (appointmentNotificationSettings != null) {
                    for (RestElement notificationSetting : appointmentNotificationSettings) {
                      appointmentNotificationSettingsList.add(
                          (AppointmentNotificationSetting) notificationSetting.getModel(AppointmentNotificationSetting.class));
                    }
                  }

                  // The local table is replaced wholesale: deleteAll, then insert the parsed list.
                  // A null list leaves the table empty.
                  AbstractDao appointmentNotificationSettingDao =
                      ((Application) getApplicationContext()).getDaoSession()
                          .appointmentNotificationSettingDao;
                  appointmentNotificationSettingDao.deleteAll();
                  appointmentNotificationSettingDao.insertInTx(appointmentNotificationSettingsList);

                  // REPLACE cancels any pending scheduling run under this unique name, so
                  // notifications are rebuilt from the fresh settings.
                  workManager.enqueueUniqueWork("ScheduleAppointmentNotificationsWorker",
                      ExistingWorkPolicy.REPLACE, notificationRequests.createScheduleRequest());
                } else if (messageType.equals(MessageType.APPOINTMENT_STATUS_UPDATED)) {
                  RestElement restElement =
                      new Gson().fromJson(resourceWithAttributes,
                          new AppointmentTypeToken().getType());
                  // A null model skips saving, rescheduling and the broadcast together.
                  Appointment appointment = (Appointment) restElement.getModel(Appointment.class);
                  if (appointment != null) {
                    PaymentRequestResponse paymentRequestResponse =
                        ((AppointmentAttributes) restElement.getAttributes()).getPaymentRequest();
                    saveAppointmentAndPayment(appointment, paymentRequestResponse);
                    workManager.enqueueUniqueWork("ScheduleAppointmentNotificationsWorker",
                        ExistingWorkPolicy.REPLACE, notificationRequests.createScheduleRequest());
                    notifyAppointmentChanged(appointment);
                  }
                } else if (messageType.equals(MessageType.PAYMENT_REQUEST_STATUS_UPDATE)) {
                  PaymentRequestResponse paymentRequestResponse =
                      (PaymentRequestResponse) new Gson().fromJson(resourceWithAttributes,
                          new PaymentRequestResponseTypeToken().getType());
                  if (paymentRequestResponse != null
                      && paymentRequestResponse.getAppointment() != null) {
                    AppointmentResponse appointmentResponse = paymentRequestResponse.getAppointment();
                    // The payment payload's appointment lacks some fields, so those constructor
                    // arguments are null. Dates are copied afterwards through setters, and the
                    // conversation id is widened to long.
                    Appointment appointment = new Appointment(appointmentResponse.getId(),
                        null, null, appointmentResponse.getStatus(), null, appointmentResponse.getSchedulingNotes(),
                        appointmentResponse.getFinalNotes(), (long) appointmentResponse.getConversationId(),
                        appointmentResponse.getSchedulingStatusId(), appointmentResponse.getWorkplaceId(), appointmentResponse.getWorkplaceName(),
                        appointmentResponse.getVideoconferenceSourceId(), appointmentResponse.getVideoconferenceUrl(),appointmentResponse.getPatientId(),
                        null, null);
                    appointment.setBeginDate(appointmentResponse.getBeginDate());
                    appointment.setEndDate(appointmentResponse.getEndDate());
                    appointment.setSchedulingDate(appointmentResponse.getSchedulingDate());
                    appointment.setCreatedAt(appointmentResponse.getCreatedAt());
                    appointment.setUpdatedAt(appointmentResponse.getUpdatedAt());

                    saveAppointmentAndPayment(appointment, paymentRequestResponse);
                    notifyAppointmentChanged(appointment);
                  }
                }
                else if (MessageType.LIKE == messageType) {
                  // LIKE is matched by enum identity; the payload is parsed straight into its
                  // class and handed to a queued work request.
                  final var likeOnActivityPushNotificationPayload = (LikeOnActivityPushNotificationPayload) new Gson().fromJson(resourceWithAttributes, LikeOnActivityPushNotificationPayload.class);
                  notificationRequests
                    .enqueueActivityLikePushNotification(likeOnActivityPushNotificationPayload)
                    .enqueue();
                }
              } else {
                RestElement conversationAttributes =
                    ((MessageAttributes) messageWithType.getAttributes()).getConversation();
                // The stored copy is fetched synchronously so that it is available to the
                // truncation logic below.
                MessageEntity messageEntity = (MessageEntity) messageWithType.getModel(MessageEntity.class);
                Conversation conversation = (Conversation) conversationAttributes.getModel(Conversation.class);
                final Conversation conversationToBeSaved =
                    (Conversation) conversationSyncer.observeConversation(conversation.conversationId)
                        .blockingGet();
                String conversationId;
                // For a truncated message, a conversation not yet stored is flagged; a stored one
                // keeps its existing subject instead of the pushed one.
                if (messageEntity.truncated) {
                  if (conversationToBeSaved == null) {
                    conversation.flagged = true;
                  } else {
                    conversation.subject = conversationToBeSaved.subject;
                  }
                }
                // Captured before saving; the open-screen check below uses this id.
                final String currentConversationId = conversation.conversationId;
                // Only patients trigger these refreshes. Ordinals 13 and 18 and ordinals 3 to 6
                // start AppointmentUpdateService, ordinal 1 enqueues enqueueFetchPridaVel(false),
                // and ordinal 2 does that plus the recipe and shopping-list syncs. Every other
                // ordinal does nothing here.
                if (!isProfessional) {
                  // dispatch on the ordinal of MessageType
                  int ordinal = messageType.ordinal();
                  if (ordinal != 13 && ordinal != 18) {
                    switch (ordinal) {
                      case 1: {
                        notificationRequests.enqueueFetchPridaVel(false).enqueue();
                        break;
                      }
                      case 2: {
                        notificationRequests.enqueueFetchPridaVel(false).enqueue();
                        notificationRequests.enqueueRecipesSync().enqueue();
                        notificationRequests.enqueueShoppingListsSync().enqueue();
                        break;
                      }
                      case 3:
                      case 4:
                      case 5:
                      case 6: {
                        AppointmentUpdateService.start(this);
                        break;
                      }
                      default:
                        break;
                    }
                  } else {
                    AppointmentUpdateService.start(this);
                  }
                }
                // When the pushed conversation is the one ConversationActivity has open, it is
                // marked read before saving. MessageUpdateService is then queued with job id 22241
                // for that conversation.
                if (ConversationActivity.currentConversationId != null &&
                    ConversationActivity.currentConversationId.equals(
                        currentConversationId)) {
                  conversation.read = true;
                  Intent service = new Intent(this, MessageUpdateService.class);
                  conversationId = currentConversationId;
                  service.putExtra("parcelable.conversation.id", conversationId);
                  JobIntentService.enqueueWork(this,
                      MessageUpdateService.class,
                      22241,
                      service);
                }

                // A conversations sync for the current role is queued for every conversation
                // message, whether or not it is on screen.
                notificationRequests.enqueueConversationsSync(
                    isProfessional ? UserType.PROFESSIONAL : UserType.PATIENT).enqueue();
                // blocks until the conversation and message are saved
                Completable saveCompletable =
                    conversationSyncer.saveConversation(conversation, messageEntity);
                // The observer blocks this thread until saveConversation completes, so the
                // notification and the public-activity write only run once the message is stored.
                BlockingMultiObserver<Object> saveObserver = new BlockingMultiObserver<>();
                saveCompletable.subscribe(saveObserver);
                saveObserver.blockingGet();

                conversationId = conversation.conversationId;
                boolean updatingCurrentConversationMessages =
                    ConversationActivity.currentConversationId != null &&
                        ConversationActivity.currentConversationId.equals(
                            conversationId);
                // A notification is queued only when the conversation is not open. Its
                // notification id is the numeric local id plus 2028165, so local id "7" gives
                // 2028172. A local id that does not parse as an int makes Integer.parseInt throw.
                if (!updatingCurrentConversationMessages) {
                  String messageId = messageEntity.localId;
                  String title;
                  String body;
                  Intent service = new Intent(this, MessageNotificationService.class);
                  service.putExtra("parcelable.message.id", messageId);
                  service.putExtra("parcelable.message.notification.id",
                      Integer.parseInt(messageId) + 2028165);
                  // Only professionals pass the push's title and body; for patients the service
                  // gets just the message ids.
                  if (isProfessional) {
                    title = remoteMessage.getData().getOrDefault("title", null);
                    body = remoteMessage.getData().getOrDefault("body", null);

                    service.putExtra("parcelable.message.notification.title", title);
                    service.putExtra("parcelable.message.notification.body", body);
                  }
                  // Enqueued under job id 22250, separate from the 22241 used for
                  // MessageUpdateService.
                  JobIntentService.enqueueWork(this,
                      MessageNotificationService.class,
                      22250,
                      service);
                } else {
                  // The conversation is open on screen, so it was already marked read before it
                  // was saved.
                  conversation.read = true;
                }

                // The linked public activity is upserted only when the message references one by
                // id.
                if (messageEntity.publicActivityId != null) {
                  PublicActivityEntity publicActivityEntity =
                      messageEntity.publicActivity;
                  ((Application) getApplicationContext()).getDaoSession()
                      .publicActivityDao.insertOrReplace(publicActivityEntity);
                }
              }
            }
          }
          break;
        case "campaign":
          // Campaign pushes are ignored for non-professional accounts.
          if (this.isProfessional) {
            data = remoteMessage.getData().getOrDefault("data", null);
            FirebaseCampaignRestElement campaign =
                new Gson().fromJson(data, new FirebaseCampaignTypeToken().getType());
            final String alias = campaign.getCampaignResponse().getAlias();
            // One unique work name per alias, e.g. alias "spring" gives
            // "CreateCampaignNotificationWorker/spring". With REPLACE, a repeat for the same alias
            // replaces the pending job, while other aliases queue independently.
            final String workName = "CreateCampaignNotificationWorker/" + alias;

            OneTimeWorkRequest request =
                notificationRequests.createCampaignNotificationRequest(campaign.getCampaignResponse()
                        .getTitle(),
                    campaign.getCampaignResponse()
                        .getBody(), campaign.getCampaignResponse().getAlias(),
                    campaign.getCampaignResponse().getClickAction());

            workManager.enqueueUniqueWork(workName, ExistingWorkPolicy.REPLACE, request);
          }

          break;
      }
    }
  }

  /**
   * Broadcasts locally with the appointment's conversation id as a string so open screens can
   * refresh. Both appointment branches call it only after saveAppointmentAndPayment.
   */
  public final void notifyAppointmentChanged(Appointment appointment) {
    Intent intent = new Intent("task.appointment.change");
    intent.putExtra("parcelable.conversation.id", appointment.conversationId.toString());
    LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
  }

  /**
   * Keeps at most the incoming payment request for the appointment. A stored request is deleted
   * when the response is null or has another id: stored 5 with incoming 9 deletes 5 and inserts 9.
   * With equal ids the row is simply overwritten, and a null response leaves no request.
   */
  public final void saveAppointmentAndPayment(Appointment appointment,
      PaymentRequestResponse paymentRequestResponse) {
    PaymentRequest paymentRequest = appComponent.paymentRequestDao.findByAppointmentId(appointment.id);
    if (paymentRequest != null) {
      if (paymentRequestResponse == null || !Objects.equals(paymentRequest.id,
          paymentRequestResponse.getId())) {
        appComponent.paymentRequestDao.deleteInTx(new PaymentRequest[] { paymentRequest });
      }
    }

    // The appointment is upserted before the new payment request is written, whether or not a
    // request follows.
    appComponent.appointmentDao.insertOrReplaceInTx(new Appointment[] { appointment });
    if (paymentRequestResponse != null) {
      PaymentRequest newPaymentRequest =
          new PaymentRequest(paymentRequestResponse, appointment.id);
      appComponent.paymentRequestDao.insertOrReplaceInTx(new PaymentRequest[] { newPaymentRequest });
    }
  }

  /**
   * The refreshed token is only queued for sync here; the work request does the upload.
   */
  @Override public final void onNewToken(String refreshedToken) {
    notificationRequests.enqueueFirebaseTokenSync(refreshedToken).enqueue();
  }
}
