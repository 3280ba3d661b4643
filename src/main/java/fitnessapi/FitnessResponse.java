package fitnessapi;

/**
 * What a fitness data request answered: the data read, or the error it failed with.
 */
public final class FitnessResponse {
    public final Object data;
    public final Throwable error;

    public FitnessResponse(Object data, Throwable error) {
        this.data = data;
        this.error = error;
    }

    public boolean isSuccessful() {
        return error == null;
    }
}
