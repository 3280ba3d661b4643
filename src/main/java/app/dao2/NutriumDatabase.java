/*
 * Defines the local SQLite schema and wires it into greenDAO. The constructor wraps a raw Android
 * SQLiteDatabase, registers each DAO class with the master, and `newSession` then builds a
 * DaoSession over that same database and the shared config map. `createTables` and `dropTables`
 * issue the DDL directly as SQL strings, with a few tables handed to their DAO's own static
 * method. Both are logged at start and end through Logger. `DatabaseOpenHelper` ties
 * SQLiteOpenHelper to `SCHEMA_VERSION`, so a fresh database file runs `createTables(db, false)`,
 * while upgrades are left to subclasses.
 */
package app.dao2;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import logging.Logger;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

import co.torravel.nutrium.address.AddressDao;
import co.torravel.nutrium.appointment.AppointmentDao;
import co.torravel.nutrium.appointmentNotificationSetting.AppointmentNotificationSettingDao;
import co.torravel.nutrium.brand.BrandDao;
import co.torravel.nutrium.brandorder.BrandOrderDao;
import co.torravel.nutrium.commonmeasure.CommonMeasureDao;
import co.torravel.nutrium.conversation.ConversationDao;
import co.torravel.nutrium.conversationpatient.data.local.PatientConversationDao;
import co.torravel.nutrium.externalphysicalactivitylog.ExternalPhysicalActivityLogDao;
import co.torravel.nutrium.food.FoodDao;
import co.torravel.nutrium.privavex.PrivaVexDao;
import co.torravel.nutrium.fooddiarymeal.PrivaVexMealDao;
import co.torravel.nutrium.fooddiarymealcomponent.PrivaVexBelteDorDao;
import co.torravel.nutrium.misavex.MisaVexDao;
import co.torravel.nutrium.goal.GoalDao;
import co.torravel.nutrium.meal.MealDao;
import co.torravel.nutrium.beltedor.BelteDorDao;
import co.torravel.nutrium.mealcomponentchoice.BelteDorChoiceDao;
import co.torravel.nutrium.mealplan.MealPlanDao;
import co.torravel.nutrium.mealplanversion.MealPlanVersionDao;
import co.torravel.nutrium.mealplanversionweekday.MealPlanVersionWeekdayDao;
import co.torravel.nutrium.measurement.MeasurementDao;
import co.torravel.nutrium.message.MessageDao;
import co.torravel.nutrium.order.OrderDao;
import co.torravel.nutrium.patient.PatientDao;
import co.torravel.nutrium.patient.TaggedPatientDao;
import co.torravel.nutrium.selsaro.SelsaRoDao;
import co.torravel.nutrium.payment.PaymentRequestDao;
import co.torravel.nutrium.physicalactivity.PhysicalActivityDao;
import co.torravel.nutrium.physicalactivitycomponent.PhysicalActivityComponentDao;
import co.torravel.nutrium.physicalactivitycomponentchoice.PhysicalActivityComponentChoiceDao;
import co.torravel.nutrium.physicalactivitygoal.PhysicalActivityGoalDao;
import co.torravel.nutrium.physicalactivitylog.PhysicalActivityLogDao;
import co.torravel.nutrium.preparationstep.PreparationStepDao;
import co.torravel.nutrium.product.ProductDao;
import co.torravel.nutrium.torlevel.TorleVelDao;
import co.torravel.nutrium.productcartitem.ProductCartItemDao;
import co.torravel.nutrium.professional.ProfessionalDao;
import co.torravel.nutrium.publicactivity.PublicActivityDao;
import co.torravel.nutrium.recipe.RecipeDao;
import co.torravel.nutrium.recipecomponent.RecipeComponentDao;
import co.torravel.nutrium.recipecomponentchoice.RecipeComponentChoiceDao;
import co.torravel.nutrium.shoppinglist.RemoteShoppingListKeyDao;
import co.torravel.nutrium.shoppinglist.ShoppingListDao;
import co.torravel.nutrium.shoppinglist.ShoppingListItemDao;
import co.torravel.nutrium.tag.TagDao;
import co.torravel.nutrium.waterintakegoal.WaterIntakeGoalDao;
import co.torravel.nutrium.waterintakelog.WaterIntakeLogDao;
import co.torravel.nutrium.workplace.WorkplaceDao;

/**
 * A greenDAO master whose DAO configs are filled once in the constructor and then shared by every
 * session it creates. It is final, so the registration list and DDL here are the single place to
 * extend the schema.
 */
public final class NutriumDatabase extends AbstractDaoMaster {

    /**
     * This one constant is passed both to the greenDAO master and to the SQLiteOpenHelper in
     * `DatabaseOpenHelper`. Raising it, for example from 47 to 48, makes SQLiteOpenHelper call the
     * subclass's onUpgrade with oldVersion 47 and newVersion 48 the next time an existing file is
     * opened.
     */
    public static final int SCHEMA_VERSION = 47;

    /**
     * Each DAO class is handed to registerDao(...) once, in a fixed order; a new DAO needs its own line here
     * as well as its table in createTables.
     */
    public NutriumDatabase(SQLiteDatabase database) {
        // The raw SQLiteDatabase is wrapped in greenDAO's StandardDatabase adapter, so the
        // inherited `db` field always holds a StandardDatabase. `newSession` relies on this when
        // it casts the raw database back to SQLiteDatabase.
        super(new StandardDatabase(database), SCHEMA_VERSION);
        // Each call goes through the private `registerDao` below, which forwards to greenDAO's
        // `registerDaoClass`. That method builds a DaoConfig for the class and stores it in
        // `daoConfigMap`, keyed by the DAO class.
        registerDao(PatientDao.class);
        registerDao(MealPlanDao.class);
        registerDao(MealPlanVersionDao.class);
        registerDao(MealPlanVersionWeekdayDao.class);
        registerDao(MealDao.class);
        registerDao(BelteDorDao.class);
        registerDao(BelteDorChoiceDao.class);
        registerDao(ProfessionalDao.class);
        registerDao(MeasurementDao.class);
        registerDao(GoalDao.class);
        registerDao(MisaVexDao.class);
        registerDao(AppointmentDao.class);
        registerDao(PhysicalActivityDao.class);
        registerDao(PhysicalActivityGoalDao.class);
        registerDao(PhysicalActivityLogDao.class);
        registerDao(PhysicalActivityComponentDao.class);
        registerDao(PhysicalActivityComponentChoiceDao.class);
        registerDao(ConversationDao.class);
        registerDao(MessageDao.class);
        registerDao(RecipeDao.class);
        registerDao(RecipeComponentDao.class);
        registerDao(RecipeComponentChoiceDao.class);
        registerDao(PreparationStepDao.class);
        registerDao(AppointmentNotificationSettingDao.class);
        registerDao(PublicActivityDao.class);
        registerDao(WaterIntakeLogDao.class);
        registerDao(WaterIntakeGoalDao.class);
        registerDao(FoodDao.class);
        registerDao(CommonMeasureDao.class);
        registerDao(PrivaVexDao.class);
        registerDao(PrivaVexMealDao.class);
        registerDao(PrivaVexBelteDorDao.class);
        registerDao(SelsaRoDao.class);
        registerDao(WorkplaceDao.class);
        registerDao(TagDao.class);
        registerDao(TaggedPatientDao.class);
        registerDao(PaymentRequestDao.class);
        registerDao(ShoppingListDao.class);
        registerDao(ShoppingListItemDao.class);
        registerDao(RemoteShoppingListKeyDao.class);
        registerDao(AddressDao.class);
        registerDao(BrandDao.class);
        registerDao(OrderDao.class);
        registerDao(BrandOrderDao.class);
        registerDao(ProductDao.class);
        registerDao(TorleVelDao.class);
        registerDao(ProductCartItemDao.class);
        registerDao(ExternalPhysicalActivityLogDao.class);
        registerDao(PatientConversationDao.class);
    }

