/*
 * Adds IS_PRIVACY_POLICY_ACCEPTED to PATIENT; the NOT NULL column needs its default 0, which every
 * existing patient receives.
 */
package app.database.migration;

import android.database.sqlite.SQLiteDatabase;

public final class PatientPrivacyPolicyMigration implements Migration {

    @Override
    public final void migrate(SQLiteDatabase db) {
        db.execSQL("ALTER TABLE PATIENT ADD COLUMN 'IS_PRIVACY_POLICY_ACCEPTED' INTEGER NOT NULL DEFAULT 0;");
    }
}
