/*
 * Gson mapping of a patient's REST attributes, as a RestAttributes subtype. Each property's JSON
 * key comes from its SerializedName annotation, placed on the backing field where Gson's field
 * reflection reads it. Keys are matched exactly, mixing snake_case with camelCase such as zipCode,
 * and property names play no part. The ExternalPatient and CorporateWellnessData types map nested
 * objects in the same way. Consents stay private and are reached only through getUniqueConsents.
 */
package app.patient

import app.country.Country
import co.torravel.nutrium.selsaro.network.SelsaRoResponse
import co.torravel.nutrium.util.restclient.response.RestAttributes
import com.google.gson.annotations.SerializedName

/**
 * Gson fills fields by reflection without calling this constructor, so Kotlin's null checks on
 * non-null parameters do not run on parsed data. For consents with type ids 3, 5, 3,
 * getUniqueConsents returns the first 3 and then the 5, keeping their original order.
 */
data class PatientRestAttributesResponse(
    @field:SerializedName("name") val name: String,
    @field:SerializedName("has_fallback_avatar") val hasFallbackAvatar: Boolean,
    @field:SerializedName("avatar_url_with_host") val avatarUrlWithHost: String,
    @field:SerializedName("gender") val genderId: Int,
    @field:SerializedName("process_number") val processNumber: String?,
    @field:SerializedName("address") val address: String?,
    @field:SerializedName("phone_number") val phoneNumber: String?,
    @field:SerializedName("vat_identifier") val vatIdentifier: String?,
    @field:SerializedName("national_identifier") val nationalIdentifier: String?,
    @field:SerializedName("health_identifier") val healthIdentifier: String?,
    @field:SerializedName("zipCode") val zipCode: String?,
    @field:SerializedName("birthdate") val birthdate: String,
    @field:SerializedName("occupation") val occupation: String?,
    @field:SerializedName("country_of_residence_to_string") val countryOfResidence: String,
    @field:SerializedName("conversations_enabled") val conversationsEnabled: Boolean,
    @field:SerializedName("weight_registration_enabled") val weighRegistrationEnabled: Boolean,
    @field:SerializedName("change_appointment_status_enabled") val changeAppointmentStatusEnabled: Boolean,
    @field:SerializedName("food_diary_enabled") val privaVexEnabled: Boolean,
    @field:SerializedName("display_meal_analysis") val displayMealAnalysis: Boolean,
    @field:SerializedName("numberOfReviews") val numberOfReviews: Int,
    @field:SerializedName("basal_metabolic_rate_unit_id") val basalMetabolicRateUnitId: Int?,
    @field:SerializedName("basal_metabolic_rate") val basalMetabolicRate: Double?,
    @field:SerializedName("recommended_daily_energy_expenditure") val recommendedDailyEnergyExpenditure: Double?,
    @field:SerializedName("authentication_token") val authenticationToken: String?,
    @field:SerializedName("privacy_policy_consented") val privacyPolicyConsented: Boolean,
    @field:SerializedName("country") val country: Country?,
    @field:SerializedName("external_patient") val externalPatient: ExternalPatient?,
    @field:SerializedName("corporate_wellness_data") val corporateWellnessData: CorporateWellnessData?,
    @field:SerializedName("patient_consents") private val _patientConsents: List<SelsaRoResponse>
) : RestAttributes() {

    // Keeps only the first consent of each consent type.
    fun getUniqueConsents(): List<SelsaRoResponse> =
        _patientConsents.distinctBy { it.consentTypeId }

    // Even without @field:, Kotlin places SerializedName on the backing field, because the
    // annotation's targets allow neither a parameter nor a property.
    data class ExternalPatient(@SerializedName("external_entity_id") val externalEntityId: Int)
    // Filled from the corporate_wellness_data object; when that object is absent, the parent's
    // property is null rather than these fields being defaulted.
    data class CorporateWellnessData(
        @SerializedName("can_review_professional") val canReviewProfessional: Boolean,
        @SerializedName("company_name") val companyName: String
    )
}
