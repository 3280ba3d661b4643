/*
 * Tests one of two conditions chosen by caseId. With 0 the target is a MealPlanParser, and a Meal
 * passes when the parser's meal list contains it. With any other caseId the target is a Product,
 * and a ProductCartItem passes when its productId equals that product's id.
 */
package app.callbacks5;

import co.torravel.nutrium.mealplan.network.MealPlanParser;
import co.torravel.nutrium.product.Product;
import co.torravel.nutrium.productcartitem.ProductCartItem;

import app.meal.model.Meal;

import java.util.function.Predicate;

public final class FilterPredicate implements Predicate {

    public final int caseId;

    public final Object target;

    public FilterPredicate(Object obj, int i) {
        this.caseId = i;
        this.target = obj;
    }

    @Override
    public final Predicate and(Predicate predicate) {
        // The composition methods return Predicate's defaults in every case, so caseId changes
        // only test.
        switch (this.caseId) {
            case 0:
                return Predicate.super.and(predicate);
            default:
                return Predicate.super.and(predicate);
        }
    }

    @Override
    public final Predicate negate() {
        switch (this.caseId) {
            case 0:
                return Predicate.super.negate();
            default:
                return Predicate.super.negate();
        }
    }

    @Override
    public final Predicate or(Predicate predicate) {
        switch (this.caseId) {
            case 0:
                return Predicate.super.or(predicate);
            default:
                return Predicate.super.or(predicate);
        }
    }

    @Override // java.util.function.Predicate
    public final boolean test(Object obj) {
        switch (this.caseId) {
            case 0:
                return ((MealPlanParser) this.target).getMeals().contains((Meal) obj);
            default:
                // The product id is unboxed, so a null id throws NullPointerException.
                return ((ProductCartItem) obj).productId == ((Product) this.target).id.longValue();
        }
    }
}
