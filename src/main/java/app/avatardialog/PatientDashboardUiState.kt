package app.avatardialog

data class PatientDashboardUiState(
    val error: Throwable? = null,
    val headerUiState: HeaderUiState? = null
) {
    /**
     * Header fields are all non-null, so a header is either complete or absent.
     */
    data class HeaderUiState(
        val email: String,
        val id: Long,
        val firstAndLastName: String,
        val avatarUrl: String
    ) {
        companion object {
            /** The header of a patient, under the names the dashboard's loader (loadAll) gives. */
            operator fun invoke(email: String, patientId: Long, fullName: String, avatarUrl: String) =
                HeaderUiState(email = email, id = patientId, firstAndLastName = fullName, avatarUrl = avatarUrl)
        }
    }
}
