package execution;

import java.util.concurrent.Executor;

/**
 * What a task.base.BaseTask runs with: the executor for follow-up work and whether the run was
 * cancelled.
 */
public interface TaskContext {
    Executor executor();

    boolean isCancelled();
}
