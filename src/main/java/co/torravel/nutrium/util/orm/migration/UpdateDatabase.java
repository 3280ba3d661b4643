/*
 * Upgrades the local SQLite schema from mOldVersion to mNewVersion by running numbered migrations
 * one at a time. A database at or below version 14 is first dropped and recreated wholesale, and
 * the loop then continues from 14. A fresh version-to-Migration map is built for each upgrade.
 * Each key is the version a migration produces, so migrations run in ascending key order.
 */
package co.torravel.nutrium.util.orm.migration;

import android.database.sqlite.SQLiteDatabase;

import java.util.HashMap;

import app.dao2.NutriumDatabase;

import app.database.migration.AddLikedAtMigration;
import app.database.migration.AddPhysicalActivityNameDeMigration;
import app.database.migration.AppointmentWorkplaceMigration;
import app.database.migration.PrivaVexSyncResetMigration;
import app.database.migration.BelteDorChoiceRecipeMigration;
import app.database.migration.BelteDorDisplayOrderMigration;
import app.database.migration.MealCustomNameMigration;
import app.database.migration.MealPlanTableMigration;
import app.database.migration.MealPlanVersionWeekdayMigration;
import app.database.migration.MealPlanWeekdayMigration;
import app.database.migration.Migration;
import app.database.migration.Migration33;
import app.database.migration.Migration35;
import app.database.migration.Migration36;
import app.database.migration.Migration37;
import app.database.migration.Migration38;
import app.database.migration.Migration39;
import app.database.migration.Migration42;
import app.database.migration.Migration43;
import app.database.migration.Migration44;
import app.database.migration.Migration45;
import app.database.migration.Migration46;
import app.database.migration.Migration47;
import app.database.migration.MessagePublicActivityMigration;
import app.database.migration.PatientExternalEntityMigration;
import app.database.migration.PatientFallbackAvatarMigration;
import app.database.migration.PatientMetabolicRateMigration;
import app.database.migration.PatientPrivacyPolicyMigration;
import app.database.migration.PatientWeightRegistrationMigration;
import app.database.migration.PaymentRequestMigration;
import app.database.migration.ProfessionalDisplayMealAnalysisMigration;
import app.database.migration.ProfessionalExternalEntityMigration;
import app.database.migration.ResetActivityAndPatientConversationsMigration;
import app.database.migration.WorkplaceTagsMigration;

public class UpdateDatabase {

  private static final String LOG_TAG = "UpdateDatabase";

  /**
   * Highest old version that is not migrated step by step. Databases at or below it have their
   * tables rebuilt through updateAll instead.
   */
  private static final int MIN_SUPPORTED_VERSION = 14;

  private final SQLiteDatabase mDatabase;
  private final int mNewVersion;
  private final int mOldVersion;

  /**
   * The new version comes before the old version here. Callers forwarding
   * SQLiteOpenHelper.onUpgrade arguments, which arrive old-then-new, must swap them.
   */
  public UpdateDatabase(SQLiteDatabase pDatabase, int pNewVersion, int pOldVersion) {
    this.mNewVersion = pNewVersion;
    this.mOldVersion = pOldVersion;
    this.mDatabase = pDatabase;
  }

  /**
   * Every version from 15 up to mNewVersion needs an entry, because onUpgrade calls migrate on the
   * result of get without a null check. The highest key in the map is 47.
   */
  private HashMap<Integer, Migration> generateMigrationMap() {
    HashMap<Integer, Migration> result = new HashMap<>();

    result.put(15, new ResetActivityAndPatientConversationsMigration());
    result.put(16, new PatientWeightRegistrationMigration());
    result.put(17, new ProfessionalDisplayMealAnalysisMigration());
    result.put(18, new BelteDorChoiceRecipeMigration());
    result.put(19, new MessagePublicActivityMigration());
    result.put(20, new MealPlanTableMigration());
    result.put(21, new MealCustomNameMigration());
    result.put(22, new PatientExternalEntityMigration());
    result.put(23, new MealPlanWeekdayMigration());
    result.put(24, new ProfessionalExternalEntityMigration());
    result.put(25, new PatientMetabolicRateMigration());
    result.put(26, new PatientPrivacyPolicyMigration());
    result.put(27, new AppointmentWorkplaceMigration());
    result.put(28, new WorkplaceTagsMigration());
    result.put(29, new BelteDorDisplayOrderMigration());
    result.put(30, new MealPlanVersionWeekdayMigration());
    result.put(31, new PrivaVexSyncResetMigration());
    result.put(32, new PatientFallbackAvatarMigration());
    result.put(33, new Migration33());
    result.put(34, new PaymentRequestMigration());
    result.put(35, new Migration35());
    result.put(36, new Migration36());
    result.put(37, new Migration37());
    result.put(38, new Migration38());
    result.put(39, new Migration39());
    // Keys 40 and 41 come from the DATABASE_VERSION constants of these two classes, so those constants must
    // fill the gap between 39 and 42.
    result.put(AddPhysicalActivityNameDeMigration.DATABASE_VERSION, new AddPhysicalActivityNameDeMigration());
    result.put(AddLikedAtMigration.DATABASE_VERSION, new AddLikedAtMigration());
    result.put(42, new Migration42());
    result.put(43, new Migration43());
    result.put(44, new Migration44());
    result.put(45, new Migration45());
    result.put(46, new Migration46());
    result.put(47, new Migration47());

    return result;
  }

  /**
   * Drops the tables through NutriumDatabase and creates them again, so rows stored in them do not
   * survive.
   */
  private void updateAll() {
    NutriumDatabase.dropTables(mDatabase, true);
    NutriumDatabase.createTables(mDatabase, true);
  }

  /**
   * Example: old 30 and new 33 runs the migrations keyed 31, 32 and 33, in that order. Old 10 and
   * new 16 rebuilds the tables, sets the current version to 14, then runs 15 and 16.
   */
  public void onUpgrade() {
    int currentMigration = mOldVersion;

    // Version 14 itself is included, so a database at exactly the minimum is also rebuilt.
    if (currentMigration <= MIN_SUPPORTED_VERSION) {
      updateAll();
      currentMigration = MIN_SUPPORTED_VERSION;
    }

    HashMap<Integer, Migration> mapMigrations = generateMigrationMap();
    // When the new version is not above the current one, no migration runs.
    while (mNewVersion - currentMigration > 0) {
      currentMigration++;

      // The increment happens before the lookup, so the current version's own migration is never
      // re-run. Starting from 30, the first migration applied is 31.
      mapMigrations.get(currentMigration).migrate(mDatabase);

      String messageLog = String.format("migrated to %d.", currentMigration);
    }
  }
}
