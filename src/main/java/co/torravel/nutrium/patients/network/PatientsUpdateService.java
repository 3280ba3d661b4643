package co.torravel.nutrium.patients.network;

import static utility.AppEventBroadcaster.FAILURE;
import static utility.AppEventBroadcaster.SUCCESS;

import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;

import co.torravel.nutrium.Application;
import co.torravel.nutrium.patient.Patient;
import co.torravel.nutrium.patient.network.PatientService;
import co.torravel.nutrium.tag.network.TagResponse;
import co.torravel.nutrium.tag.network.TagService;
import co.torravel.nutrium.tag.network.TagsResponse;
import co.torravel.nutrium.workplace.network.WorkplaceResponse;
import co.torravel.nutrium.workplace.network.WorkplaceService;
import co.torravel.nutrium.workplace.network.WorkplacesResponse;

import app.dao2.DaoSession;
import app.patient.PatientResponse;
import app.tag.TagItem;
import app.patients.TaggedPatientHelper;
import workplace.Workplace;

import app.patients.PatientMapper;

import androidx.core.app.JobIntentService;

import org.greenrobot.greendao.AbstractDao;

import base.SyncJobService;

import java.util.ArrayList;
import java.util.List;

/**
 * Syncs patients into the local database one page per run. Page 1 also reloads every workplace and
 * tag and clears the old patient data first. Later pages only add to what page 1 stored.
 */
public class PatientsUpdateService extends SyncJobService {

    private static final String LOG_TAG = "PatientsUService";

    public static final String SERVICE_ID = "service.patients.update";

    /**
     * Number of patients asked for per request. The broadcast page count is measured in pages of
     * this size.
     */
    public static final int PAGE_SIZE = 20;

    /**
     * Key for the intent integer extra holding the page number to fetch; the broadcast
     * also uses it for the total number of pages.
     */
    public static final String PAGE_NUMBER = SERVICE_ID + ".page_number";

    /**
     * Action of the broadcast that carries the total number of pages available in the
     * web service.
     */
    public static final String PAGE_NUMBER_ID = SERVICE_ID+ ".page_number_id";

    private static final int JOB_ID = 22261;

    /**
     * Page of patients handled by this run. It is 1 when the intent carries no extras.
     */
    private int mPageNumber;

    private List<Patient> mPatients;

    private List<Workplace> mWorkplaces;

    private List<TagItem> mTags;

    private List<TaggedPatientHelper> mTaggedPatients;

    private int mCurrentWorkplacePage;

    private int mCurrentTagPage;

    /**
     * Only true on page 1, so the total page count is broadcast once per full sync instead of on
     * every page.
     */
    private boolean mSendTotalPages;

    /**
     * Queues a sync of one patient page. Passing 1 also refreshes workplaces and tags and wipes
     * the stored patients before the new page is written.
     */
    public static void startService(Context context, int pageNumber) {
        Intent intent = new Intent(context, PatientsUpdateService.class);
        intent.putExtra(PAGE_NUMBER, pageNumber);
        JobIntentService.enqueueWork(context, PatientsUpdateService.class, JOB_ID, intent);
    }

    public PatientService mPatientService;
    public WorkplaceService mWorkplaceService;
    public TagService mTagService;

    /**
     * Fetches a single page of patients from web service, and keeps them for the
     * database update.
     *
     * @return SUCCESS if the page was fetched from the web service, FAILURE otherwise.
     */
    private int fetchPatients() {
        int fetchStatus = SUCCESS;
        try {
            // Any exception here, including a null list or null meta in the response, turns the
            // whole page into FAILURE. Patients added before the exception stay in mPatients.
            PatientsResponse response = mPatientService.syncGetPatients(mPageNumber, PAGE_SIZE);

            for (PatientResponse patientResponse : response.getPatients()) {
                Patient patient = PatientMapper.map(patientResponse);
                mPatients.add(patient);

                for (TagResponse tag : patientResponse.getTags()) {
                    // A patient with several tags yields one link row per tag. For example, 3 tags
                    // give 3 TaggedPatientHelper entries with the same patient id.
                    mTaggedPatients.add(new TaggedPatientHelper(patient.id, tag.getId()));
                }
            }
            if (mSendTotalPages) {
                sendPageNumberToActivity(response.getMeta().getTotalPages());
            }

        } catch (Exception e) {
            fetchStatus = FAILURE;
        }
        return fetchStatus;
    }

    /**
     * Recursive method that consumes the tag service endpoint, in order to fetch all tags for
     * the database update.
     * @return SUCCESS if all tags were fetched successfully, FAILURE otherwise.
     */
    private int fetchTags() {
        int fetchStatus = SUCCESS;
        try {
            TagsResponse response = mTagService.syncGetTags(mCurrentTagPage);
            for (TagResponse tagResponse : response.getTags()) {
                TagItem tag = new TagItem(tagResponse);
                mTags.add(tag);
            }

            // Call recursively in order to get all available pages of tags
            if (mCurrentTagPage < response.getMeta().getTotalPages()) {
                mCurrentTagPage++;
                fetchStatus = fetchTags();
            } else {
                // Resets the counter so the next full fetch starts again from the first page.
                mCurrentTagPage = 1;
            }
        } catch (Exception e) {
            // A failure on a later page is returned through every recursive call. Tags gathered
            // from earlier pages remain in mTags.
            fetchStatus = FAILURE;
        }
        return fetchStatus;
    }

