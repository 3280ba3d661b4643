/*
 * Maps Patient objects to rows of the PATIENT table for greenDAO. bindValues writes a patient into
 * a prepared statement, the two readEntity methods turn a cursor row back into a patient, and the
 * key methods let greenDAO track rows by _id. The Properties ordinals, the bind indexes and the
 * cursor indexes must all describe the same 34 columns in the same order, because each method
 * addresses columns by fixed number rather than by name. Booleans are stored as 0 or 1, dates as
 * epoch milliseconds and gender as its integer code.
 */
package co.torravel.nutrium.patient;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.Property;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import app.dao2.DaoSession;


import java.util.Date;

public final class PatientDao extends AbstractDao {
    public static final String TABLENAME = "PATIENT";
    /**
     * Session handed to each entity passed to attachEntity.
     */
    public DaoSession daoSession;

    public PatientDao(DaoConfig config, DaoSession session) {
        super(config, session);
        this.daoSession = session;
    }

    /**
     * Column list used for queries, in the order every other method relies on: each Property's
     * ordinal is its cursor index and one less than its bind index. For example, Gender has
     * ordinal 3, is bound at 4 and is read from cursor column 3. A new column must take ordinal 34
     * and be added at the matching place in bindValues, in both readEntity methods and in the
     * Patient row constructor.
     */
    public static class Properties {
        /**
         * The key is declared as a primitive long and stored in the _id column.
         */
        public static final Property Id = new Property(0, long.class, "id", true, "_id");
        public static final Property Name = new Property(1, String.class, "name", false, "NAME");
        public static final Property Occupation = new Property(2, String.class, "occupation", false, "OCCUPATION");
        public static final Property Gender = new Property(3, Integer.class, "gender", false, "GENDER");
        public static final Property Birthdate = new Property(4, Date.class, "birthdate", false, "BIRTHDATE");
        public static final Property CountryOfResidence = new Property(5, String.class, "countryOfResidence", false, "COUNTRY_OF_RESIDENCE");
        public static final Property Address = new Property(6, String.class, "address", false, "ADDRESS");
        public static final Property ZipCode = new Property(7, String.class, "zipCode", false, "ZIP_CODE");
        public static final Property PhoneNumber = new Property(8, String.class, "phoneNumber", false, "PHONE_NUMBER");
        public static final Property Email = new Property(9, String.class, "email", false, "EMAIL");
        public static final Property ProcessNumber = new Property(10, String.class, "processNumber", false, "PROCESS_NUMBER");
        public static final Property VatIdentifier = new Property(11, String.class, "vatIdentifier", false, "VAT_IDENTIFIER");
        public static final Property NationalIdentifier = new Property(12, String.class, "nationalIdentifier", false, "NATIONAL_IDENTIFIER");
        public static final Property HealthIdentifier = new Property(13, String.class, "healthIdentifier", false, "HEALTH_IDENTIFIER");
        public static final Property WorkplaceId = new Property(14, Long.class, "workplaceId", false, "WORKPLACE_ID");
        public static final Property AvatarUrl = new Property(15, String.class, "avatarUrl", false, "AVATAR_URL");
        public static final Property Avatar = new Property(16, byte[].class, "avatar", false, "AVATAR");
        public static final Property ConversationsEnabled = new Property(17, boolean.class, "conversationsEnabled", false, "CONVERSATIONS_ENABLED");
        public static final Property WeightRegistrationEnabled = new Property(18, boolean.class, "weightRegistrationEnabled", false, "WEIGHT_REGISTRATION_ENABLED");
        public static final Property ChangeAppointmentStatusEnabled = new Property(19, boolean.class, "changeAppointmentStatusEnabled", false, "CHANGE_APPOINTMENT_STATUS_ENABLED");
        /**
         * Field privaVexEnabled maps to the FOOD_DIARY_ENABLED column, so queries must use this
         * Property rather than a column name built from the field name.
         */
        public static final Property PrivaVexEnabled = new Property(20, boolean.class, "privaVexEnabled", false, "FOOD_DIARY_ENABLED");
        public static final Property RecommendedDailyEnergyExpenditure = new Property(21, Double.class, "recommendedDailyEnergyExpenditure", false, "RECOMMENDED_DAILY_ENERGY_EXPENDITURE");
        public static final Property BasalMetabolicRate = new Property(22, Double.class, "basalMetabolicRate", false, "BASAL_METABOLIC_RATE");
        public static final Property BasalMetabolicRateUnitId = new Property(23, Integer.class, "basalMetabolicRateUnitId", false, "BASAL_METABOLIC_RATE_UNIT_ID");
        public static final Property ExternalEntityId = new Property(24, Integer.class, "externalEntityId", false, "EXTERNAL_ENTITY_ID");
        public static final Property IsPrivacyPolicyAccepted = new Property(25, boolean.class, "isPrivacyPolicyAccepted", false, "IS_PRIVACY_POLICY_ACCEPTED");
        /**
         * createdAt and updatedAt belong to the base entity and are stored here as epoch
         * milliseconds.
         */
        public static final Property CreatedAt = new Property(26, Date.class, "createdAt", false, "CREATED_AT");
        public static final Property UpdatedAt = new Property(27, Date.class, "updatedAt", false, "UPDATED_AT");
        public static final Property HasFallbackAvatar = new Property(28, boolean.class, "hasFallbackAvatar", false, "HAS_FALLBACK_AVATAR");
        public static final Property DisplayMealAnalysis = new Property(29, boolean.class, "displayMealAnalysis", false, "DISPLAY_MEAL_ANALYSIS");
        public static final Property CountryId = new Property(30, Long.class, "countryId", false, "COUNTRY_ID");
        public static final Property NumberOfReviews = new Property(31, Integer.class, "numberOfReviews", false, "NUMBER_OF_REVIEWS");
        public static final Property CanReviewProfessional = new Property(32, Boolean.class, "canReviewProfessional", false, "CAN_REVIEW_PROFESSIONAL");
        public static final Property CompanyName = new Property(33, String.class, "companyName", false, "COMPANY_NAME");
    }

