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
import teldetec.GetTeldeTecIconUseCase
import teldetec.GetTeldeTecTitleUseCase
import app.service.PatientStore
import caldedex.CurrentPatientRepository
import review.TeldeTecSubmitter
import app.teldetec.listener.ReviewState
import app.teldetec.listener.createReviewResult
import app.teldetec.listener.handleError
import app.teldetec.listener.initializeState
import app.teldetec.listener.reviewCreated
import app.teldetec.listener.sendAnonymous
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers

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
    internal val _state = MutableStateFlow<ReviewState>(ReviewState.IdleState)
    val state = _state.asStateFlow()

    /**
     * These flows have no replay or buffer, so an event emitted while nothing is collecting is
     * dropped.
     */
    private val dismissEvents = MutableSharedFlow<Unit>()
    val dismissEventsFlow = dismissEvents.asSharedFlow()
    internal val _reviewFlow = MutableSharedFlow<Unit>()
    val reviewFlow = _reviewFlow
    private val navigateEvents = MutableSharedFlow<Unit>()
    val navigateEventsFlow = navigateEvents.asSharedFlow()
    val errorFlow = MutableSharedFlow<Throwable?>()
    val errorEventsFlow = errorFlow.asSharedFlow()

    // A rating error stays visible only while no rating has been chosen.
    var rating: Int = 0
        set(value) {
            // Setting the same value again skips the state update.
            if (value != field) {
                field = value
                viewModelScope.launch {
                    _state.update { state ->
                        val content = state as? ReviewState.Rating
                        // Outside the Content state the new value is kept in the field but the
                        // state is left unchanged. If a rating error is shown, setting 3 clears
                        // it, while setting 0 keeps it.
                        content?.copy(
                            rating = value,
                            invalidRate = content.invalidRate && value < 1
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
                    _state.update { state ->
                        val content = state as? ReviewState.Rating
                        // If a comment error is shown, it is cleared once the comment becomes
                        // valid and never turned on here.
                        content?.copy(
                            commentText = value,
                            invalidCommentText = content.invalidCommentText && !isValidComment(value)
                        ) ?: state
                    }
                }
            }
        }

    private var isDirty: Boolean = false

    /**
     * Loads the current patient's professional and shows the rating form for it; a failure goes
     * to errorFlow.
     */
    fun initialize() {
        disposables.add(
            patientManager.getPatientSingle()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { professional ->
                        initializeState(
                            ReviewState.Rating(
                                rating = rating,
                                invalidRate = false,
                                title = getTeldeTecTitleUseCase(professional),
                                professionalAvatar = getTeldeTecIconUseCase(professional),
                                commentText = commentText,
                                invalidCommentText = false,
                                sendAsAnonymous = false,
                            ),
                        )
                    },
                    { error -> viewModelScope.launch { handleError(error) } },
                ),
        )
    }

    fun handleRatingChanged(rating: Int) {
        this.rating = rating
        reviewLabel = rating
    }

    fun handleCommentTextChanged(text: String) {
        commentText = text
    }

    fun setComment(text: String?) {
        commentText = text
    }

    fun sendAsAnonymous(sendAsAnonymous: Boolean) {
        sendAnonymous(sendAsAnonymous)
        isAnonymous = sendAsAnonymous
    }

    /**
     * Validates the form (rating of at least 1, a comment of at least 20 characters) and, when
     * valid, sends the review for the current patient, syncs the patient (whose review flags the
     * server changes) and closes the dialog.
     */
    fun handleSendClicked() {
        val current = state.value as? ReviewState.Rating ?: return
        val comment = commentText?.trim()
        createReviewResult(sendAsAnonymous = isValidComment(comment))
        if (rating < 1 || comment == null || !isValidComment(comment)) return
        _state.update { ReviewState.IdleState }
        disposables.add(
            patientManager.getPatientIds()
                .flatMapCompletable { patientId ->
                    teldeTecManager.submitReview(patientId, rating, comment, !current.sendAsAnonymous)
                }
                .andThen(syncCurrentPatientUseCase.invoke().onErrorComplete())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { viewModelScope.launch { reviewCreated() } },
                    { error ->
                        initializeState(current)
                        viewModelScope.launch { handleError(error) }
                    },
                ),
        )
    }

    /**
     * The anonymous switch state last seen by the dialog's listener.
     */
    @JvmField
    var switchChecked: Boolean = false

    /** The source of the current patient whose review is sent (read by the toolbar send path). */
    internal val professionalSource: PatientStore get() = patientManager

    /**
     * Submits the review of the given patient with the current rating and anonymity, then syncs
     * the patient, as handleSendClicked does.
     */
    internal fun submitReview(patientId: Long, comment: String): io.reactivex.rxjava3.core.Completable {
        val anonymous = (state.value as? ReviewState.Rating)?.sendAsAnonymous ?: switchChecked
        return teldeTecManager.submitReview(patientId, rating, comment, !anonymous)
            .andThen(syncCurrentPatientUseCase.invoke().onErrorComplete())
            .subscribeOn(Schedulers.io())
    }

    fun close() = dismissDialog()

    // What the review-created callback (adapters2.CallbackAdapter run) reads and calls: the
    // analytics service, whether the review goes anonymous, the rating given (the event's value),
    // and the dialog's end once the review is created.
    @JvmField
    val analytics: AnalyticsLogger = firebaseAnalyticsService

    @JvmField
    var isAnonymous: Boolean = false

    @JvmField
    var reviewLabel: Int = 0

    fun finishReview() = dismissDialog()

    fun notifyError(error: Throwable) {
        viewModelScope.launch { handleError(error) }
    }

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
