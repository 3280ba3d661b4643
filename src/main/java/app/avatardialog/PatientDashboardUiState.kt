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
    )
}
