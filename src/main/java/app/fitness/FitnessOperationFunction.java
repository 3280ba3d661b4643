package app.fitness;

import co.torravel.nutrium.util.restclient.response.RestResponse;

import io.reactivex.rxjava3.functions.Function;

import java.util.ArrayList;
import java.util.List;

/**
 * Takes the elements out of a sync answer (an empty list when the answer has none).
 */
public final class FitnessOperationFunction implements Function<RestResponse<List<Object>>, List<Object>> {
    public static final FitnessOperationFunction INSTANCE = new FitnessOperationFunction();

    @Override
    public List<Object> apply(RestResponse<List<Object>> response) {
        List<Object> data = response.getData();
        return data != null ? data : new ArrayList<>();
    }
}