    /**
     * Recursive method that consumes the workplace service endpoint, in order to fetch all
     * workplaces for the database update.
     * @return SUCCESS if all workplaces were fetched successfully, FAILURE otherwise.
     */
    private int fetchWorkplaces() {
        int fetchStatus = SUCCESS;
        try {
            WorkplacesResponse response = mWorkplaceService.syncGetWorkplaces(mCurrentWorkplacePage);
            for (WorkplaceResponse workplaceResponse : response.getWorkplaces()) {
                Workplace workplace = new Workplace(workplaceResponse);
                mWorkplaces.add(workplace);
            }

            // Call recursively in order to get all available pages of workplaces
            if (mCurrentWorkplacePage < response.getMeta().getTotalPages()) {
                mCurrentWorkplacePage++;
                fetchStatus = fetchWorkplaces();
            } else {
                // Resets the counter so the next full fetch starts again from the first page.
                mCurrentWorkplacePage = 1;
            }
        } catch (Exception e) {
            fetchStatus = FAILURE;
        }
        return fetchStatus;
    }

    /**
     * Creates a local broadcast with a single integer extra data and sends it.
     *
     * @param totalPages Total amount of pages for this current search match.
     */
    private void sendPageNumberToActivity(int totalPages) {
        Intent intentWithPageNumber = new Intent(PAGE_NUMBER_ID);
        intentWithPageNumber.putExtra(PAGE_NUMBER, totalPages);
        androidx.localbroadcastmanager.content.LocalBroadcastManager.getInstance(this).sendBroadcast(intentWithPageNumber);
    }

    @Override
    public int fetchData() {
        int success = SUCCESS;
        // Workplaces and tags are only fetched on page 1, so on later pages mWorkplaces and mTags
        // stay empty and add nothing to the database.
        if (mPageNumber == 1) {
            // Short-circuit: when the workplace fetch fails, tags are not fetched at all.
            if (fetchWorkplaces() != SUCCESS || fetchTags() != SUCCESS) {
                success = FAILURE;
            }
        }
        // Patients are still fetched when the workplace or tag fetch has failed. The overall
        // result is FAILURE if any one step fails.
        if (fetchPatients() != SUCCESS) {
            success = FAILURE;
        }
        return success;
    }

    @Override
    public void updateDatabase() {
        DaoSession daoSession = ((Application) getApplication()).getDaoSession();
        SQLiteDatabase db = (SQLiteDatabase) daoSession.getDatabase().getRawDatabase();
        AbstractDao patientDao = daoSession.patientDao;
        AbstractDao workplaceDao = daoSession.workplaceDao;
        AbstractDao tagDao = daoSession.tagDao;
        AbstractDao taggedPatientDao = daoSession.taggedPatientDao;

        // The clearing on page 1 and the inserts share one transaction. If anything throws, the
        // old data stays as it was instead of being left half-deleted.
        db.beginTransaction();
        try {
            // Clearing only happens on page 1. Later pages add to the rows page 1 wrote, so
            // fetching pages out of order would mix in stale data.
            if (mPageNumber == 1) {
                workplaceDao.deleteAll();
                tagDao.deleteAll();

                patientDao.deleteAll();
                taggedPatientDao.deleteAll();
            }
            workplaceDao.insertOrReplaceInTx(mWorkplaces);
            tagDao.insertOrReplaceInTx(mTags);
            patientDao.insertOrReplaceInTx(mPatients);
            taggedPatientDao.insertOrReplaceInTx(mTaggedPatients);
            db.setTransactionSuccessful();
        } catch (Exception e) {
            // Errors are ignored; the transaction is rolled back
        } finally {
            db.endTransaction();
        }
    }

    @Override
    public String getServiceId() {
        return SERVICE_ID;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        mPatients = new ArrayList<>();
        mWorkplaces = new ArrayList<>();
        mTags = new ArrayList<>();
        mTaggedPatients = new ArrayList<>();

        // Page counters for the recursive fetches start at 1, matching the first page of each
        // endpoint.
        mCurrentWorkplacePage = 1;
        mCurrentTagPage = 1;
    }

    @Override
    public void onHandleWork(Intent intent) {
        Bundle extras = intent.getExtras();
        mPageNumber = 1;
        // An intent with no extras falls back to page 1, which is a full refresh.
        if (extras != null && !extras.isEmpty()) {
            mPageNumber = extras.getInt(PAGE_NUMBER);
        }
        // Must be set before the superclass runs the fetch, because fetchPatients reads it.
        mSendTotalPages = (mPageNumber == 1);
        mPatients.clear();
        mWorkplaces.clear();
        mTags.clear();
        mTaggedPatients.clear();
        mCurrentWorkplacePage = 1;
        mCurrentTagPage = 1;
        super.onHandleWork(intent);
    }
}
