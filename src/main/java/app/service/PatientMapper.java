/*
 * Maps values for PatientRepository's reactive chains, with the `kind` field choosing one of two
 * behaviours. Kind 0 takes a patient id and yields the stored patient as a Maybe, with the
 * signed-in account's e-mail put on it. Any other kind takes the server's patient response and
 * builds a Patient from its attributes, converting energy values to kilocalories. It then rebuilds
 * the patient and consent tables in one SQLite transaction and sets the Application's current
 * patient. Both branches share the repository's DaoSession, and the loading branch also reads its
 * session manager.
 */
package app.service;

import a0.o_2;

import account.model.AccountModel;

import android.database.sqlite.SQLiteDatabase;

import co.torravel.nutrium.enums.UnitOfMeasurement;
import co.torravel.nutrium.patient.Patient;
import co.torravel.nutrium.util.restclient.response.BaseRestResponse;
import co.torravel.nutrium.util.restclient.response.RestElement;
import co.torravel.nutrium.util.restclient.response.RestResponse;

import app.dao2.DaoSession;

import java.util.stream.Collectors;

import java.util.List;
import java.util.Objects;

import app.patient.PatientRestAttributes;

import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.functions.Function;

import kotlin.jvm.internal.Intrinsics;

import org.greenrobot.greendao.AbstractDao;

public final class PatientMapper implements Function {
    /**
     * Selects the branch in apply: 0 loads a stored patient (used with flatMap by
     * getPatientsByQuery), and every other value saves a response (kind 1 is used with map by
     * getSyncState).
     */
    public final int kind;
    public final PatientRepository repository;

    public PatientMapper(PatientRepository repository, int i) {
        this.kind = i;
        this.repository = repository;
    }

