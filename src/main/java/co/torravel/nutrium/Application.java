package co.torravel.nutrium;

import android.database.sqlite.SQLiteDatabase;

import androidx.work.Configuration;
import androidx.work.WorkManager;

import account.model.AccountModel;

import app.analytics.AnalyticsLogger;
import app.dao2.DaoSession;
import app.dao2.NutriumDatabase;
import app.dao2.NutriumOpenHelper;
import app.injection.AppComponent;

import auth.AccountSessionManager;

import co.torravel.nutrium.patient.Patient;

import dagger.android.AndroidInjector;
import dagger.android.HasAndroidInjector;

import io.branch.referral.Branch;

import utility.NotificationChannels;

/**
 * The app's Application: it opens the greenDAO database, builds the AppComponent that the injection
 * chains read, is the HasAndroidInjector of the activities, services and receivers, initialises
 * WorkManager with the component's worker factory, and caches the signed-in patient.
 */
public class Application extends android.app.Application implements HasAndroidInjector, Configuration.Provider {

    /**
     * The database file; the same name that the database module provides.
     */
    public static final String DATABASE_NAME = "nutrium_database_production";

    public AppComponent appComponent;

    public SQLiteDatabase database;

    public DaoSession daoSession;

    /**
     * Where the sign-ins and the app's events are logged.
     */
    public AnalyticsLogger analytics;

    /**
     * The signed-in patient, loaded on first use by Patient.fromContext and dropped on logout.
     */
    public Patient currentPatient;

    /**
     * Set by AccountSessionManager when the app account is removed (true) or saved (false).
     */
    public boolean loggedOut;

    @Override
    public void onCreate() {
        super.onCreate();
        openDatabase();
        appComponent = new AppComponent(this);
        analytics = appComponent.analyticsProvider.get();
        loggedOut = !getSessionManager().hasAccount();
        try {
            WorkManager.initialize(this, getWorkManagerConfiguration());
        } catch (IllegalStateException alreadyInitialized) {
            // A test (WorkManagerTestInitHelper) or an earlier start has set WorkManager up already.
        }
        NotificationChannels.createChannels(this);
        // MainActivity's Branch session (sign-in links) needs the app's Branch instance.
        Branch.getAutoInstance(this, true);
    }

    /**
     * Opens (or creates and migrates) the database and starts a fresh DaoSession on it.
     */
    public void openDatabase() {
        database = new NutriumOpenHelper(this, DATABASE_NAME).getWritableDatabase();
        daoSession = new NutriumDatabase(database).newSession();
    }

    @Override
    public Configuration getWorkManagerConfiguration() {
        return new Configuration.Builder()
                .setWorkerFactory(appComponent.workerFactory())
                .build();
    }

    @Override
    public AndroidInjector<Object> androidInjector() {
        return appComponent.createActivityInjector();
    }

    public final AppComponent getAppComponent() {
        return appComponent;
    }

    public final DaoSession getDaoSession() {
        return daoSession;
    }

    /**
     * The same DaoSession, under the name the patient list and the physical activity logs read.
     */
    public final DaoSession getDatabase() {
        return daoSession;
    }

    /**
     * The same DaoSession, under the name the food items read.
     */
    public final DaoSession getConfig() {
        return daoSession;
    }

    /**
     * The same DaoSession, under the name the water intake goal items read.
     */
    public final DaoSession getDailyGoal() {
        return daoSession;
    }

    public final AccountSessionManager getSessionManager() {
        return AccountSessionManager.getInstance(this);
    }

    public final AccountModel loadProfile() {
        return getSessionManager().loadProfile();
    }

    public final boolean isPatient() {
        return getSessionManager().isPatient();
    }

    /**
     * The server id of the signed-in patient, or null when no patient is signed in.
     */
    public final Long getPatientId() {
        AccountModel profile = getSessionManager().hasAccount() && isPatient() ? loadProfile() : null;
        return profile != null ? profile.patientId : null;
    }

    /**
     * Reads the signed-in patient from the database into currentPatient (null when there is none).
     */
    public final void loadCurrentPatient() {
        Long patientId = getPatientId();
        currentPatient = patientId != null ? (Patient) daoSession.patientDao.load(patientId) : null;
    }

    /**
     * Drops everything stored for the patient (professional and patient rows are kept) and starts
     * over with empty tables.
     */
    public final void clearPatientData() {
        NutriumDatabase.dropTables(database, true);
        NutriumDatabase.createTables(database, true);
        daoSession.clear();
        currentPatient = null;
    }

    public final void logout() {
        getSessionManager().logout();
    }

    public final void setLoggedOut(boolean loggedOut) {
        this.loggedOut = loggedOut;
        if (loggedOut) {
            currentPatient = null;
        }
    }

    public final boolean isLoggedOut() {
        return loggedOut;
    }

    /**
     * After an update of the app: the cached entities may have a new shape, so they are read again,
     * and the notification channels are created again for the new version.
     */
    public final void onAppUpdated() {
        daoSession.clear();
        currentPatient = null;
        NotificationChannels.createChannels(this);
    }
}
