package tasks;

/**
 * Continues a finished registration task: reads the registration id out of its result
 * (app/callbacks2/MultiCallback).
 */
public interface TaskCallable {
    Object readRegistrationId(TaskContext taskContext);
}