    /**
     * The DAO classes extend the raw AbstractDao, so their class objects are passed on unchecked.
     */
    @SuppressWarnings("unchecked")
    private void registerDao(Class<?> daoClass) {
        // Generic types are erased at runtime, so this cast cannot fail here. A class that is not
        // really an AbstractDao subclass would only surface as an error inside greenDAO's
        // registration or later use.
        registerDaoClass((Class<? extends AbstractDao<?, ?>>) daoClass);
    }

    @Override
    public DaoSession newSession() {
        // Every call builds a new DaoSession over the same underlying SQLiteDatabase and the same
        // config map filled by the constructor. `getRawDatabase` returns the SQLiteDatabase held
        // inside the StandardDatabase created in the constructor, which is why this cast holds.
        return new DaoSession((SQLiteDatabase) db.getRawDatabase(), daoConfigMap);
    }

    /**
     * The session always keeps a session-wide identity scope, whatever type is asked for.
     */
    @Override
    public DaoSession newSession(IdentityScopeType type) {
        // The requested IdentityScopeType is ignored, so both overloads return an equivalent
        // session.
        return newSession();
    }

    /**
     * With `ifNotExists` true, every table statement and nearly every index statement becomes a
     * no-op for objects that already exist, so the method can run against a populated database.
     * With false, the first existing table makes `execSQL` throw an SQLiteException. Nothing here
     * opens a transaction. When the method is called through SQLiteOpenHelper's onCreate, the
     * helper's own transaction rolls back a partial run. A direct caller must supply one if a
     * half-built schema is unacceptable.
     */
    public static void createTables(SQLiteDatabase db, boolean ifNotExists) {

        Logger.getInstance()
                .log("[START] create database");

        // The trailing space keeps the guard apart from what follows. For example, true yields
        // "CREATE TABLE IF NOT EXISTS 'PATIENT' (" and false yields "CREATE TABLE 'PATIENT' (".
        // The same string is spliced into "CREATE INDEX " and "CREATE UNIQUE INDEX ", where SQLite
        // accepts the guard in the same position.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";

        // Booleans are stored as INTEGER, and those declared NOT NULL must be given on every
        // insert. The one exception is DISPLAY_MEAL_ANALYSIS, whose DEFAULT 1 fills rows inserted
        // without it. AVATAR_URL is also NOT NULL, so a patient row needs at least an empty string
        // there.
        db.execSQL(
                "CREATE TABLE " + constraint + "'PATIENT' ('_id' INTEGER PRIMARY KEY NOT NULL ," +
                        "'NAME' TEXT," +
                        "'OCCUPATION' TEXT," +
                        "'GENDER' INTEGER," +
                        "'BIRTHDATE' INTEGER," +
                        "'COUNTRY_OF_RESIDENCE' TEXT," +
                        "'ADDRESS' TEXT," +
                        "'ZIP_CODE' TEXT," +
                        "'PHONE_NUMBER' TEXT," +
                        "'EMAIL' TEXT," +
                        "'PROCESS_NUMBER' TEXT," +
                        "'VAT_IDENTIFIER' TEXT," +
                        "'NATIONAL_IDENTIFIER' TEXT," +
                        "'HEALTH_IDENTIFIER' TEXT," +
                        "'WORKPLACE_ID' INTEGER," +
                        "'AVATAR_URL' TEXT NOT NULL ," +
                        "'AVATAR' BLOB," +
                        "'CONVERSATIONS_ENABLED' INTEGER NOT NULL ," +
                        "'WEIGHT_REGISTRATION_ENABLED' INTEGER NOT NULL ," +
                        "'CHANGE_APPOINTMENT_STATUS_ENABLED' INTEGER NOT NULL ," +
                        "'FOOD_DIARY_ENABLED' INTEGER NOT NULL ," +
                        "'RECOMMENDED_DAILY_ENERGY_EXPENDITURE' REAL," +
                        "'BASAL_METABOLIC_RATE' REAL," +
                        "'BASAL_METABOLIC_RATE_UNIT_ID' INTEGER," +
                        "'EXTERNAL_ENTITY_ID' INTEGER," +
                        "'IS_PRIVACY_POLICY_ACCEPTED' INTEGER NOT NULL ," +
                        "'CREATED_AT' INTEGER," +
                        "'UPDATED_AT' INTEGER," +
                        "'HAS_FALLBACK_AVATAR' INTEGER NOT NULL ," +
                        "'DISPLAY_MEAL_ANALYSIS' INTEGER NOT NULL DEFAULT 1," +
                        "'COUNTRY_ID' INTEGER," +
                        "'NUMBER_OF_REVIEWS' INTEGER," +
                        "'CAN_REVIEW_PROFESSIONAL' INTEGER," +
                        "'COMPANY_NAME' TEXT);");
        // MEAL_PLAN_TYPE and IS_DRAFT are NOT NULL, so every insert has to set them. The date and
        // timestamp columns are nullable INTEGERs.
        db.execSQL(
                "CREATE TABLE " + constraint + "'MEAL_PLAN' ('_id' INTEGER PRIMARY KEY NOT NULL ," +
                        "'RECOMMENDATIONS' TEXT," +
                        "'NUTRITIONAL_SUPPLEMENTS' TEXT," +
                        "'MEAL_PLAN_TYPE' INTEGER NOT NULL ," +
                        "'IS_DRAFT' INTEGER NOT NULL ," +
                        "'BEGIN_DATE' INTEGER," +
                        "'CREATED_AT' INTEGER," +
                        "'UPDATED_AT' INTEGER);");
        // MEAL_PLAN_ID is NOT NULL, but there is no FOREIGN KEY clause, so SQLite does not check
        // that the plan exists.
        db.execSQL(
                "CREATE TABLE " + constraint + "'MEAL_PLAN_VERSION' ('_id' INTEGER PRIMARY KEY NOT NULL ," +
                        "'CREATED_AT' INTEGER," +
                        "'UPDATED_AT' INTEGER," +
                        "'MEAL_PLAN_ID' INTEGER NOT NULL );");
        // Unlike most tables, this key is AUTOINCREMENT. SQLite therefore hands out ids itself and
        // never reuses a deleted one, keeping the high-water mark in its sqlite_sequence table.
        db.execSQL("CREATE TABLE " + constraint + "'MEAL_PLAN_VERSION_WEEKDAY' ('_id' INTEGER PRIMARY KEY AUTOINCREMENT " +
                "NOT NULL ," +
                "'WEEKDAY_ID' INTEGER," +
                "'CREATED_AT' INTEGER," +
                "'UPDATED_AT' INTEGER," +
                "'MEAL_PLAN_VERSION_ID' INTEGER NOT NULL );");
        // This index makes each (WEEKDAY_ID, MEAL_PLAN_VERSION_ID) pair unique. For example, a
        // second row with weekday 3 for version 10 fails with a constraint error. Because
        // WEEKDAY_ID is nullable and SQLite treats NULLs as distinct, rows with a null weekday do
        // not collide.
        db.execSQL("CREATE UNIQUE INDEX " + constraint +
                "IDX_MEAL_PLAN_VERSION_WEEKDAY_WEEKDAY_ID_MEAL_PLAN_VERSION_ID ON MEAL_PLAN_VERSION_WEEKDAY (" +
                "WEEKDAY_ID," +
                "MEAL_PLAN_VERSION_ID" +
                ");");
        // LOWER_TIME and UPPER_TIME are both NOT NULL, so every meal row carries a time window.
        // The macro columns (ENERGY_KCAL, PROTEIN, CARBOHYDRATE, FAT) may be null.
        db.execSQL(
                "CREATE TABLE " + constraint + "'MEAL' ('_id' INTEGER PRIMARY KEY NOT NULL ," +
                        "'MEAL_TYPE' INTEGER NOT NULL ," +
                        "'LOWER_TIME' INTEGER NOT NULL ," +
                        "'UPPER_TIME' INTEGER NOT NULL ," +
                        "'ENERGY_KCAL' REAL," +
                        "'PROTEIN' REAL," +
                        "'CARBOHYDRATE' REAL," +
                        "'FAT' REAL," +
                        "'CUSTOM_NAME' TEXT," +
                        "'DISPLAY_NAME' TEXT," +
                        "'CREATED_AT' INTEGER," +
                        "'UPDATED_AT' INTEGER," +
                        "'MEAL_PLAN_VERSION_ID' INTEGER NOT NULL );");
        // MEAL_ID is required, but MEAL_COMPONENT_TYPE and DISPLAY_ORDER may be null.
        db.execSQL(
                "CREATE TABLE " + constraint + "'MEAL_COMPONENT' ('_id' INTEGER PRIMARY KEY NOT NULL ," +
                        "'MEAL_COMPONENT_TYPE' INTEGER," +
                        "'CREATED_AT' INTEGER," +
                        "'UPDATED_AT' INTEGER," +
                        "'MEAL_ID' INTEGER NOT NULL ," +
                        "'DISPLAY_ORDER' INTEGER);");
        // The index is not unique, so several components of the same meal may share a
        // DISPLAY_ORDER value.
        db.execSQL("CREATE INDEX " + constraint + "IDX_MEAL_COMPONENT_DISPLAY_ORDER ON MEAL_COMPONENT" +
                " (DISPLAY_ORDER);");
        // This table's DDL comes from the DAO's own static createTable, which receives the same
        // `ifNotExists` flag. Any change to its columns belongs in that class rather than in this
        // method.
        BelteDorChoiceDao.createTable(db, ifNotExists);
        // NAME and AVATAR_URL are NOT NULL, as is DISPLAY_MEAL_ANALYSIS. Unlike the PATIENT column
        // of the same name, it has no default, so inserts must supply it.
        db.execSQL(
                "CREATE TABLE " + constraint + "'PROFESSIONAL' ('_id' INTEGER PRIMARY KEY NOT NULL ," +
                        "'NAME' TEXT NOT NULL ," +
                        "'EMAIL' TEXT," +
                        "'PHONE_NUMBER' TEXT," +
                        "'BIRTHDATE' INTEGER," +
                        "'GENDER' INTEGER," +
                        "'TITLE' TEXT," +
                        "'STATUS' INTEGER," +
                        "'COUNTRY_OF_RESIDENCE' TEXT," +
                        "'ZIP_CODE' TEXT," +
                        "'AVATAR_URL' TEXT NOT NULL ," +
                        "'AVATAR' BLOB," +
                        "'DISPLAY_MEAL_ANALYSIS' INTEGER NOT NULL ," +
                        "'CONVERSATIONS_ENABLED' INTEGER," +
                        "'IS_SUBSCRIPTION_ACTIVATED' INTEGER," +
                        "'EXTERNAL_ENTITY_ID' INTEGER," +
                        "'CREATED_AT' INTEGER," +
                        "'UPDATED_AT' INTEGER);");
        // The local `_id` is AUTOINCREMENT, and REMOTE_ID is a separate nullable UNIQUE column.
        // SQLite's UNIQUE admits any number of NULLs, so many rows can lack a remote id while
        // every non-null one stays distinct. A second row with remote id 42 fails on insert.
        db.execSQL(
                "CREATE TABLE " + constraint + "'MEASUREMENT' ('_id' INTEGER PRIMARY KEY AUTOINCREMENT ," +
                        "'REMOTE_ID' INTEGER UNIQUE ," +
                        "'VALUE' REAL NOT NULL ," +
                        "'APPOINTMENT_ID' INTEGER," +
                        "'DATE' INTEGER NOT NULL ," +
                        "'MEASUREMENT_TYPE' INTEGER NOT NULL ," +
                        "'IS_GOAL' INTEGER NOT NULL ," +
                        "'CREATED_BY' INTEGER NOT NULL ," +
                        "'IS_SYNC' INTEGER NOT NULL ," +
                        "'CREATED_AT' INTEGER," +
                        "'UPDATED_AT' INTEGER," +
                        "'LIKED_AT' INTEGER);");
        // The guard string also applies to index names, so a rerun with `ifNotExists` true skips
        // this index if it already exists.
        db.execSQL("CREATE INDEX " + constraint + "IDX_MEASUREMENT_REMOTE_ID ON MEASUREMENT" +
                " (REMOTE_ID);");
        // MEASUREMENT_REMOTE_ID is UNIQUE, so at most one goal row can point at any given non-null
        // measurement remote id. DEADLINE, CREATION_DATE, GOAL_TYPE and STATUS are all required.
        db.execSQL(
                "CREATE TABLE " + constraint + "'GOAL' ('_id' INTEGER PRIMARY KEY NOT NULL ," +
                        "'CREATION_DATE' INTEGER NOT NULL ," +
                        "'DEADLINE' INTEGER NOT NULL ," +
                        "'COMPLIANCE_DATE' INTEGER," +
                        "'DESCRIPTION' TEXT," +
                        "'GOAL_TYPE' INTEGER NOT NULL ," +
                        "'APPOINTMENT_ID' INTEGER," +
                        "'STATUS' INTEGER NOT NULL ," +
                        "'CREATED_AT' INTEGER," +
                        "'UPDATED_AT' INTEGER," +
                        "'MEASUREMENT_REMOTE_ID' INTEGER UNIQUE );");
        // A named index on the UNIQUE column, guarded the same way as the other indexes.
        db.execSQL("CREATE INDEX " + constraint + "IDX_GOAL_MEASUREMENT_REMOTE_ID ON GOAL " +
                "(MEASUREMENT_REMOTE_ID);");
        // This table is created and dropped here by plain SQL. FOOD is its only required payload
        // column.
        db.execSQL(
                "CREATE TABLE " + constraint + "'FORBIDDEN_FOOD' ('_id' INTEGER PRIMARY KEY NOT " +
                        "NULL ," +
                        "'FOOD' TEXT NOT NULL ," +
                        "'CREATED_AT' INTEGER," +
                        "'UPDATED_AT' INTEGER);");
        // SCHEDULING_STATUS_ID is the only NOT NULL payload column. PAYMENT_REQUEST, created
        // below, declares a foreign key into this table's `_id`.
        db.execSQL(
                "CREATE TABLE " + constraint + "'APPOINTMENT' ('_id' INTEGER PRIMARY KEY NOT NULL ," +
                        "'BEGIN_DATE' INTEGER," +
                        "'END_DATE' INTEGER," +
                        "'STATUS' INTEGER," +
                        "'SCHEDULING_DATE' INTEGER," +
                        "'SCHEDULING_NOTES' TEXT," +
                        "'FINAL_NOTES' TEXT," +
                        "'CONVERSATION_ID' INTEGER," +
                        "'SCHEDULING_STATUS_ID' INTEGER NOT NULL ," +
                        "'WORKPLACE_ID' INTEGER," +
                        "'WORKPLACE_NAME' TEXT," +
                        "'VIDEOCONFERENCE_SOURCE_ID' INTEGER," +
                        "'VIDEOCONFERENCE_URL' TEXT," +
                        "'PATIENT_ID' INTEGER," +
                        "'CREATED_AT' INTEGER," +
                        "'UPDATED_AT' INTEGER);");
        // There is one nullable name column per language code, next to a generic NAME.
        // IS_SEARCHABLE is the one flag declared NOT NULL, so inserts must set it, while
        // IS_DISTANCE_ACTIVITY and IS_DELETED may stay null.
        db.execSQL(
                "CREATE TABLE " + constraint + "'PHYSICAL_ACTIVITY' ('_id' INTEGER PRIMARY KEY " +
                        "AUTOINCREMENT ," +
                        "'CODE' TEXT," +
                        "'NAME' TEXT," +
                        "'NAME_IN_EN' TEXT," +
                        "'NAME_IN_ES' TEXT," +
                        "'NAME_IN_PT' TEXT," +
                        "'NAME_IN_BR' TEXT," +
                        "'NAME_IN_FR' TEXT," +
                        "'NAME_IN_IT' TEXT," +
                        "'NAME_IN_DE' TEXT," +
                        "'MET' REAL," +
                        "'IS_DISTANCE_ACTIVITY' INTEGER," +
                        "'IS_DELETED' INTEGER," +
                        "'IS_SEARCHABLE' INTEGER NOT NULL ," +
                        "'CREATED_AT' INTEGER," +
                        "'UPDATED_AT' INTEGER);");
        // START_DATE and END_DATE are both nullable, so an open-ended range can be stored.
        db.execSQL(
                "CREATE TABLE " + constraint + "'PHYSICAL_ACTIVITY_GOAL' ('_id' INTEGER PRIMARY KEY NOT NULL ," +
                        "'START_DATE' INTEGER," +
                        "'END_DATE' INTEGER," +
                        "'CREATED_AT' INTEGER," +
                        "'UPDATED_AT' INTEGER);");
        // Unlike most tables, CREATED_AT and UPDATED_AT are NOT NULL here, together with
        // DURATION_IN_MINUTES, DATE, IS_SYNC, IS_DELETED and IS_AUTOMATIC_LOG. An insert that
        // omits any of these fails. REMOTE_ID follows the same nullable-UNIQUE pattern as
        // MEASUREMENT.
        db.execSQL("CREATE TABLE " + constraint + "'PHYSICAL_ACTIVITY_LOG' ('_id' INTEGER PRIMARY KEY AUTOINCREMENT ," +
                "'REMOTE_ID' INTEGER UNIQUE ," +
                "'STEPS' INTEGER," +
                "'DISTANCE_IN_METERS' INTEGER," +
                "'DURATION_IN_MINUTES' INTEGER NOT NULL ," +
                "'ENERGY_IN_KILO_CALORIES' INTEGER," +
                "'DATE' INTEGER NOT NULL ," +
                "'IS_SYNC' INTEGER NOT NULL ," +
                "'IS_DELETED' INTEGER NOT NULL ," +
                "'UUID' TEXT," +
                "'CREATED_AT' INTEGER NOT NULL ," +
                "'UPDATED_AT' INTEGER NOT NULL ," +
                "'LIKED_AT' INTEGER," +
                "'ALIAS' TEXT," +
                "'IS_AUTOMATIC_LOG' INTEGER NOT NULL ," +
                "'PHYSICAL_ACTIVITY_ID' INTEGER);");
        // This statement is split across string pieces, but it concatenates to "CREATE INDEX
        // <guard>IDX_PHYSICAL_ACTIVITY_LOG_REMOTE_ID ON PHYSICAL_ACTIVITY_LOG (REMOTE_ID);".
        db.execSQL("CREATE INDEX " + constraint + "IDX_PHYSICAL_ACTIVITY_LOG_REMOTE_ID ON " +
                "PHYSICAL_ACTIVITY_LOG" +
                " (REMOTE_ID);");
        // Both link columns are NOT NULL, so a component row cannot exist without a goal id and
        // its own component id.
        db.execSQL("CREATE TABLE " + constraint + "'PHYSICAL_ACTIVITY_COMPONENT' ('_id' INTEGER PRIMARY KEY NOT NULL ," +
                "'CREATED_AT' INTEGER," +
                "'UPDATED_AT' INTEGER," +
                "'PHYSICAL_ACTIVITY_COMPONENT_ID' INTEGER NOT NULL ," +
                "'PHYSICAL_ACTIVITY_GOAL_ID' INTEGER NOT NULL );");
        // PHYSICAL_ACTIVITY_COMPONENT_ID is required, while PHYSICAL_ACTIVITY_ID may be null, so a
        // choice can be stored without pointing at a catalogue activity.
        db.execSQL(
                "CREATE TABLE " + constraint + "'PHYSICAL_ACTIVITY_COMPONENT_CHOICE' ('_id' INTEGER PRIMARY KEY " +
                        "NOT NULL ," +
                        "'CHOICE' TEXT," +
                        "'DURATION' INTEGER," +
                        "'TIMES_AWEEK' INTEGER," +
                        "'CATEGORY_CODE' TEXT," +
                        "'CREATED_AT' INTEGER," +
                        "'UPDATED_AT' INTEGER," +
                        "'PHYSICAL_ACTIVITY_COMPONENT_ID' INTEGER NOT NULL ," +
                        "'PHYSICAL_ACTIVITY_ID' INTEGER);");
        // The key is the TEXT column REMOTE_ID rather than an integer `_id`. The table therefore
        // has no rowid alias, and every row needs a distinct non-null string id before it can be
        // inserted.
        db.execSQL("CREATE TABLE " + constraint + "'CONVERSATION' ('REMOTE_ID' TEXT PRIMARY KEY NOT NULL ," +
                "'SUBJECT' TEXT," +
                "'CONVERSATION_CATEGORY' INTEGER," +
                "'IS_ARCHIVED' INTEGER NOT NULL ," +
                "'IS_SYNC' INTEGER NOT NULL ," +
                "'IS_TRUNCATED' INTEGER NOT NULL ," +
                "'IS_READ' INTEGER NOT NULL ," +
                "'PATIENT_ID' INTEGER," +
                "'CONVERSATION_TYPE' INTEGER," +
                "'GROUPABLE_NAME' TEXT," +
                "'GROUPABLE_ID' INTEGER," +
                "'GROUPABLE_TYPE' TEXT," +
                "'CREATED_AT' INTEGER," +
                "'UPDATED_AT' INTEGER);");
        // Messages are also keyed by a TEXT REMOTE_ID. CONVERSATION_ID is TEXT NOT NULL to match
        // the conversation's string key, so every message must name a conversation.
        db.execSQL("CREATE TABLE " + constraint + "'MESSAGE' ('REMOTE_ID' TEXT PRIMARY KEY NOT NULL ," +
                "'SENDER_TYPE' INTEGER NOT NULL ," +
                "'MESSAGE_TYPE' INTEGER NOT NULL ," +
                "'BODY' TEXT," +
                "'ATTACHMENT_URL' TEXT," +
                "'ATTACHMENT_THUMB' TEXT," +
                "'ATTACHMENT_CONTENT_TYPE' TEXT," +
                "'ATTACHMENT_NAME' TEXT," +
                "'IS_SYNC' INTEGER NOT NULL ," +
                "'IS_TRUNCATED' INTEGER NOT NULL ," +
                "'PUBLIC_ACTIVITY_ID' INTEGER," +
                "'CREATED_AT' INTEGER," +
                "'UPDATED_AT' INTEGER," +
                "'CONVERSATION_ID' TEXT NOT NULL );");
        // Only `_id` is required. YIELD, PORTION and COMMON_MEASURE are REAL, and every other
        // column is nullable.
        db.execSQL("CREATE TABLE " + constraint + "'RECIPE' ('_id' INTEGER PRIMARY KEY NOT NULL ," +
                "'NAME' TEXT," +
                "'DESCRIPTION' TEXT," +
                "'IMAGE_URL' TEXT," +
                "'PREPARATION_TIME' INTEGER," +
                "'YIELD' REAL," +
                "'YIELD_UNIT_OF_MEASURE_ID' INTEGER," +
                "'TOTAL_TIME' INTEGER," +
                "'PORTION' REAL," +
                "'PORTION_NAME' TEXT," +
                "'COMMON_MEASURE' REAL," +
                "'CREATED_AT' INTEGER," +
                "'UPDATED_AT' INTEGER);");
        // This table and the two that follow hang off a parent through NOT NULL id columns
        // (RECIPE_ID or RECIPE_COMPONENT_ID). None of them declares a FOREIGN KEY, so SQLite
        // neither checks nor cascades these links.
        db.execSQL("CREATE TABLE " + constraint + "'RECIPE_COMPONENT' ('_id' INTEGER PRIMARY KEY NOT NULL ," +
                "'CREATED_AT' INTEGER," +
                "'UPDATED_AT' INTEGER," +
                "'RECIPE_ID' INTEGER NOT NULL );");
        // CHOICE is NOT NULL, so an empty choice still has to be stored as an empty string.
        db.execSQL("CREATE TABLE " + constraint + "'RECIPE_COMPONENT_CHOICE' ('_id' INTEGER PRIMARY KEY NOT NULL ," +
                "'CHOICE' TEXT NOT NULL ," +
                "'CREATED_AT' INTEGER," +
                "'UPDATED_AT' INTEGER," +
                "'RECIPE_COMPONENT_ID' INTEGER NOT NULL );");
        // RECIPE_ID is required. The order of steps is not stored in any column of this table.
        db.execSQL("CREATE TABLE " + constraint + "'PREPARATION_STEP' ('_id' INTEGER PRIMARY KEY NOT NULL ," +
                "'DESCRIPTION' TEXT," +
                "'RECIPE_ID' INTEGER NOT NULL ," +
                "'CREATED_AT' INTEGER," +
                "'UPDATED_AT' INTEGER);");
        // TIME_VALUE and UNIT_OF_MEASURE_ID are both nullable integers.
        db.execSQL("CREATE TABLE " + constraint + "'APPOINTMENT_NOTIFICATION_SETTING' ('_id' INTEGER PRIMARY KEY " +
                "NOT NULL ," +
                "'TIME_VALUE' INTEGER," +
                "'UNIT_OF_MEASURE_ID' INTEGER," +
                "'CREATED_AT' INTEGER," +
                "'UPDATED_AT' INTEGER);");
        // The table keeps BEGIN_DATE alongside OLD_BEGIN_DATE and NEW_BEGIN_DATE, all nullable,
        // plus NOTIFIED_AT.
        db.execSQL("CREATE TABLE " + constraint + "'PUBLIC_ACTIVITY' ('_id' INTEGER PRIMARY KEY NOT NULL ," +
                "'KEY' TEXT," +
                "'BEGIN_DATE' INTEGER," +
                "'OLD_BEGIN_DATE' INTEGER," +
                "'NEW_BEGIN_DATE' INTEGER," +
                "'NOTIFIED_AT' INTEGER," +
                "'CREATED_AT' INTEGER," +
                "'UPDATED_AT' INTEGER);");
        // This table follows the same layout as the other logs: an AUTOINCREMENT local key, a
        // nullable UNIQUE REMOTE_ID, a UUID, and NOT NULL IS_SYNC and IS_DELETED flags.
        // QUANTITY_IN_MILLILITERS is REAL and required.
        db.execSQL("CREATE TABLE " + constraint + "'WATER_INTAKE_LOG' ('_id' INTEGER PRIMARY KEY AUTOINCREMENT ," +
                "'REMOTE_ID' INTEGER UNIQUE ," +
                "'QUANTITY_IN_MILLILITERS' REAL NOT NULL ," +
                "'DATE' INTEGER NOT NULL ," +
                "'IS_SYNC' INTEGER NOT NULL ," +
                "'IS_DELETED' INTEGER NOT NULL ," +
                "'CREATED_AT' INTEGER," +
                "'UPDATED_AT' INTEGER," +
                "'UUID' TEXT);");
        // A named index on REMOTE_ID, guarded like the others.
        db.execSQL("CREATE INDEX " + constraint + "IDX_WATER_INTAKE_LOG_REMOTE_ID ON WATER_INTAKE_LOG" +
                " (REMOTE_ID);");
        // START_DATE and WATER_INTAKE_ID are required. END_DATE may be null, which leaves the
        // range open.
        db.execSQL("CREATE TABLE " + constraint + "'WATER_INTAKE_GOAL' ('_id' INTEGER PRIMARY KEY AUTOINCREMENT ," +
                "'WATER_INTAKE_ID' INTEGER NOT NULL ," +
                "'START_DATE' INTEGER NOT NULL ," +
                "'END_DATE' INTEGER," +
                "'CREATED_AT' INTEGER," +
                "'UPDATED_AT' INTEGER);");
        // Only TRANSLATED_NAME is stored besides the timestamps.
        db.execSQL("CREATE TABLE " + constraint + "'FOOD' ('_id' INTEGER PRIMARY KEY NOT NULL ," +
                "'TRANSLATED_NAME' TEXT," +
                "'CREATED_AT' INTEGER," +
                "'UPDATED_AT' INTEGER);");
        // FOOD_ID is NOT NULL, so each measure row belongs to one food. GRAMS and QUANTITY are
        // nullable REALs.
        db.execSQL("CREATE TABLE " + constraint + "'COMMON_MEASURE' ('_id' INTEGER PRIMARY KEY NOT NULL ," +
                "'NAME' TEXT," +
                "'PLURAL_NAME' TEXT," +
                "'GRAMS' REAL," +
                "'QUANTITY' REAL," +
                "'CREATED_AT' INTEGER," +
                "'UPDATED_AT' INTEGER," +
                "'FOOD_ID' INTEGER NOT NULL );");
        // The three food diary tables mark deletion with WAS_DELETED, while the other log tables
        // use IS_DELETED. Queries and DAOs have to use the right column name for each table.
        db.execSQL("CREATE TABLE " + constraint + "'FOOD_DIARY' ('_id' INTEGER PRIMARY KEY AUTOINCREMENT ," +
                "'REMOTE_ID' INTEGER UNIQUE ," +
                "'DATE' INTEGER," +
                "'MEAL_PLAN_VERSION_ID' INTEGER," +
                "'UUID' TEXT," +
                "'IS_SYNC' INTEGER NOT NULL ," +
                "'WAS_DELETED' INTEGER NOT NULL ," +
                "'CREATED_AT' INTEGER," +
                "'UPDATED_AT' INTEGER);");
        // FOOD_DIARY_MEAL_ID is required, as are IS_SYNC, IS_IMAGE_SYNCED and WAS_DELETED. The
        // image has its own sync flag separate from the row's.
        db.execSQL("CREATE TABLE " + constraint + "'FOOD_DIARY_MEAL' ('_id' INTEGER PRIMARY KEY AUTOINCREMENT ," +
                "'REMOTE_ID' INTEGER UNIQUE ," +
                "'MEAL_ID' INTEGER," +
                "'HOUR' INTEGER," +
                "'MINUTES' INTEGER," +
                "'TEXT' TEXT," +
                "'MEAL_TYPE_ID' INTEGER," +
                "'ATTACHMENT_URL' TEXT," +
                "'ATTACHMENT_ID' INTEGER," +
                "'UUID' TEXT," +
                "'IS_SYNC' INTEGER NOT NULL ," +
                "'IS_IMAGE_SYNCED' INTEGER NOT NULL ," +
                "'WAS_DELETED' INTEGER NOT NULL ," +
                "'CREATED_AT' INTEGER," +
                "'UPDATED_AT' INTEGER," +
                "'LIKED_AT' INTEGER," +
                "'FOOD_DIARY_ID' INTEGER NOT NULL );");
        // FOOD_DIARY_MEAL_ID is required, while MEAL_COMPONENT_ID and MEAL_COMPONENT_CHOICE_ID are
        // both nullable.
        db.execSQL("CREATE TABLE " + constraint + "'FOOD_DIARY_MEAL_COMPONENT' ('_id' INTEGER PRIMARY KEY " +
                "AUTOINCREMENT ," +
                "'REMOTE_ID' INTEGER UNIQUE ," +
                "'MEAL_COMPONENT_ID' INTEGER," +
                "'UUID' TEXT," +
                "'IS_SYNC' INTEGER NOT NULL ," +
                "'WAS_DELETED' INTEGER NOT NULL ," +
                "'CREATED_AT' INTEGER," +
                "'UPDATED_AT' INTEGER," +
                "'FOOD_DIARY_MEAL_ID' INTEGER NOT NULL ," +
                "'MEAL_COMPONENT_CHOICE_ID' INTEGER);");
        // `_id` is declared INTEGER PRIMARY KEY without NOT NULL. As a rowid alias, it gets an id
        // assigned by SQLite when an insert leaves it null.
        db.execSQL(
                "CREATE TABLE " + constraint + "'PATIENT_CONSENT' ('_id' INTEGER PRIMARY KEY ," +
                        "'PATIENT_ID' INTEGER NOT NULL ," +
                        "'CONSENT_TYPE_ID' INTEGER NOT NULL ," +
                        "'CREATED_AT' INTEGER," +
                        "'UPDATED_AT' INTEGER);");
        // Each (PATIENT_ID, CONSENT_TYPE_ID) pair may appear once. For example, a second consent
        // of type 2 for patient 7 fails with a constraint error.
        db.execSQL("CREATE UNIQUE INDEX " + constraint +
                "IDX_PATIENT_CONSENT_PATIENT_ID_CONSENT_TYPE_ID ON PATIENT_CONSENT (" +
                "PATIENT_ID," +
                "CONSENT_TYPE_ID" +
                ");");
        // All columns other than `_id` are nullable.
        db.execSQL(
                "CREATE TABLE " + constraint + "'WORKPLACE' ('_id' INTEGER PRIMARY KEY NOT NULL ," +
                        "'NAME' TEXT," +
                        "'COLOR' TEXT," +
                        "'LOGO' TEXT," +
                        "'COUNTRY_ID' INTEGER," +
                        "'CITY' TEXT," +
                        "'ADDRESS' TEXT," +
                        "'ZIP_CODE' TEXT);");
        // Each tag row holds only an id and a nullable NAME.
        db.execSQL(
                "CREATE TABLE " + constraint + "'TAG' ('_id' INTEGER PRIMARY KEY NOT NULL ," +
                        "'NAME' TEXT);");
        // This table pairs PATIENT_ID with TAG_ID. Both are nullable, and no unique index covers
        // them, so the same pair can be inserted more than once.
        db.execSQL(
                "CREATE TABLE " + constraint + "'TAGGED_PATIENT' ('_id' INTEGER PRIMARY KEY ," +
                        "'PATIENT_ID' INTEGER," +
                        "'TAG_ID' INTEGER);");
        // Criação do PaymentRequest
        db.execSQL("CREATE TABLE " + constraint + "'PAYMENT_REQUEST' (" +
                "'_id' INTEGER PRIMARY KEY NOT NULL," +
                "'APPOINTMENT_ID' INTEGER," +
                "'AMOUNT' DOUBLE NOT NULL DEFAULT 0," +
                "'CURRENCY_ID' INTEGER NOT NULL DEFAULT -1," +
                "'DESCRIPTION' TEXT," +
                "'UUID' TEXT NOT NULL," +
                "'PAYMENT_STATUS_ID' INTEGER NOT NULL DEFAULT -1," +
                "'URL' TEXT NOT NULL," +
                "'PAID_AT' INTEGER," +
                "'EXPIRES_AT' INTEGER," +
                "'CREATED_AT' INTEGER," +
                "'UPDATED_AT' INTEGER," +
                "FOREIGN KEY (APPOINTMENT_ID)" +
                " REFERENCES APPOINTMENT(_id)" +
                ");");
        // Unlike the other index statements, this one always uses IF NOT EXISTS, whatever
        // `ifNotExists` is, so it never fails on an existing index. The PAYMENT_REQUEST table just
        // created declares APPOINTMENT_ID as a foreign key into APPOINTMENT. SQLite checks that
        // only on connections where foreign key enforcement has been switched on.
        db.execSQL("CREATE INDEX IF NOT EXISTS IDX_PAYMENT_REQUEST"
                + "_APPOINTMENT_ID"
                + " ON PAYMENT_REQUEST"
                + "(APPOINTMENT_ID);");
        // The item counts are stored as NOT NULL columns on the list itself, so code that adds or
        // completes items must keep them in step. CREATED_AT and UPDATED_AT are required here too.
        db.execSQL("CREATE TABLE " + constraint + "'SHOPPING_LIST' (" +
                "'_id' INTEGER PRIMARY KEY NOT NULL ," +
                "'NAME' TEXT NOT NULL ," +
                "'SHOPPING_LIST_ITEM_COUNT' INTEGER NOT NULL ," +
                "'SHOPPING_LIST_ITEM_COMPLETED_COUNT' INTEGER NOT NULL ," +
                "'NUMBER_OF_WEEKS' INTEGER," +
                "'RELATIONSHIPS_FETCHED' INTEGER NOT NULL ," +

                "'IS_SYNC' INTEGER NOT NULL ," +
                "'IS_DELETED' INTEGER NOT NULL ," +

                "'CREATED_AT' INTEGER NOT NULL ," +
                "'UPDATED_AT' INTEGER NOT NULL );");

        // UUID is required and the key is AUTOINCREMENT. REMOTE_ID follows the nullable-UNIQUE
        // pattern, and SHOPPING_LIST_ID is required without a FOREIGN KEY clause.
        db.execSQL("CREATE TABLE " + constraint + "'SHOPPING_LIST_ITEM' (" +
                "'_id' INTEGER PRIMARY KEY AUTOINCREMENT ," +
                "'REMOTE_ID' INTEGER UNIQUE ," +
                "'UUID' TEXT NOT NULL ," +
                "'SHOPPING_LIST_ITEM_TYPE_ID' INTEGER NOT NULL ," +
                "'TRANSLATED_NAME' TEXT," +
                "'ALIAS' TEXT," +
                "'FOOD_GROUP_ID' INTEGER," +
                "'MIN_QUANTITY_IN_GRAMS' REAL," +
                "'MAX_QUANTITY_IN_GRAMS' REAL," +
                "'MIN_MEALS_SERVED' INTEGER," +
                "'MAX_MEALS_SERVED' INTEGER," +
                "'CHOSEN_QUANTITY_IN_GRAMS' REAL," +
                "'CHOSEN_MEALS_SERVED' INTEGER," +
                "'COMPLETED_AT' INTEGER," +

                "'IS_SYNC' INTEGER NOT NULL ," +
                "'IS_DELETED' INTEGER NOT NULL ," +

                "'CREATED_AT' INTEGER NOT NULL ," +
                "'UPDATED_AT' INTEGER NOT NULL ," +

                "'SHOPPING_LIST_ID' INTEGER NOT NULL );");
        // A named index on REMOTE_ID for the items table.
        db.execSQL("CREATE INDEX " + constraint + "IDX_SHOPPING_LIST_ITEM_REMOTE_ID ON " +
                "SHOPPING_LIST_ITEM" +
                " (REMOTE_ID);");
        // The same UUID may appear in different lists but only once within one list. For example,
        // inserting UUID "a" twice for list 5 fails, while "a" in list 6 is accepted.
        db.execSQL("CREATE UNIQUE INDEX " + constraint + "IDX_SHOPPING_LIST_ITEM_UUID_" +
                "SHOPPING_LIST_ID ON SHOPPING_LIST_ITEM" +
                " (UUID,SHOPPING_LIST_ID);");
        // PREV_PAGE and NEXT_PAGE are nullable, so either end of a paging range can be left empty,
        // while both timestamps are required.
        db.execSQL("CREATE TABLE " + constraint + "'REMOTE_SHOPPING_LIST_KEY' (" +
                "'_id' INTEGER PRIMARY KEY NOT NULL ," +
                "'PREV_PAGE' INTEGER," +
                "'NEXT_PAGE' INTEGER," +

                "'CREATED_AT' INTEGER NOT NULL ," +
                "'UPDATED_AT' INTEGER NOT NULL );");

        // NAME, COUNTRY_ID, ADDRESS1, CITY and ZIP_CODE are required. ADDRESS2, STATE,
        // PHONE_NUMBER and VATIN may be null.
        db.execSQL("CREATE TABLE " + constraint + "'ADDRESS' (" +
                "'_id' INTEGER PRIMARY KEY AUTOINCREMENT ," +
                "'REMOTE_ID' INTEGER UNIQUE ," +
                "'NAME' TEXT NOT NULL ," +
                "'COUNTRY_ID' INTEGER NOT NULL ," +
                "'ADDRESS1' TEXT NOT NULL ," +
                "'ADDRESS2' TEXT," +
                "'STATE' TEXT," +
                "'CITY' TEXT NOT NULL ," +
                "'ZIP_CODE' TEXT NOT NULL ," +
                "'PHONE_NUMBER' TEXT," +
                "'VATIN' TEXT," +

                "'CREATED_AT' INTEGER NOT NULL ," +
                "'UPDATED_AT' INTEGER NOT NULL );");

        // A named index on ADDRESS.REMOTE_ID, guarded like the others.
        db.execSQL("CREATE INDEX " + constraint + "IDX_ADDRESS_REMOTE_ID ON " +
                "ADDRESS" +
                " (REMOTE_ID);");
        // From here on, tables declare their key as PRIMARY KEY NOT NULL UNIQUE, and every column
        // except the optional ones is NOT NULL, including both timestamps.
        db.execSQL("CREATE TABLE " + constraint + "'BRAND' (" +
                "'_id' INTEGER PRIMARY KEY NOT NULL UNIQUE ," +
                "'NAME' TEXT NOT NULL ," +
                "'CREATED_AT' INTEGER NOT NULL ," +
                "'UPDATED_AT' INTEGER NOT NULL );");

        // ORDER is an SQL keyword. Because a keyword in single quotes may stand where an
        // identifier is allowed, SQLite reads 'ORDER' as the table name. Any other SQL against
        // this table, including the drop in `dropTables`, needs the same quoting.
        db.execSQL("CREATE TABLE " + constraint + "'ORDER' (" +
                "'_id' INTEGER PRIMARY KEY NOT NULL UNIQUE ," +
                "'SHIPPING_AMOUNT' REAL NOT NULL ," +
                "'PRODUCT_AMOUNT' REAL NOT NULL ," +
                "'AMOUNT' REAL NOT NULL ," +
                "'CURRENCY_CODE' TEXT NOT NULL ," +
                "'PROCESSING_IN_THIS_SESSION' INTEGER NOT NULL ," +
                "'SHIPPING_ADDRESS_ID' INTEGER NOT NULL ," +
                "'BILLING_ADDRESS_ID' INTEGER NOT NULL ," +
                "'CREATED_AT' INTEGER NOT NULL ," +
                "'UPDATED_AT' INTEGER NOT NULL );");

        // Each row ties one ORDER_ID to one BRAND_ID, both required, and repeats the amount and
        // currency columns of ORDER at brand level. DELIVERED_AT is the only nullable column.
        db.execSQL("CREATE TABLE " + constraint + "'BRAND_ORDER' (" +
                "'_id' INTEGER PRIMARY KEY NOT NULL UNIQUE ," +
                "'BRAND_ORDER_STATE_ID' INTEGER NOT NULL ," +
                "'SHIPPING_AMOUNT' REAL NOT NULL ," +
                "'PRODUCT_AMOUNT' REAL NOT NULL ," +
                "'AMOUNT' REAL NOT NULL ," +
                "'CURRENCY_CODE' TEXT NOT NULL ," +
                "'DELIVERED_AT' INTEGER," +
                "'ORDER_ID' INTEGER NOT NULL ," +
                "'BRAND_ID' INTEGER NOT NULL ," +
                "'CREATED_AT' INTEGER NOT NULL ," +
                "'UPDATED_AT' INTEGER NOT NULL );");

        // PRICE and CURRENCY_CODE are required. The description, image URLs and COMMERCIAL_MEASURE
        // are optional. BRAND_ID is required.
        db.execSQL("CREATE TABLE " + constraint + "'PRODUCT' (" +
                "'_id' INTEGER PRIMARY KEY NOT NULL UNIQUE ," +
                "'NAME' TEXT NOT NULL ," +
                "'PRICE' REAL NOT NULL ," +
                "'CURRENCY_CODE' TEXT NOT NULL ," +
                "'DESCRIPTION' TEXT," +
                "'IMAGE_URL' TEXT," +
                "'IMAGE300_URL' TEXT," +
                "'COMMERCIAL_MEASURE' TEXT," +
                "'BRAND_ID' INTEGER NOT NULL ," +
                "'CREATED_AT' INTEGER NOT NULL ," +
                "'UPDATED_AT' INTEGER NOT NULL );");

        // Each line records a QUANTITY and UNIT_PRICE for one product within one brand order. No
        // unique index stops the same product appearing twice in one brand order.
        db.execSQL("CREATE TABLE " + constraint + "'PRODUCT_BRAND_ORDER' (" +
                "'_id' INTEGER PRIMARY KEY NOT NULL UNIQUE ," +
                "'QUANTITY' INTEGER NOT NULL ," +
                "'UNIT_PRICE' REAL NOT NULL ," +
                "'CURRENCY_CODE' TEXT NOT NULL ," +
                "'BRAND_ORDER_ID' INTEGER NOT NULL ," +
                "'PRODUCT_ID' INTEGER NOT NULL ," +
                "'CREATED_AT' INTEGER NOT NULL ," +
                "'UPDATED_AT' INTEGER NOT NULL );");

        // A cart line holds only a PRODUCT_ID and a QUANTITY, both required, and nothing here
        // enforces one line per product.
        db.execSQL("CREATE TABLE " + constraint + "'PRODUCT_CART_ITEM' (" +
                "'_id' INTEGER PRIMARY KEY NOT NULL UNIQUE ," +
                "'QUANTITY' INTEGER NOT NULL ," +
                "'PRODUCT_ID' INTEGER NOT NULL ," +
                "'CREATED_AT' INTEGER NOT NULL ," +
                "'UPDATED_AT' INTEGER NOT NULL );");

        // PHYSICAL_ACTIVITY_LOG_ID is NOT NULL UNIQUE, so each local activity log is linked to at
        // most one external record. REMOTE_ID is nullable and UNIQUE as in the other log tables.
        db.execSQL("CREATE TABLE " + constraint + "'EXTERNAL_PHYSICAL_ACTIVITY_LOG' (" +
                "'_id' INTEGER PRIMARY KEY AUTOINCREMENT ," +
                "'EXTERNAL_ID' TEXT NOT NULL ," +
                "'EXTERNAL_APPLICATION_ID' TEXT NOT NULL ," +
                "'EXTERNAL_PHYSICAL_ACTIVITY_LOG_TYPE_ID' INTEGER NOT NULL ," +
                "'REMOTE_ID' INTEGER UNIQUE ," +
                "'PARAMETERS' TEXT," +
                "'PHYSICAL_ACTIVITY_LOG_ID' INTEGER NOT NULL UNIQUE ," +
                "'CREATED_AT' INTEGER NOT NULL ," +
                "'UPDATED_AT' INTEGER NOT NULL );");

        // The (EXTERNAL_ID, EXTERNAL_APPLICATION_ID) pair is unique. The same external id may
        // recur under a different application id, but repeating both values fails with a
        // constraint error. This index carries a lower-case name, unlike the others.
        db.execSQL("CREATE UNIQUE INDEX " + constraint + "index_ext_physical_activity_logs_on_ext_id_and_ext_app_id ON " +
                "EXTERNAL_PHYSICAL_ACTIVITY_LOG (" +
                "EXTERNAL_ID," +
                "EXTERNAL_APPLICATION_ID" +
                ");");

        // PATIENT_ID is the key here instead of `_id`, so there is at most one row per patient.
        // NAME and AVATAR_URL are both required.
        db.execSQL("CREATE TABLE " + constraint + "'PATIENT_CONVERSATION' (" +
                "'PATIENT_ID' INTEGER PRIMARY KEY UNIQUE ," +
                "'NAME' TEXT NOT NULL ," +
                "'AVATAR_URL' TEXT NOT NULL " +
                ");");

        // This line is reached only when every statement above succeeded. An SQLiteException from
        // any `execSQL` propagates to the caller before the end marker is logged.
        Logger.getInstance()
                .log("[END] create database");
    }

