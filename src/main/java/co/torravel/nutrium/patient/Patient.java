/*
 * Holds one patient's profile and feature flags as a greenDAO entity, and gives static helpers
 * that use the app-wide Application object to get the current patient, save a patient or load one
 * by id. Database rows come back through the long constructor, which PatientDao.readEntity calls
 * in column order. Conversation data from the network comes in through the
 * ConversationPatientResponse constructor, which fills only identity and contact fields. Gender is
 * held as an enum but is converted from an integer code when read and stored as that code, and
 * birthdates arrive as yyyy-MM-dd text.
 */
package co.torravel.nutrium.patient;

import android.content.Context;

import co.torravel.nutrium.Application;
import co.torravel.nutrium.conversationpatient.data.network.ConversationPatientResponse;
import co.torravel.nutrium.enums.ExternalEntity;
import co.torravel.nutrium.enums.Gender;


import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import entity.BaseEntity;
import base.BaseMealItem;

import app.patients.PatientAvatarItem;

public final class Patient extends BaseEntity {
    public String name;
    public String processNumber;
    public String address;
    public String phoneNumber;
    public String email;
    public String vatIdentifier;
    public String nationalIdentifier;
    public String healthIdentifier;
    public String zipCode;
    public Date birthdate;
    public String occupation;
    public String avatarUrl;
    /**
     * Raw avatar image bytes, stored in the AVATAR BLOB column alongside the URL kept in
     * AVATAR_URL.
     */
    public byte[] avatar;
    public boolean hasFallbackAvatar;
    /**
     * Set through setGenderFromCode in the shown constructors and readers; PatientDao persists
     * gender.code, not the enum itself.
     */
    public Gender gender;
    public String countryOfResidence;
    public boolean conversationsEnabled;
    public boolean weightRegistrationEnabled;
    public boolean changeAppointmentStatusEnabled;
    /**
     * Persisted in the FOOD_DIARY_ENABLED column, per PatientDao.Properties, not in a column named
     * after this field.
     */
    public boolean privaVexEnabled;
    public Double recommendedDailyEnergyExpenditure;
    public Double basalMetabolicRate;
    /**
     * Integer code stored and read back unchanged next to basalMetabolicRate; nothing here
     * converts the rate between units.
     */
    public Integer basalMetabolicRateUnitId;
    public Long workplaceId;
    public Integer externalEntityId;
    public boolean isPrivacyPolicyAccepted;
    public boolean displayMealAnalysis;
    public Long countryId;
    public String companyName;
    public Integer numberOfReviews;
    /**
     * Boxed so it has three states: null is stored as a NULL column and read back as null, kept
     * apart from false (0) and true (1).
     */
    public Boolean canReviewProfessional;
    /** Times this patient was saved locally (app.dispatch.SwitchAdapter kind 5 counts each save); kept in memory. */
    public Integer counter;
    // Profile fields the patient sync copies from the server's patient (measurement2/DataLoadTask
    // kind 1); they are shown from memory and not stored by PatientDao.
    public String avatarUrlWithHost;
    public String nationality;
    public String city;
    public String district;
    public String region;
    public String insuranceNumber;

    /**
     * Loads the current patient into Application.currentPatient on first use and returns that
     * shared instance afterwards, so every caller gets the same object and a change made through
     * one reference is seen by all. The result is whatever currentPatient holds after the load
     * attempt.
     */
    public static Patient fromContext(Context context) {
        Application application = (Application) context.getApplicationContext();
        if (application.currentPatient == null) {
            application.loadCurrentPatient();
        }
        return application.currentPatient;
    }

    /**
     * Writes through the session's PatientDao with insertOrReplace, so an existing row with the
     * same id is overwritten in full rather than merged.
     */
    public static void save(Context context, Patient patient) {
        ((Application) context.getApplicationContext()).getDaoSession().patientDao.insertOrReplace(patient);
    }

    /**
     * Loads the PATIENT row whose _id equals id and casts the untyped result; greenDAO's load
     * gives null when no such row exists.
     */
    public static Patient findById(Context context, Long id) {
        return (Patient) ((Application) context.getApplicationContext()).getDaoSession().patientDao.load(id);
    }

    /**
     * Parses yyyy-MM-dd in the default locale to midnight local time; for example, 1990-05-17
     * becomes 17 May 1990 00:00. A null argument, or text that fails to parse, sets birthdate to
     * null and replaces any earlier value. A new formatter is made on each call, so no
     * SimpleDateFormat instance is shared between threads.
     */
    public final void setBirthdateFromString(String birthdate) {
        Date date = null;
        if (birthdate != null) {
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
            try {
                date = simpleDateFormat.parse(birthdate);
            } catch (ParseException e) {
                // an unparseable birthdate is stored as null
            }
        }
        this.birthdate = date;
    }