    /**
     * greenDAO calls this for entities it loads or inserts, so each such patient holds a reference
     * to this DAO's session.
     */
    @Override
    public final void attachEntity(Object entity) {
        ((Patient) entity).daoSession = this.daoSession;
    }

    /**
     * Fills a prepared INSERT or UPDATE statement from a patient, one parameter per column, with
     * the bind index equal to the Properties ordinal plus one.
     */
    @Override
    public final void bindValues(SQLiteStatement stmt, Object entity) {
        long conversationsEnabled;
        long weightRegistrationEnabled;
        long changeAppointmentStatusEnabled;
        long privaVexEnabled;
        long isPrivacyPolicyAccepted;
        Patient patient = (Patient) entity;
        // Resets every parameter to NULL first, so a nullable field that is skipped below is
        // written as NULL instead of keeping the previous patient's value on a reused statement.
        stmt.clearBindings();
        stmt.bindLong(1, patient.id);
        String name = patient.name;
        if (name != null) {
            stmt.bindString(2, name);
        }
        String occupation = patient.occupation;
        if (occupation != null) {
            stmt.bindString(3, occupation);
        }
        // Gender goes to parameter 4 as its integer code; a gender whose code is 2 is bound as the
        // long 2 and later restored through setGenderFromCode.
        Integer genderCode = patient.gender.code;
        if (genderCode != null) {
            stmt.bindLong(4, (long) genderCode.intValue());
        }
        Date birthdate = patient.birthdate;
        if (birthdate != null) {
            // Dates are stored as milliseconds since the epoch from getTime, and the readers
            // rebuild them with new Date(long), so the time zone does not change the stored value.
            stmt.bindLong(5, birthdate.getTime());
        }
        String countryOfResidence = patient.countryOfResidence;
        if (countryOfResidence != null) {
            stmt.bindString(6, countryOfResidence);
        }
        String address = patient.address;
        if (address != null) {
            stmt.bindString(7, address);
        }
        String zipCode = patient.zipCode;
        if (zipCode != null) {
            stmt.bindString(8, zipCode);
        }
        String phoneNumber = patient.phoneNumber;
        if (phoneNumber != null) {
            stmt.bindString(9, phoneNumber);
        }
        String email = patient.email;
        if (email != null) {
            stmt.bindString(10, email);
        }
        String processNumber = patient.processNumber;
        if (processNumber != null) {
            stmt.bindString(11, processNumber);
        }
        String vatIdentifier = patient.vatIdentifier;
        if (vatIdentifier != null) {
            stmt.bindString(12, vatIdentifier);
        }
        String nationalIdentifier = patient.nationalIdentifier;
        if (nationalIdentifier != null) {
            stmt.bindString(13, nationalIdentifier);
        }
        String healthIdentifier = patient.healthIdentifier;
        if (healthIdentifier != null) {
            stmt.bindString(14, healthIdentifier);
        }
        Long workplaceId = patient.workplaceId;
        if (workplaceId != null) {
            stmt.bindLong(15, workplaceId.longValue());
        }
        stmt.bindString(16, patient.avatarUrl);
        byte[] avatar = patient.avatar;
        if (avatar != null) {
            stmt.bindBlob(17, avatar);
        }
        // Primitive flags are bound on every write, 1 for true and 0 for false; the readers treat
        // any non-zero value as true.
        if (patient.conversationsEnabled) {
            conversationsEnabled = 1L;
        } else {
            conversationsEnabled = 0L;
        }
        stmt.bindLong(18, conversationsEnabled);
        if (patient.weightRegistrationEnabled) {
            weightRegistrationEnabled = 1L;
        } else {
            weightRegistrationEnabled = 0L;
        }
        stmt.bindLong(19, weightRegistrationEnabled);
        if (patient.changeAppointmentStatusEnabled) {
            changeAppointmentStatusEnabled = 1L;
        } else {
            changeAppointmentStatusEnabled = 0L;
        }
        stmt.bindLong(20, changeAppointmentStatusEnabled);
        if (patient.privaVexEnabled) {
            privaVexEnabled = 1L;
        } else {
            privaVexEnabled = 0L;
        }
        stmt.bindLong(21, privaVexEnabled);
        Double recommendedDailyEnergyExpenditure = patient.recommendedDailyEnergyExpenditure;
        if (recommendedDailyEnergyExpenditure != null) {
            stmt.bindDouble(22, recommendedDailyEnergyExpenditure.doubleValue());
        }
        Double basalMetabolicRate = patient.basalMetabolicRate;
        if (basalMetabolicRate != null) {
            stmt.bindDouble(23, basalMetabolicRate.doubleValue());
        }
        Integer basalMetabolicRateUnitId = patient.basalMetabolicRateUnitId;
        if (basalMetabolicRateUnitId != null) {
            stmt.bindLong(24, (long) basalMetabolicRateUnitId.intValue());
        }
        Integer externalEntityId = patient.externalEntityId;
        if (externalEntityId != null) {
            stmt.bindLong(25, (long) externalEntityId.intValue());
        }
        if (patient.isPrivacyPolicyAccepted) {
            isPrivacyPolicyAccepted = 1L;
        } else {
            isPrivacyPolicyAccepted = 0L;
        }
        stmt.bindLong(26, isPrivacyPolicyAccepted);
        Date createdAt = patient.createdAt;
        if (createdAt != null) {
            stmt.bindLong(27, createdAt.getTime());
        }
        Date updatedAt = patient.updatedAt;
        if (updatedAt != null) {
            stmt.bindLong(28, updatedAt.getTime());
        }
        // Same 1 or 0 encoding as the flags above, written as conditional expressions.
        stmt.bindLong(29, patient.hasFallbackAvatar ? 1 : 0);
        stmt.bindLong(30, patient.displayMealAnalysis ? 1 : 0);
        Long countryId = patient.countryId;
        if (countryId != null) {
            stmt.bindLong(31, countryId.longValue());
        }
        Integer numberOfReviews = patient.numberOfReviews;
        if (numberOfReviews != null) {
            stmt.bindLong(32, (long) numberOfReviews.intValue());
        }
        // A null canReviewProfessional leaves parameter 33 NULL, which keeps the unknown state
        // apart from false, bound as 0.
        Boolean canReviewProfessional = patient.canReviewProfessional;
        if (canReviewProfessional != null) {
            stmt.bindLong(33, canReviewProfessional.booleanValue() ? 1 : 0);
        }
        String companyName = patient.companyName;
        if (companyName != null) {
            stmt.bindString(34, companyName);
        }
    }

