package mealcomponents;

import co.torravel.nutrium.beltedor.BelteDor;

import io.reactivex.rxjava3.core.Observable;

import java.util.List;

/**
 * The stored components of a meal, as the dashboard's meal card loads them (app.di.MappingFunction
 * kind 3; PatientDashboardWidgetsViewModel.belteDorRepository implements it).
 */
public interface BelteDorRepository {
    Observable<List<BelteDor>> getMealComponents(long mealId);
}
