/*
 * Parsing and saving alternate plan by plan, so if one plan fails, the plans before it are already
 * stored and the ones after it are never read.
 */
package app.callbacks5;

import java.util.ArrayList;
import java.util.List;

import co.torravel.nutrium.mealplan.network.MealPlanParser;
import co.torravel.nutrium.mealplan.network.MealPlanResponse;
import co.torravel.nutrium.mealplans.network.MealPlansResponse;
import io.reactivex.rxjava3.functions.Function;

/**
 * Kind 0: parses every meal plan of a search answer and stores each one with its children
 * (SaveParserFunction), returning the parsers in answer order.
 */
public final class MealPlanResponsesFunction implements Function {
    public final MealPlanRepository repository;
    public final int kind;

    public MealPlanResponsesFunction(MealPlanRepository repository, int kind) {
        this.repository = repository;
        this.kind = kind;
    }

    @Override
    public final Object apply(Object obj) {
        MealPlansResponse response = (MealPlansResponse) obj;
        List<MealPlanParser> parsers = new ArrayList<>();
        // An answer with no meal plans list yields an empty list and stores nothing.
        if (response.getMealPlans() == null) {
            return parsers;
        }
        // One saver serves the whole answer, so every plan is stored with the same unsaved-history
        // flag taken from the answer.
        SaveParserFunction save = new SaveParserFunction(repository, response.hasUnsavedHistory());
        for (MealPlanResponse mealPlanResponse : response.getMealPlans()) {
            MealPlanParser parser = new MealPlanParser();
            parser.parseMealPlan(mealPlanResponse);
            // Each parser is saved right after it is parsed, before the next plan is read.
            save.apply(parser);
            parsers.add(parser);
        }
        return parsers;
    }
}
