package app.dao2;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import co.torravel.nutrium.util.orm.migration.UpdateDatabase;

/**
 * The open helper of the app's database (its name is the one the database module provides). A new
 * file is built by NutriumDatabase.createTables; an older one is brought up to
 * NutriumDatabase.SCHEMA_VERSION by UpdateDatabase, one migration per version.
 */
public final class NutriumOpenHelper extends NutriumDatabase.DatabaseOpenHelper {

    public NutriumOpenHelper(Context context, String name) {
        super(context, name);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // UpdateDatabase takes the new version before the old one.
        new UpdateDatabase(db, newVersion, oldVersion).onUpgrade();
    }
}
