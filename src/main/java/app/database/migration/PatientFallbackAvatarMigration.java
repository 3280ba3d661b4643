/*
 * Adds HAS_FALLBACK_AVATAR, default 0, to PATIENT and prefixes ServerConfig.BASE_URL onto each
 * stored AVATAR_URL.
 */
package app.database.migration;

import android.database.sqlite.SQLiteDatabase;

import config.ServerConfig;

public final class PatientFallbackAvatarMigration implements Migration {

    @Override
    public final void migrate(SQLiteDatabase db) {
        db.execSQL("ALTER TABLE PATIENT ADD COLUMN 'HAS_FALLBACK_AVATAR' INTEGER NOT NULL DEFAULT 0;");
        // A second run would prefix the URL again; NULL URLs stay NULL.
        db.execSQL("UPDATE PATIENT SET AVATAR_URL = \"" + ServerConfig.BASE_URL + "\" || AVATAR_URL;");
    }
}
