/*
 * Refreshes one patient and its tags from the server in a background job, for a logged-in
 * professional account. onHandleWork copies the patient id and optional conversation id from the
 * intent into fields. fetchData then downloads the patient into the patient and tags fields, which
 * updateDatabase later writes, so fetchData must run first. fetchData also broadcasts the result
 * code locally under SERVICE_ID, and PatientActivity listens for it. If the server answers 404,
 * the patient's local rows are deleted and RESULT_NO_DATA is reported.
 */
package co.torravel.nutrium.patient.service;

import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import co.torravel.nutrium.Application;
import co.torravel.nutrium.conversation.ConversationDao;
import co.torravel.nutrium.patient.Patient;
import co.torravel.nutrium.patient.TaggedPatientDao;
import co.torravel.nutrium.patient.network.PatientService;
import co.torravel.nutrium.tag.network.TagResponse;

import co.torravel.nutrium.patient.PatientDao;

import app.dao2.DaoSession;

import java.util.ArrayList;

import app.patients.PatientMapper;
import app.patient.PatientResponse;

import app.patients.TaggedPatientHelper;

import retrofit.RetrofitError;

import base.SyncJobService;

import app.tag.TagItem;

import utility.AppEventBroadcaster;

public class PatientUpdateService extends SyncJobService {

  public static final String SERVICE_ID = "service.patient.update";
  private static final String SERVICE_PATIENT_UPDATE_EXTRA_PATIENT_ID = "service.patient.update_extra_patient_id";
  private static final String SERVICE_PATIENT_UPDATE_EXTRA_CONVERSATION_ID = "service.patient.update_extra_conversation_id";

  /**
   * State shared between the steps: onHandleWork sets the ids, fetchData fills patient and tags,
   * and updateDatabase reads them.
   */
  public Long patientId;
  public PatientService patientService;
  /**
   * Raw list that only ever holds TagItem objects. It is rebuilt empty on each fetch, so tags
   * never carry over from an earlier run.
   */
  public ArrayList tags;
  public String conversationId;
  public Patient patient;

  @Override
  public void onHandleWork(final Intent intent) {
    // Logged-out accounts skip the whole job. Non-professionals still reach the base handling but
    // keep their previous ids.
    if (getAccountManager().isLoggedIn()) {
      if (getAccountManager().isProfessional()) {
        // The id defaults to -1 when the extra is missing. The conversation id may be null,
        // because PatientActivity never sets it.
        patientId = intent.getLongExtra(SERVICE_PATIENT_UPDATE_EXTRA_PATIENT_ID, -1);
        conversationId = intent.getStringExtra(SERVICE_PATIENT_UPDATE_EXTRA_CONVERSATION_ID);
      }
      super.onHandleWork(intent);
    }
  }

  @Override
  public int fetchData() {
    int resultCode;
    // Non-professional accounts make no request and send no broadcast. They just return
    // RESULT_NO_DATA.
    if (getAccountManager().isProfessional()) {
      // The result starts as success and is only downgraded in the catch below.
      resultCode = AppEventBroadcaster.RESULT_SUCCESS;
      tags = new ArrayList();
      try {
        final PatientResponse patientResponse = patientService.syncGetPatientShow(patientId).getData();
        patient = PatientMapper.toPatient(patientResponse);
        for (TagResponse tagResponse : patientResponse.getTags()) {
          tags.add(new TagItem(tagResponse));
        }
      } catch (Exception e) {
        // Any failure gives RESULT_ERROR, whether from the network, mapping or tag conversion.
        // Only an HTTP 404 overrides this further down.
        resultCode = AppEventBroadcaster.RESULT_ERROR;
        if (e instanceof RetrofitError) {
          RetrofitError retrofitError = (RetrofitError) e;
          // getResponse() is null for errors with no HTTP reply, such as a lost connection, so
          // only a real 404 deletes anything.
          if (retrofitError.getResponse() != null && retrofitError.getResponse().getStatus() == 404) {
            // The patient no longer exists on the server: drop it and its local data
            DaoSession daoSession = ((Application) getApplicationContext()).getDaoSession();
            SQLiteDatabase database = (SQLiteDatabase) daoSession.getDatabase().getRawDatabase();
            PatientDao patientDao = daoSession.patientDao;
            TaggedPatientDao taggedPatientDao = daoSession.taggedPatientDao;
            ConversationDao conversationDao = daoSession.conversationDao;
            // The three deletes run in one transaction: tag links and conversations first, then
            // the patient row. If any of them throws, setTransactionSuccessful is skipped and
            // endTransaction rolls everything back.
            database.beginTransaction();
            try {
              taggedPatientDao.deleteByPatientId(patientId);
              conversationDao.deleteByPatientId(patientId);
              patientDao.deleteByKey(patientId);
              // Clears the session's cached entities so later loads cannot return the deleted
              // patient from memory.
              daoSession.clear();
              database.setTransactionSuccessful();
            } catch (Exception e2) {
              e2.printStackTrace();
            } finally {
              database.endTransaction();
            }
            // RESULT_NO_DATA is reported even when the deletion rolled back. PatientActivity
            // reacts to it by leaving the screen.
            resultCode = AppEventBroadcaster.RESULT_NO_DATA;
          }
        }
      }
      // The broadcast is sent for success, error and 404 alike, so listeners always learn how the
      // fetch ended.
      Intent intent = new Intent(SERVICE_ID);
      intent.putExtra("service.result_code", resultCode);
      intent.putExtra(SERVICE_PATIENT_UPDATE_EXTRA_PATIENT_ID, patientId);
      // A missing conversation id is left out of the intent rather than stored as a null extra.
      if (conversationId != null)
        intent.putExtra(SERVICE_PATIENT_UPDATE_EXTRA_CONVERSATION_ID, conversationId);
      LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
    } else {
      resultCode = AppEventBroadcaster.RESULT_NO_DATA;
    }
    return resultCode;
  }

  @Override
  public void updateDatabase() {
    // The patient's existing tag links are deleted before saving, so tags removed on the server
    // disappear. Each fetched tag is then upserted and linked again.
    if (getAccountManager().isProfessional()) {
      try {
        // After a failed fetch, patient may be null. The resulting exception is caught and its
        // stack trace printed below.
        Long patientId = patient.id;
        ((Application) getApplicationContext()).getDaoSession().taggedPatientDao.deleteByPatientId(patientId);
        Patient.save(this, patient);
        for (TagItem tag : (ArrayList<TagItem>) tags) {
          ((Application) getApplicationContext()).getDaoSession().tagDao.insertOrReplaceInTx(new TagItem[]{tag});
          TaggedPatientHelper.saveTagIfAbsent(this, new TaggedPatientHelper(patient.id, tag.id));
        }
      } catch (Exception e) {
        // Failures here are only printed. The result code was already broadcast by fetchData, so
        // listeners are not told.
        e.printStackTrace();
      }
    }
  }

  /**
   * Also used as the broadcast action, which PatientActivity registers its receiver for.
   */
  @Override
  public String getServiceId() {
    return SERVICE_ID;
  }
}