    @Override
    public final Object apply(Object obj) {
        // Only 0 is matched explicitly, so an unexpected kind such as 5 falls into the saving
        // branch and the cast at the RestResponse line fails for a Long input.
        switch (this.kind) {
            case 0:
                // Loads the stored patient and attaches the account's e-mail
                PatientRepository lookupRepository = this.repository;
                // In this branch the input must be a boxed patient id, and the result is a Maybe
                // because the caller flattens it with flatMap.
                Long patientId = (Long) obj;
                Patient patient = (Patient) lookupRepository.database.patientDao.load(patientId);
                Maybe result;

                if (patient != null) {
                    // When no profile is loaded, the patient keeps whatever e-mail its stored row
                    // had; the profile only overrides it on the returned object.
                    AccountModel profile = lookupRepository.session.loadProfile();
                    if (profile != null) {
                        patient.email = profile.email;
                    }
                    result = Maybe.just(patient);
                } else {
                    // A missing row gives an empty Maybe, so later steps such as loadPatient's
                    // ActionDispatcher never run for it.
                    result = Maybe.empty();
                }
                return result;
            default:
                // Replaces the stored patient and consents with the server response
                PatientRepository saveRepository = this.repository;
                RestResponse response = (RestResponse) obj;
                DaoSession daoSession = saveRepository.database;
                // The raw SQLiteDatabase is taken so the deletes and inserts below can share one
                // transaction that either commits or rolls back as a whole.
                SQLiteDatabase db = (SQLiteDatabase) daoSession.getDatabase().getRawDatabase();
                AbstractDao patientDao = daoSession.patientDao;
                AbstractDao selsaRoDao = daoSession.selsaRoDao;
                RestElement patientRestElement = (RestElement) response.getData();
                // Fails immediately when the response carries no data element, before any field or
                // table is touched.
                Intrinsics.checkNotNullParameter(patientRestElement, "patientRestElement");
                Patient savedPatient = new Patient();
                // The server id becomes the row key; because both tables are emptied before
                // insert, this patient ends up as the only stored patient.
                savedPatient.id = patientRestElement.getId();
                savedPatient.createdAt = com.google.gson.internal.d_2.z(com.google.gson.internal.d_2.r(
                        ((PatientRestAttributes) patientRestElement.getAttributes()).getCreatedAt()));
                savedPatient.updatedAt = com.google.gson.internal.d_2.z(com.google.gson.internal.d_2.r(
                        ((PatientRestAttributes) patientRestElement.getAttributes()).getUpdatedAt()));
                savedPatient.name = ((PatientRestAttributes) patientRestElement.getAttributes()).getName();
                savedPatient.avatarUrl = ((PatientRestAttributes) patientRestElement.getAttributes()).getAvatarUrlWithHost();
                savedPatient.processNumber = ((PatientRestAttributes) patientRestElement.getAttributes()).getProcessNumber();
                savedPatient.address = ((PatientRestAttributes) patientRestElement.getAttributes()).getAddress();
                savedPatient.phoneNumber = ((PatientRestAttributes) patientRestElement.getAttributes()).getPhoneNumber();
                savedPatient.occupation = ((PatientRestAttributes) patientRestElement.getAttributes()).getOccupation();
                savedPatient.countryOfResidence = ((PatientRestAttributes) patientRestElement.getAttributes()).getCountryOfResidence();
                savedPatient.zipCode = ((PatientRestAttributes) patientRestElement.getAttributes()).getZipCode();
                savedPatient.vatIdentifier = ((PatientRestAttributes) patientRestElement.getAttributes()).getVatIdentifier();
                savedPatient.healthIdentifier = ((PatientRestAttributes) patientRestElement.getAttributes()).getHealthIdentifier();
                savedPatient.nationalIdentifier = ((PatientRestAttributes) patientRestElement.getAttributes()).getNationalIdentifier();
                savedPatient.conversationsEnabled = ((PatientRestAttributes) patientRestElement.getAttributes()).getConversationsEnabled();
                savedPatient.weightRegistrationEnabled = ((PatientRestAttributes) patientRestElement.getAttributes()).isWeightRegistrationEnabled();
                savedPatient.changeAppointmentStatusEnabled = ((PatientRestAttributes) patientRestElement.getAttributes()).isChangeAppointmentStatusEnabled();
                savedPatient.privaVexEnabled = ((PatientRestAttributes) patientRestElement.getAttributes()).isPrivaVexEnabled();
                savedPatient.numberOfReviews = ((PatientRestAttributes) patientRestElement.getAttributes()).getNumberOfReviews();
                savedPatient.isPrivacyPolicyAccepted = ((PatientRestAttributes) patientRestElement.getAttributes()).isPrivacyPolicyConsented();
                BaseRestResponse baseRestResponse = ((PatientRestAttributes) patientRestElement.getAttributes()).getCountry();
                // A response without a country object leaves countryId null, which hasPatient and
                // isLoaded treat as not available in the country.
                savedPatient.countryId = baseRestResponse != null ? baseRestResponse.getId() : null;
                savedPatient.basalMetabolicRateUnitId = ((PatientRestAttributes) patientRestElement.getAttributes()).getBasalMetabolicRateUnitId();
                PatientRestAttributes.ExternalPatient externalPatient = ((PatientRestAttributes) patientRestElement.getAttributes()).getExternalPatient();
                // Null when the response has no external patient; otherwise the int id is boxed.
                savedPatient.externalEntityId = externalPatient != null ? Integer.valueOf(externalPatient.getExternalEntityId()) : null;
                Objects.requireNonNull((PatientRestAttributes) patientRestElement.getAttributes());
                PatientRestAttributes.CorporateWellnessData corporateWellnessData = ((PatientRestAttributes) patientRestElement.getAttributes()).getCorporateWellnessData();
                // Both canReviewProfessional and companyName stay null when the response has no
                // corporate wellness data.
                savedPatient.canReviewProfessional = corporateWellnessData != null ? Boolean.valueOf(corporateWellnessData.isCanReviewProfessional()) : null;
                PatientRestAttributes.CorporateWellnessData companyData = ((PatientRestAttributes) patientRestElement.getAttributes()).getCorporateWellnessData();
                savedPatient.companyName = companyData != null ? companyData.getCompanyName() : null;
                // Birthdate and gender are set through Patient's own setters, which take the raw
                // string and code from the response.
                savedPatient.setBirthdateFromString(((PatientRestAttributes) patientRestElement.getAttributes()).getBirthdate());
                savedPatient.setGenderFromCode(((PatientRestAttributes) patientRestElement.getAttributes()).getGenderId());
                savedPatient.hasFallbackAvatar = ((PatientRestAttributes) patientRestElement.getAttributes()).hasFallbackAvatar();
                savedPatient.displayMealAnalysis = ((PatientRestAttributes) patientRestElement.getAttributes()).getDisplayMealAnalysis();

                // Energy values are converted to kilocalories when the unit is a known energy unit
                Number basalMetabolicRateUnitId = ((PatientRestAttributes) patientRestElement.getAttributes()).getBasalMetabolicRateUnitId();
                // With no unit id, recommendedDailyEnergyExpenditure and basalMetabolicRate are
                // not assigned here, although the unit id itself was already copied above.
                if (basalMetabolicRateUnitId != null) {
                    int intValue = basalMetabolicRateUnitId.intValue();
                    // Only the kcal/day and kJ/day ids pass this check. For example, a kJ/day
                    // response resolves to that unit, and both values are converted into
                    // KILOCALORIE_PER_DAY; a kcal/day unit converts to itself. Any other unit id
                    // skips both energy fields.
                    if (o_2.b0(new Integer[]{UnitOfMeasurement.KILOCALORIE_PER_DAY.id, UnitOfMeasurement.KILOJOULE_PER_DAY.id}).contains(Integer.valueOf(intValue))) {
                        UnitOfMeasurement unitOfMeasurement = UnitOfMeasurement.fromId(intValue);
                        // fromId may not find a unit for an id, and in that case both energy
                        // fields are left unassigned.
                        if (unitOfMeasurement != null) {
                            Number recommendedDailyEnergyExpenditure = ((PatientRestAttributes) patientRestElement.getAttributes()).getRecommendedDailyEnergyExpenditure();
                            savedPatient.recommendedDailyEnergyExpenditure = recommendedDailyEnergyExpenditure != null ? Double.valueOf(unitOfMeasurement.convert(recommendedDailyEnergyExpenditure.doubleValue(), UnitOfMeasurement.KILOCALORIE_PER_DAY)) : null;
                            Number basalMetabolicRate = ((PatientRestAttributes) patientRestElement.getAttributes()).getBasalMetabolicRate();
                            savedPatient.basalMetabolicRate = basalMetabolicRate != null ? Double.valueOf(unitOfMeasurement.convert(basalMetabolicRate.doubleValue(), UnitOfMeasurement.KILOCALORIE_PER_DAY)) : null;
                        }
                    }
                }
                // Each unique consent is mapped with SelsaRoMapper, which is handed the new
                // patient. The list is built before the transaction, so a mapping failure leaves
                // the stored rows untouched.
                List map = (List) ((PatientRestAttributes) ((RestElement) response.getData()).getAttributes()).getUniqueConsents().stream()
                        .map(new SelsaRoMapper(savedPatient, 0)).collect(Collectors.toList());
                // If any delete or insert throws, setTransactionSuccessful is skipped and
                // endTransaction rolls back, so the previous patient and consents remain.
                db.beginTransaction();
                try {
                    patientDao.deleteAll();
                    selsaRoDao.deleteAll();
                    patientDao.insertOrReplaceInTx(new Patient[]{savedPatient});
                    selsaRoDao.insertOrReplaceInTx(map);
                    db.setTransactionSuccessful();
                } finally {
                    db.endTransaction();
                }
                // Reached only after the commit, so a failed save never changes the in-memory
                // current patient.
                saveRepository.setCurrentPatient(savedPatient);
                // Returned for map; getSyncState discards it with ignoreElement.
                return savedPatient;
        }
    }
}
