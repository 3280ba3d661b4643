package callbacks;

import responses.TaskResponse;

/**
 * Receives the result of a finished Play services task (MultiActionDispatcher's OnSuccessListener
 * path forwards it here).
 */
public interface TaskCallback {
    void onResult(TaskResponse response);
}