    /**
     * Returning true lets greenDAO update existing rows and refresh loaded patients in place
     * through the second readEntity.
     */
    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }

    /**
     * Reads the key from cursor column 0, the _id column, boxed to Long.
     */
    @Override
    public final Object readKey(Cursor cursor, int offset) {
        return cursor.getLong(0);
    }

    /**
     * Creates a new Patient from the current cursor row, reading columns by fixed index 0 to 33.
     * Each NULL in a nullable column becomes null, and all values are then passed to the
     * 34-argument Patient constructor in the same order. Booleans come from getShort compared with
     * zero, so 1 becomes true and 0 becomes false.
     */
    @Override
    public final Object readEntity(Cursor cursor, int offset) {
        long id = cursor.getLong(0);
        String name;
        if (cursor.isNull(1)) {
            name = null;
        } else {
            name = cursor.getString(1);
        }
        String occupation;
        if (cursor.isNull(2)) {
            occupation = null;
        } else {
            occupation = cursor.getString(2);
        }
        Integer genderCode;
        if (cursor.isNull(3)) {
            genderCode = null;
        } else {
            // The raw gender code is passed on, and the constructor converts it to the enum.
            genderCode = Integer.valueOf(cursor.getInt(3));
        }
        Date birthdate;
        if (cursor.isNull(4)) {
            birthdate = null;
        } else {
            // Stored milliseconds are turned back into a Date; for example, 0 gives the epoch
            // instant.
            birthdate = new Date(cursor.getLong(4));
        }
        String countryOfResidence;
        if (cursor.isNull(5)) {
            countryOfResidence = null;
        } else {
            countryOfResidence = cursor.getString(5);
        }
        String address;
        if (cursor.isNull(6)) {
            address = null;
        } else {
            address = cursor.getString(6);
        }
        String zipCode;
        if (cursor.isNull(7)) {
            zipCode = null;
        } else {
            zipCode = cursor.getString(7);
        }
        String phoneNumber;
        if (cursor.isNull(8)) {
            phoneNumber = null;
        } else {
            phoneNumber = cursor.getString(8);
        }
        String email;
        if (cursor.isNull(9)) {
            email = null;
        } else {
            email = cursor.getString(9);
        }
        String processNumber;
        if (cursor.isNull(10)) {
            processNumber = null;
        } else {
            processNumber = cursor.getString(10);
        }
        String vatIdentifier;
        if (cursor.isNull(11)) {
            vatIdentifier = null;
        } else {
            vatIdentifier = cursor.getString(11);
        }
        String nationalIdentifier;
        if (cursor.isNull(12)) {
            nationalIdentifier = null;
        } else {
            nationalIdentifier = cursor.getString(12);
        }
        String healthIdentifier;
        if (cursor.isNull(13)) {
            healthIdentifier = null;
        } else {
            healthIdentifier = cursor.getString(13);
        }
        Long workplaceId;
        if (cursor.isNull(14)) {
            workplaceId = null;
        } else {
            workplaceId = Long.valueOf(cursor.getLong(14));
        }
        // On Android's SQLite cursor, getString returns null for a NULL column, so a missing URL
        // reads back as null.
        String avatarUrl = cursor.getString(15);
        byte[] avatar;
        if (cursor.isNull(16)) {
            avatar = null;
        } else {
            avatar = cursor.getBlob(16);
        }
        boolean conversationsEnabled = cursor.getShort(17) != 0;
        boolean weightRegistrationEnabled = cursor.getShort(18) != 0;
        boolean changeAppointmentStatusEnabled = cursor.getShort(19) != 0;
        boolean privaVexEnabled = cursor.getShort(20) != 0;
        Double recommendedDailyEnergyExpenditure;
        if (cursor.isNull(21)) {
            recommendedDailyEnergyExpenditure = null;
        } else {
            recommendedDailyEnergyExpenditure = Double.valueOf(cursor.getDouble(21));
        }
        Double basalMetabolicRate;
        if (cursor.isNull(22)) {
            basalMetabolicRate = null;
        } else {
            basalMetabolicRate = Double.valueOf(cursor.getDouble(22));
        }
        Integer basalMetabolicRateUnitId;
        if (cursor.isNull(23)) {
            basalMetabolicRateUnitId = null;
        } else {
            basalMetabolicRateUnitId = Integer.valueOf(cursor.getInt(23));
        }
        Integer externalEntityId;
        if (cursor.isNull(24)) {
            externalEntityId = null;
        } else {
            externalEntityId = Integer.valueOf(cursor.getInt(24));
        }
        boolean isPrivacyPolicyAccepted = cursor.getShort(25) != 0;
        Date createdAt;
        if (cursor.isNull(26)) {
            createdAt = null;
        } else {
            createdAt = new Date(cursor.getLong(26));
        }
        Date updatedAt;
        if (cursor.isNull(27)) {
            updatedAt = null;
        } else {
            updatedAt = new Date(cursor.getLong(27));
        }
        boolean hasFallbackAvatar = cursor.getShort(28) != 0;
        boolean displayMealAnalysis = cursor.getShort(29) != 0;
        Long countryId;
        if (cursor.isNull(30)) {
            countryId = null;
        } else {
            countryId = Long.valueOf(cursor.getLong(30));
        }
        Integer numberOfReviews;
        if (cursor.isNull(31)) {
            numberOfReviews = null;
        } else {
            numberOfReviews = Integer.valueOf(cursor.getInt(31));
        }
        Boolean canReviewProfessional;
        if (cursor.isNull(32)) {
            canReviewProfessional = null;
        } else {
            // A non-NULL column becomes Boolean true or false, while NULL stays null.
            canReviewProfessional = Boolean.valueOf(cursor.getShort(32) != 0);
        }
        String companyName;
        if (cursor.isNull(33)) {
            companyName = null;
        } else {
            companyName = cursor.getString(33);
        }
        // Argument order must match the Patient constructor's parameters; for example, the gender
        // code is the fourth argument, between occupation and birthdate.
        return new Patient(Long.valueOf(id), name, occupation, genderCode, birthdate, countryOfResidence, address, zipCode, phoneNumber, email, processNumber, vatIdentifier, nationalIdentifier, healthIdentifier, workplaceId, avatarUrl, avatar, conversationsEnabled, weightRegistrationEnabled, changeAppointmentStatusEnabled, privaVexEnabled, recommendedDailyEnergyExpenditure, basalMetabolicRate, basalMetabolicRateUnitId, externalEntityId, isPrivacyPolicyAccepted, createdAt, updatedAt, hasFallbackAvatar, displayMealAnalysis, countryId, numberOfReviews, canReviewProfessional, companyName);
    }

    /**
     * Copies the rowid that SQLite assigned on insert into the patient's id, and returns it as the
     * key greenDAO keeps for the entity.
     */
    @Override
    public final Object updateKeyAfterInsert(Object entity, long rowId) {
        ((Patient) entity).id = rowId;
        return Long.valueOf(rowId);
    }

    /**
     * Overwrites every persisted field of an existing patient from the current row, which greenDAO
     * uses to refresh an entity in place. It must read the same indexes as the other readEntity.
     * Fields with no column, such as counter, are left untouched.
     */
    @Override
    public final void readEntity(Cursor cursor, Object entity, int offset) {
        boolean conversationsEnabled;
        boolean weightRegistrationEnabled;
        boolean changeAppointmentStatusEnabled;
        boolean privaVexEnabled;
        boolean isPrivacyPolicyAccepted;
        boolean hasFallbackAvatar;
        Patient patient = (Patient) entity;
        patient.id = cursor.getLong(0);
        if (cursor.isNull(1)) {
            patient.name = null;
        } else {
            patient.name = cursor.getString(1);
        }
        if (cursor.isNull(2)) {
            patient.occupation = null;
        } else {
            patient.occupation = cursor.getString(2);
        }
        // Gender is converted with setGenderFromCode directly here, since no constructor runs.
        patient.setGenderFromCode(cursor.isNull(3) ? null : Integer.valueOf(cursor.getInt(3)));
        if (cursor.isNull(4)) {
            patient.birthdate = null;
        } else {
            patient.birthdate = new Date(cursor.getLong(4));
        }
        if (cursor.isNull(5)) {
            patient.countryOfResidence = null;
        } else {
            patient.countryOfResidence = cursor.getString(5);
        }
        if (cursor.isNull(6)) {
            patient.address = null;
        } else {
            patient.address = cursor.getString(6);
        }
        if (cursor.isNull(7)) {
            patient.zipCode = null;
        } else {
            patient.zipCode = cursor.getString(7);
        }
        if (cursor.isNull(8)) {
            patient.phoneNumber = null;
        } else {
            patient.phoneNumber = cursor.getString(8);
        }
        if (cursor.isNull(9)) {
            patient.email = null;
        } else {
            patient.email = cursor.getString(9);
        }
        if (cursor.isNull(10)) {
            patient.processNumber = null;
        } else {
            patient.processNumber = cursor.getString(10);
        }
        if (cursor.isNull(11)) {
            patient.vatIdentifier = null;
        } else {
            patient.vatIdentifier = cursor.getString(11);
        }
        if (cursor.isNull(12)) {
            patient.nationalIdentifier = null;
        } else {
            patient.nationalIdentifier = cursor.getString(12);
        }
        if (cursor.isNull(13)) {
            patient.healthIdentifier = null;
        } else {
            patient.healthIdentifier = cursor.getString(13);
        }
        if (cursor.isNull(14)) {
            patient.workplaceId = null;
        } else {
            patient.workplaceId = Long.valueOf(cursor.getLong(14));
        }
        patient.avatarUrl = cursor.getString(15);
        if (cursor.isNull(16)) {
            patient.avatar = null;
        } else {
            patient.avatar = cursor.getBlob(16);
        }
        if (cursor.getShort(17) != 0) {
            conversationsEnabled = true;
        } else {
            conversationsEnabled = false;
        }
        patient.conversationsEnabled = conversationsEnabled;
        if (cursor.getShort(18) != 0) {
            weightRegistrationEnabled = true;
        } else {
            weightRegistrationEnabled = false;
        }
        patient.weightRegistrationEnabled = weightRegistrationEnabled;
        if (cursor.getShort(19) != 0) {
            changeAppointmentStatusEnabled = true;
        } else {
            changeAppointmentStatusEnabled = false;
        }
        patient.changeAppointmentStatusEnabled = changeAppointmentStatusEnabled;
        if (cursor.getShort(20) != 0) {
            privaVexEnabled = true;
        } else {
            privaVexEnabled = false;
        }
        patient.privaVexEnabled = privaVexEnabled;
        if (cursor.isNull(21)) {
            patient.recommendedDailyEnergyExpenditure = null;
        } else {
            patient.recommendedDailyEnergyExpenditure = Double.valueOf(cursor.getDouble(21));
        }
        if (cursor.isNull(22)) {
            patient.basalMetabolicRate = null;
        } else {
            patient.basalMetabolicRate = Double.valueOf(cursor.getDouble(22));
        }
        if (cursor.isNull(23)) {
            patient.basalMetabolicRateUnitId = null;
        } else {
            patient.basalMetabolicRateUnitId = Integer.valueOf(cursor.getInt(23));
        }
        if (cursor.isNull(24)) {
            patient.externalEntityId = null;
        } else {
            patient.externalEntityId = Integer.valueOf(cursor.getInt(24));
        }
        if (cursor.getShort(25) != 0) {
            isPrivacyPolicyAccepted = true;
        } else {
            isPrivacyPolicyAccepted = false;
        }
        patient.isPrivacyPolicyAccepted = isPrivacyPolicyAccepted;
        if (cursor.isNull(26)) {
            patient.createdAt = null;
        } else {
            patient.createdAt = new Date(cursor.getLong(26));
        }
        if (cursor.isNull(27)) {
            patient.updatedAt = null;
        } else {
            patient.updatedAt = new Date(cursor.getLong(27));
        }
        if (cursor.getShort(28) != 0) {
            hasFallbackAvatar = true;
        } else {
            hasFallbackAvatar = false;
        }
        patient.hasFallbackAvatar = hasFallbackAvatar;
        patient.displayMealAnalysis = cursor.getShort(29) != 0;
        if (cursor.isNull(30)) {
            patient.countryId = null;
        } else {
            patient.countryId = Long.valueOf(cursor.getLong(30));
        }
        if (cursor.isNull(31)) {
            patient.numberOfReviews = null;
        } else {
            patient.numberOfReviews = Integer.valueOf(cursor.getInt(31));
        }
        if (cursor.isNull(32)) {
            patient.canReviewProfessional = null;
        } else {
            patient.canReviewProfessional = Boolean.valueOf(cursor.getShort(32) != 0);
        }
        if (cursor.isNull(33)) {
            patient.companyName = null;
        } else {
            patient.companyName = cursor.getString(33);
        }
    }

    /**
     * Returns the id boxed to Long for a patient, and null only when the argument itself is null.
     */
    @Override
    public final Object getKey(Object entity) {
        Patient patient = (Patient) entity;
        return patient != null ? Long.valueOf(patient.id) : null;
    }

    /**
     * greenDAO calls this generic form, which unwraps the Android statement so both forms share
     * one binding order. The cast succeeds only when the raw statement is an android
     * SQLiteStatement.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, Object entity) {
        bindValues((SQLiteStatement) stmt.getRawStatement(), entity);
    }

    /**
     * Because getKey returns null only for a null entity, every patient counts as having a key, so
     * greenDAO treats its id as already set.
     */
    @Override
    protected final boolean hasKey(Object entity) {
        return getKey(entity) != null;
    }
}
