package app.dao2;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import co.torravel.nutrium.AppStart;
import co.torravel.nutrium.Application;
import co.torravel.nutrium.patient.Patient;
import co.torravel.nutrium.waterintakelog.WaterIntakeLogDao;

import entity.WaterIntakeLogEntity;

import java.util.Date;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** The greenDAO database the app opens: its tables, its DAOs and queries, and its upgrade path. */
@RunWith(RobolectricTestRunner.class)
public class NutriumDatabaseTest {

    static Application app() {
        return (Application) RuntimeEnvironment.getApplication();
    }

    static boolean hasColumn(SQLiteDatabase db, String table, String column) {
        try (Cursor cursor = db.rawQuery("PRAGMA table_info('" + table + "')", null)) {
            while (cursor.moveToNext()) {
                if (column.equals(cursor.getString(cursor.getColumnIndexOrThrow("name")))) {
                    return true;
                }
            }
            return false;
        }
    }

    @Test
    public void signedInPatientIsStoredAndEntitiesAreQueriedThroughTheDaos() throws Exception {
        assertNotNull(AppStart.signInAsPatient());
        DaoSession session = app().getDaoSession();
        Patient patient = (Patient) session.patientDao.load(app().getPatientId());
        assertEquals("Alice Moreira", patient.name);

        WaterIntakeLogEntity synced = new WaterIntakeLogEntity(250f, new Date());
        synced.isSync = true;
        WaterIntakeLogEntity pending = new WaterIntakeLogEntity(330f, new Date());
        // Both rows go in one transaction: one marked synced, one left at the entity's default.
        // The query below expects only the 330 ml row, so that default must be false.
        session.waterIntakeLogDao.insertInTx(new WaterIntakeLogEntity[] {synced, pending});

        List<?> unsynced = session.waterIntakeLogDao.queryBuilder()
                .where(WaterIntakeLogDao.Properties.IsSync.eq(false)).list();
        assertEquals(1, unsynced.size());
        // quantityInMilliliters is a float, so it is compared within 0.001.
        assertEquals(330f, ((WaterIntakeLogEntity) unsynced.get(0)).quantityInMilliliters, 0.001f);
    }

    @Test
    public void aVersion39DatabaseIsUpgradedKeepingItsPatient() throws Exception {
        assertNotNull(AppStart.signInAsPatient());
        long patientId = app().getPatientId();
        app().database.close();

        // The file as version 39 of the app left it: without the columns versions 40 to 47 add.
        SQLiteDatabase old = SQLiteDatabase.openDatabase(app().getDatabasePath(Application.DATABASE_NAME).getPath(), null,
                SQLiteDatabase.OPEN_READWRITE);
        String[][] added = {{"PHYSICAL_ACTIVITY", "NAME_IN_DE"}, {"FOOD_DIARY_MEAL", "LIKED_AT"}, {"MEASUREMENT", "LIKED_AT"},
                {"PHYSICAL_ACTIVITY_LOG", "LIKED_AT"}, {"PATIENT", "NUMBER_OF_REVIEWS"}, {"PATIENT", "CAN_REVIEW_PROFESSIONAL"},
                {"PHYSICAL_ACTIVITY", "IS_SEARCHABLE"}, {"PHYSICAL_ACTIVITY_COMPONENT_CHOICE", "CATEGORY_CODE"},
                {"PHYSICAL_ACTIVITY_COMPONENT_CHOICE", "PHYSICAL_ACTIVITY_ID"}, {"FOOD_DIARY_MEAL_COMPONENT", "MEAL_COMPONENT_CHOICE_ID"},
                {"APPOINTMENT", "PATIENT_ID"}, {"SHOPPING_LIST", "NUMBER_OF_WEEKS"}, {"SHOPPING_LIST", "RELATIONSHIPS_FETCHED"}};
        for (String[] column : added) {
            // Each listed column is dropped so the file matches the older schema; the reopen below
            // must add every one of them back.
            old.execSQL("ALTER TABLE '" + column[0] + "' DROP COLUMN '" + column[1] + "'");
        }
        // The version stored in the file is what the reopen compares with
        // NutriumDatabase.SCHEMA_VERSION; the asserts expect it raised to that value.
        old.setVersion(39);
        old.close();

        app().openDatabase();

        assertEquals(NutriumDatabase.SCHEMA_VERSION, app().database.getVersion());
        for (String[] column : added) {
            assertTrue(column[0] + "." + column[1], hasColumn(app().database, column[0], column[1]));
        }
        // Loading by the id read before the close checks that the upgrade kept the patient's row
        // and not only the schema.
        assertEquals("Alice Moreira", ((Patient) app().getDaoSession().patientDao.load(patientId)).name);
    }
}
