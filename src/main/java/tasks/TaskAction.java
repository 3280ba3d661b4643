package tasks;

/**
 * Runs once a task has finished, whatever its outcome (app/callbacks2/MultiCallback disposes the
 * subscription it holds).
 */
public interface TaskAction {
    void runAction(TaskContext taskContext);
}
