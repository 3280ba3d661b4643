/*
 * Base for tasks that carry a fixed id and priority and do their work in execute with a
 * TaskContext.
 */
package task.base;

import execution.TaskContext;

public abstract class BaseTask {

    public final int id;
    public final int priority;

    public BaseTask(int id, int priority) {
        this.id = id;
        this.priority = priority;
    }

    public abstract void execute(TaskContext ctx);
}
