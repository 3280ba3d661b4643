package responses;

/**
 * The value a successful Play services task delivered, as handed to a callbacks.TaskCallback.
 */
public final class TaskResponse {
    public final Object result;

    public TaskResponse(Object result) {
        this.result = result;
    }

    public Object getResult() {
        return result;
    }
}
