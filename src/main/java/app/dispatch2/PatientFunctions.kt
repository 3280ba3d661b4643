package app.dispatch2

import analytics.UserProperties
import co.torravel.nutrium.patient.Patient
import io.reactivex.rxjava3.functions.Function

/**
 * Patient mappings of the analytics setup; [kind] selects the body. Kind 0: the stored patient as
 * the user traits of a patient account (the features the professional enabled for the patient as
 * permissions, and the patient's care company).
 */
class PatientFunctions(@JvmField val owner: Any, @JvmField val kind: Int) : Function<Any, Any> {

    override fun apply(value: Any): Any {
        val patient = value as Patient
        val permissions = mutableListOf<String>()
        if (patient.conversationsEnabled) permissions.add("conversations")
        if (patient.weightRegistrationEnabled) permissions.add("weight_registration")
        if (patient.changeAppointmentStatusEnabled) permissions.add("change_appointment_status")
        if (patient.privaVexEnabled) permissions.add("privavex")
        return UserProperties("patient", permissions, emptyList(), emptyList(), patient.companyName)
    }
}
