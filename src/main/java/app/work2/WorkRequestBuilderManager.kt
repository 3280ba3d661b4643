package app.work2

/** The name AlarmReceiverChangedReceiver gives the scheduler of the app's work requests. */
typealias WorkRequestBuilderManager = ReminderRepository
