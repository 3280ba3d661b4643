/*
 * Creates WORKPLACE, TAGS and the TAGGED_PATIENTS table that links patients to tags. It then adds
 * grouping columns to CONVERSATION, and workplace, email and subscription fields to PATIENT and
 * PROFESSIONAL. None of the added columns has a default, so existing rows hold NULL in each.
 */
package app.database.migration;

import android.database.sqlite.SQLiteDatabase;

public final class WorkplaceTagsMigration implements Migration {

    @Override
    public final void migrate(SQLiteDatabase db) {
        // These plain CREATE TABLE statements fail if a table already exists, so this migration
        // can run only once per database.
        db.execSQL("CREATE TABLE 'WORKPLACE' ('_id' INTEGER PRIMARY KEY NOT NULL,'NAME' TEXT,'COLOR' TEXT,'LOGO' TEXT,'COUNTRY_ID' INTEGER,'CITY' TEXT,'ADDRESS' TEXT,'ZIP_CODE' TEXT);");
        db.execSQL("CREATE TABLE 'TAGS' ('_id' INTEGER PRIMARY KEY NOT NULL,'NAME' TEXT);");
        // This _id has no NOT NULL, but as an INTEGER PRIMARY KEY it still aliases the rowid and
        // gets an id when inserted as NULL.
        db.execSQL("CREATE TABLE 'TAGGED_PATIENTS' ('_id' INTEGER PRIMARY KEY,'PATIENT_ID' INTEGER,'TAG_ID' INTEGER);");

        db.execSQL("ALTER TABLE CONVERSATION ADD COLUMN 'PATIENT_ID' INTEGER;");
        db.execSQL("ALTER TABLE CONVERSATION ADD COLUMN 'CONVERSATION_TYPE' INTEGER;");
        db.execSQL("ALTER TABLE CONVERSATION ADD COLUMN 'GROUP_NAME' TEXT;");
        db.execSQL("ALTER TABLE CONVERSATION ADD COLUMN 'GROUP_ID' INTEGER;");
        db.execSQL("ALTER TABLE CONVERSATION ADD COLUMN 'GROUP_TYPE' TEXT;");
        db.execSQL("ALTER TABLE CONVERSATION ADD COLUMN 'GROUPABLE_NAME' TEXT;");
        db.execSQL("ALTER TABLE CONVERSATION ADD COLUMN 'GROUPABLE_ID' INTEGER;");
        db.execSQL("ALTER TABLE CONVERSATION ADD COLUMN 'GROUPABLE_TYPE' TEXT;");

        // WORKPLACE is created above, before this column references it.
        db.execSQL("ALTER TABLE PATIENT ADD COLUMN 'WORKPLACE_ID' INTEGER REFERENCES WORKPLACE(_id);");
        db.execSQL("ALTER TABLE PATIENT ADD COLUMN 'EMAIL' TEXT;");

        db.execSQL("ALTER TABLE PROFESSIONAL ADD COLUMN 'CONVERSATIONS_ENABLED' INTEGER;");
        db.execSQL("ALTER TABLE PROFESSIONAL ADD COLUMN 'IS_SUBSCRIPTION_ACTIVATED' INTEGER;");
    }
}
