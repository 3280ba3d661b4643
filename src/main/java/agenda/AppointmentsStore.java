package agenda;

/** The stored appointments the agenda reads (modules.ContextRepositoryFactory hands it to modules.ContextRepository). */
public interface AppointmentsStore {
}
