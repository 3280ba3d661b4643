package util

import co.torravel.nutrium.patient.Patient

/**
 * Name helpers for patients.
 */
object PatientUtils {
    /**
     * The first and the last word of the patient's name ("Ana Maria Silva" gives "Ana Silva"); a
     * one-word name is returned as it is, a missing one as "".
     */
    @JvmStatic
    fun getFirstAndLastName(patient: Patient): String {
        val words = patient.name.orEmpty().trim().split(Regex("\\s+")).filter { it.isNotEmpty() }
        return when (words.size) {
            0 -> ""
            1 -> words[0]
            else -> words.first() + " " + words.last()
        }
    }
}
