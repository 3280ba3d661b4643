package co.torravel.nutrium.teldetec.ui

import app.analytics.AnalyticsLogger
import androidx.lifecycle.viewModelScope
import co.torravel.nutrium.base.BaseViewModel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import modules.GetTeldeTecIconUseCase
import modules.GetTeldeTecTitleUseCase
import app.service.PatientStore
import caldedex.CurrentPatientRepository
import review.TeldeTecSubmitter
import app.teldetec.listener.ReviewState

/**
 * Holds the review dialog's state and its one-shot events, and mirrors rating and comment edits
 * into that state.
 */
class TeldeTecViewModel(
    private val patientManager: PatientStore,
    private val teldeTecManager: TeldeTecSubmitter,
    private val syncCurrentPatientUseCase: CurrentPatientRepository,
    private val firebaseAnalyticsService: AnalyticsLogger,
    private val getTeldeTecIconUseCase: GetTeldeTecIconUseCase,
    private val getTeldeTecTitleUseCase: GetTeldeTecTitleUseCase,
) : BaseViewModel() {
    private val reviewState = MutableStateFlow<ReviewState>(ReviewState.IdleState)
    val reviewStateFlow = reviewState.asStateFlow()

    /**
     * These flows have no replay or buffer, so an event emitted while nothing is collecting is
     * dropped.
     */
    private val dismissEvents = MutableSharedFlow<Unit>()
    val dismissEventsFlow = dismissEvents.asSharedFlow()
    private val submitEvents = MutableSharedFlow<Unit>()
    val submitEventsFlow = submitEvents.asSharedFlow()
    private val navigateEvents = MutableSharedFlow<Unit>()
    val navigateEventsFlow = navigateEvents.asSharedFlow()
    private val errorEvents = MutableSharedFlow<Unit>()
    val errorEventsFlow = errorEvents.asSharedFlow()

    // A rating error stays visible only while no rating has been chosen.
    var rating: Int = 0
        set(value) {
            // Setting the same value again skips the state update.
            if (value != field) {
                field = value
                viewModelScope.launch {
                    reviewState.update { state ->
                        val content = state as? ReviewState.Content
                        // Outside the Content state the new value is kept in the field but the
                        // state is left unchanged. If a rating error is shown, setting 3 clears
                        // it, while setting 0 keeps it.
                        content?.copy(
                            rating = value,
                            showRatingError = content.showRatingError && value < 1
                        ) ?: state
                    }
                }
            }
        }

    // A comment error stays visible only while the comment is still invalid.
    var commentText: String? = null
        set(value) {
            if (value != field) {
                field = value
                viewModelScope.launch {
                    reviewState.update { state ->
                        val content = state as? ReviewState.Content
                        // If a comment error is shown, it is cleared once the comment becomes
                        // valid and never turned on here.
                        content?.copy(
                            commentText = value,
                            showCommentError = content.showCommentError && !isValidComment(value)
                        ) ?: state
                    }
                }
            }
        }

    private var isDirty: Boolean = false

    fun dismissDialog() {
        viewModelScope.launch {
            dismissEvents.emit(Unit)
        }
    }

    /**
     * Null or blank is invalid, and surrounding whitespace is not counted: 19 letters padded with
     * spaces fails, while 20 letters pass.
     */
    private fun isValidComment(commentText: String?): Boolean {
        val minCommentLength = 20
        if (commentText.isNullOrBlank()) return false
        return commentText.trim().length >= minCommentLength
    }
}
