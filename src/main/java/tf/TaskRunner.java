package tf;

/**
 * Runs one task when called (adapters2.DispatchingAdapter's Callable path calls task.execute()).
 */
public final class TaskRunner {
    /** A piece of work run for its effect. */
    public interface Task {
        void execute();
    }

    public final Task task;

    public TaskRunner(Task task) {
        this.task = task;
    }
}
