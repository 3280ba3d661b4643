/*
 * Creates PAYMENT_REQUEST, where each row may be linked to an APPOINTMENT by a foreign key, and
 * indexes APPOINTMENT_ID for lookups by appointment.
 */
package app.database.migration;

import android.database.sqlite.SQLiteDatabase;

public final class PaymentRequestMigration implements Migration {

    @Override
    public final void migrate(SQLiteDatabase db) {
        // This is a plain CREATE TABLE, so a second run fails once the table exists.
        db.execSQL("CREATE TABLE 'PAYMENT_REQUEST' ('_id' INTEGER PRIMARY KEY NOT NULL,'APPOINTMENT_ID' INTEGER,'AMOUNT' DOUBLE NOT NULL DEFAULT 0,'CURRENCY_ID' INTEGER NOT NULL DEFAULT -1,'DESCRIPTION' TEXT,'UUID' TEXT NOT NULL,'PAYMENT_STATUS_ID' INTEGER NOT NULL DEFAULT -1,'URL' TEXT NOT NULL,'PAID_AT' INTEGER,'EXPIRES_AT' INTEGER,'CREATED_AT' INTEGER,'UPDATED_AT' INTEGER,FOREIGN KEY (APPOINTMENT_ID) REFERENCES APPOINTMENT(_id));");

        db.execSQL("CREATE INDEX IF NOT EXISTS IDX_PAYMENT_REQUEST_APPOINTMENT_ID ON PAYMENT_REQUEST(APPOINTMENT_ID);");
    }
}
