package fooddiaryflow;

import app.privavex.PrivaVexEntity;

import io.reactivex.rxjava3.functions.Function;

import java.util.ArrayList;
import java.util.List;

/**
 * The food diaries of an interval -> the ids of the meal plan versions they follow, each once, in
 * diary order (the food diary load then fetches those versions: app.dispatch2.ReactiveHandler kind 3).
 */
public final class DiaryEntriesMapper implements Function<List<PrivaVexEntity>, List<Long>> {
    public static final DiaryEntriesMapper INSTANCE = new DiaryEntriesMapper();

    @Override
    public List<Long> apply(List<PrivaVexEntity> diaries) {
        List<Long> ids = new ArrayList<>();
        for (PrivaVexEntity diary : diaries) {
            Long id = diary.mealPlanVersionId;
            if (id != null && !ids.contains(id)) {
                ids.add(id);
            }
        }
        return ids;
    }
}
