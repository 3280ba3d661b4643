package app.di4;

/** The choices a session form's dialogs offer (app.appointments.provider.ContextServiceFactory kind 0). */
public interface DialogChoices {
}