    /**
     * Every statement uses IF EXISTS, so missing tables are skipped rather than raising an error.
     * Dropping a table also removes its indexes in SQLite, so no DROP INDEX statements are needed.
     * When `keepPatientAndProfessional` is true, a later `createTables` must run with
     * `ifNotExists` true, because the two kept tables would make a plain CREATE TABLE fail.
     */
    public static void dropTables(SQLiteDatabase db, boolean keepPatientAndProfessional) {
        Logger.getInstance()
                .log("[START] drop database");

        // Unlike `createTables`, the guard here is fixed and does not depend on a parameter.
        String constraint = "IF EXISTS ";
        // The dependent tables are dropped in a single block, in no order tied to their links, and
        // the two optionally kept tables come last.
        db.execSQL("DROP TABLE " + constraint + "'MEAL_PLAN'");
        db.execSQL("DROP TABLE " + constraint + "'MEAL_PLAN_VERSION'");
        db.execSQL("DROP TABLE " + constraint + "'MEAL_PLAN_VERSION_WEEKDAY'");
        db.execSQL("DROP TABLE " + constraint + "'MEAL'");
        db.execSQL("DROP TABLE " + constraint + "'MEAL_COMPONENT'");
        db.execSQL("DROP TABLE " + constraint + "'MEAL_COMPONENT_CHOICE'");
        db.execSQL("DROP TABLE " + constraint + "'MEASUREMENT'");
        db.execSQL("DROP TABLE " + constraint + "'GOAL'");
        db.execSQL("DROP TABLE " + constraint + "'FORBIDDEN_FOOD'");
        db.execSQL("DROP TABLE " + constraint + "'APPOINTMENT'");
        db.execSQL("DROP TABLE " + constraint + "'PHYSICAL_ACTIVITY'");
        db.execSQL("DROP TABLE " + constraint + "'PHYSICAL_ACTIVITY_GOAL'");
        db.execSQL("DROP TABLE " + constraint + "'PHYSICAL_ACTIVITY_LOG'");
        // These two tables are dropped through their DAOs' static dropTable methods rather than
        // inline SQL, so the statement they run is defined in those classes.
        PhysicalActivityComponentDao.dropTable(db);
        PhysicalActivityComponentChoiceDao.dropTable(db);
        db.execSQL("DROP TABLE " + constraint + "'CONVERSATION'");
        db.execSQL("DROP TABLE " + constraint + "'MESSAGE'");
        db.execSQL("DROP TABLE " + constraint + "'RECIPE'");
        db.execSQL("DROP TABLE " + constraint + "'RECIPE_COMPONENT'");
        db.execSQL("DROP TABLE " + constraint + "'RECIPE_COMPONENT_CHOICE'");
        db.execSQL("DROP TABLE " + constraint + "'PREPARATION_STEP'");
        db.execSQL("DROP TABLE " + constraint + "'APPOINTMENT_NOTIFICATION_SETTING'");
        db.execSQL("DROP TABLE " + constraint + "'PUBLIC_ACTIVITY'");
        db.execSQL("DROP TABLE " + constraint + "'WATER_INTAKE_LOG'");
        db.execSQL("DROP TABLE " + constraint + "'WATER_INTAKE_GOAL'");
        db.execSQL("DROP TABLE " + constraint + "'FOOD'");
        db.execSQL("DROP TABLE " + constraint + "'COMMON_MEASURE'");
        db.execSQL("DROP TABLE " + constraint + "'FOOD_DIARY'");
        db.execSQL("DROP TABLE " + constraint + "'FOOD_DIARY_MEAL'");
        db.execSQL("DROP TABLE " + constraint + "'FOOD_DIARY_MEAL_COMPONENT'");
        db.execSQL("DROP TABLE " + constraint + "'PATIENT_CONSENT'");
        db.execSQL("DROP TABLE " + constraint + "'WORKPLACE'");
        db.execSQL("DROP TABLE " + constraint + "'TAG'");
        db.execSQL("DROP TABLE " + constraint + "'TAGGED_PATIENT'");
        db.execSQL("DROP TABLE " + constraint + "'PAYMENT_REQUEST'");
        db.execSQL("DROP TABLE " + constraint + "'SHOPPING_LIST'");
        db.execSQL("DROP TABLE " + constraint + "'SHOPPING_LIST_ITEM'");
        db.execSQL("DROP TABLE " + constraint + "'REMOTE_SHOPPING_LIST_KEY'");
        db.execSQL("DROP TABLE " + constraint + "'ADDRESS'");
        db.execSQL("DROP TABLE " + constraint + "'BRAND'");
        // The quotes are needed here for the same keyword reason as in `createTables`.
        db.execSQL("DROP TABLE " + constraint + "'ORDER'");
        db.execSQL("DROP TABLE " + constraint + "'BRAND_ORDER'");
        db.execSQL("DROP TABLE " + constraint + "'PRODUCT'");
        db.execSQL("DROP TABLE " + constraint + "'PRODUCT_BRAND_ORDER'");
        db.execSQL("DROP TABLE " + constraint + "'PRODUCT_CART_ITEM'");
        db.execSQL("DROP TABLE " + constraint + "'EXTERNAL_PHYSICAL_ACTIVITY_LOG'");
        db.execSQL("DROP TABLE " + constraint + "'PATIENT_CONVERSATION'");

        // The professional and patient tables survive when the caller asks to keep them
        if (!keepPatientAndProfessional) {
            // With the flag false, this pair goes as well, and `createTables(db, false)` can then
            // rebuild the whole schema from scratch.
            db.execSQL("DROP TABLE " + constraint + "'PROFESSIONAL'");
            db.execSQL("DROP TABLE " + constraint + "'PATIENT'");
        }


        // As with `createTables`, the end marker is logged only if no statement threw.
        Logger.getInstance()
                .log("[END] drop database");
    }

    /**
     * This class is abstract because it implements only onCreate. Each subclass must provide
     * SQLiteOpenHelper's onUpgrade, which runs whenever the stored version is below
     * `SCHEMA_VERSION`.
     */
    public abstract static class DatabaseOpenHelper extends SQLiteOpenHelper {

        public DatabaseOpenHelper(Context context, String name) {
            // A null CursorFactory selects SQLiteDatabase's default cursors. The name is the
            // database file name, and SQLiteOpenHelper opens an in-memory database when it is
            // null.
            super(context, name, null, SCHEMA_VERSION);
        }

        /**
         * SQLiteOpenHelper calls this only for a database whose stored version is 0, inside its
         * own transaction. Declaring the method final keeps subclasses from replacing the full
         * schema build.
         */
        @Override
        public final void onCreate(SQLiteDatabase db) {
            // The flag is false because a freshly created database has no tables yet, so any clash
            // would mean something is wrong and should surface as an exception.
            createTables(db, false);
        }
    }
}
