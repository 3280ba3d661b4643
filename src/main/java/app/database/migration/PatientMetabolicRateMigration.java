/*
 * Drops the physical activity component and component choice tables through their DAOs, calls
 * NutriumDatabase.createTables, then adds three nullable energy and metabolic rate columns to
 * PATIENT.
 */
package app.database.migration;

import android.database.sqlite.SQLiteDatabase;

import app.dao2.NutriumDatabase;
import co.torravel.nutrium.physicalactivitycomponent.PhysicalActivityComponentDao;
import co.torravel.nutrium.physicalactivitycomponentchoice.PhysicalActivityComponentChoiceDao;

public final class PatientMetabolicRateMigration implements Migration {

    @Override
    public final void migrate(SQLiteDatabase db) {
        // Rows in the two dropped tables are discarded, since nothing here copies them first.
        PhysicalActivityComponentDao.dropTable(db);
        PhysicalActivityComponentChoiceDao.dropTable(db);
        NutriumDatabase.createTables(db, true);

        db.execSQL("ALTER TABLE PATIENT ADD COLUMN 'RECOMMENDED_DAILY_ENERGY_EXPENDITURE' REAL;");
        db.execSQL("ALTER TABLE PATIENT ADD COLUMN 'BASAL_METABOLIC_RATE' REAL;");
        db.execSQL("ALTER TABLE PATIENT ADD COLUMN 'BASAL_METABOLIC_RATE_UNIT_ID' INTEGER;");
    }
}