    @Override
    public final BaseMealItem createItem(Context context) {
        return new PatientAvatarItem(context, this);
    }

    /**
     * Converts the stored externalEntityId to its enum through ExternalEntity.fromCode on every
     * call, so the integer field stays the value that is persisted.
     */
    public final ExternalEntity getExternalEntity() {
        return ExternalEntity.fromCode(this.externalEntityId);
    }

    public final void setGenderFromCode(Integer code) {
        this.gender = Gender.fromCode(code);
    }

    /**
     * Called by PatientDao.readEntity with values in column order, which differs from the order of
     * the field declarations. Gender arrives as the integer code and is turned into the enum last,
     * through setGenderFromCode. Fields missing from the parameter list, such as counter,
     * nationality or avatarUrlWithHost, keep their defaults.
     */
    public Patient(Long id, String name, String occupation, Integer code, Date birthdate, String countryOfResidence, String address, String zipCode, String phoneNumber, String email, String processNumber, String vatIdentifier, String nationalIdentifier, String healthIdentifier, Long workplaceId, String avatarUrl, byte[] avatar, boolean conversationsEnabled, boolean weightRegistrationEnabled, boolean changeAppointmentStatusEnabled, boolean privaVexEnabled, Double recommendedDailyEnergyExpenditure, Double basalMetabolicRate, Integer basalMetabolicRateUnitId, Integer externalEntityId, boolean isPrivacyPolicyAccepted, Date createdAt, Date updatedAt, boolean hasFallbackAvatar, boolean displayMealAnalysis, Long countryId, Integer numberOfReviews, Boolean canReviewProfessional, String companyName) {
        super(id, createdAt, updatedAt);
        this.name = name;
        this.processNumber = processNumber;
        this.address = address;
        this.phoneNumber = phoneNumber;
        this.email = email;
        this.vatIdentifier = vatIdentifier;
        this.nationalIdentifier = nationalIdentifier;
        this.healthIdentifier = healthIdentifier;
        this.zipCode = zipCode;
        this.birthdate = birthdate;
        this.occupation = occupation;
        this.avatarUrl = avatarUrl;
        this.avatar = avatar;
        this.hasFallbackAvatar = hasFallbackAvatar;
        this.countryOfResidence = countryOfResidence;
        this.conversationsEnabled = conversationsEnabled;
        this.weightRegistrationEnabled = weightRegistrationEnabled;
        this.changeAppointmentStatusEnabled = changeAppointmentStatusEnabled;
        this.privaVexEnabled = privaVexEnabled;
        this.basalMetabolicRate = basalMetabolicRate;
        this.basalMetabolicRateUnitId = basalMetabolicRateUnitId;
        this.recommendedDailyEnergyExpenditure = recommendedDailyEnergyExpenditure;
        this.workplaceId = workplaceId;
        this.externalEntityId = externalEntityId;
        this.isPrivacyPolicyAccepted = isPrivacyPolicyAccepted;
        this.displayMealAnalysis = displayMealAnalysis;
        this.countryId = countryId;
        this.numberOfReviews = numberOfReviews;
        this.canReviewProfessional = canReviewProfessional;
        this.companyName = companyName;
        setGenderFromCode(code);
    }

    /**
     * Leaves every field declared here at its Java default: null references and false flags,
     * including a null gender.
     */
    public Patient() {
    }

    /**
     * Copies only id, timestamps, name, contact details, birthdate, gender, country of residence
     * and workplace from a conversation response. All feature flags stay false and the other
     * fields stay null. The response's host-qualified avatar URL goes into avatarUrl, not into
     * avatarUrlWithHost.
     */
    public Patient(ConversationPatientResponse conversationPatientResponse) {
        super(conversationPatientResponse.getId(), conversationPatientResponse.getCreatedAt(), conversationPatientResponse.getUpdatedAt());
        this.name = conversationPatientResponse.getName();
        this.avatarUrl = conversationPatientResponse.getAvatarUrlWithHost();
        this.phoneNumber = conversationPatientResponse.getPhoneNumber();
        this.email = conversationPatientResponse.getEmail();
        setBirthdateFromString(conversationPatientResponse.getBirthdate());
        setGenderFromCode(conversationPatientResponse.getGender());
        this.countryOfResidence = conversationPatientResponse.getCountryOfResidence();
        this.workplaceId = conversationPatientResponse.getWorkplaceId();
    }
}
