package app.preference.listener

import co.torravel.nutrium.preference.ui.PatientPreferencesViewModel

/**
 * The meal plan notifications switch as a coroutine launched in the preferences view model's scope
 * (app.action.SwitchResultConsumer): stores the new setting and sends its analytics property.
 */
class SetMealPlanEnabledCoroutine(
    private val viewModel: PatientPreferencesViewModel,
    private val checked: Boolean,
) : Function2<kotlinx.coroutines.CoroutineScope, kotlin.coroutines.Continuation<in Unit>, Any?> {
    /** The form Java callers launch: (view model, checked, completion). */
    constructor(
        viewModel: PatientPreferencesViewModel,
        checked: Boolean,
        completion: kotlin.coroutines.Continuation<*>?
    ) : this(viewModel, checked)

    override fun invoke(scope: kotlinx.coroutines.CoroutineScope, completion: kotlin.coroutines.Continuation<in Unit>): Any? {
        viewModel.setMealPlanEnabled(checked)
        return Unit
    }
}
