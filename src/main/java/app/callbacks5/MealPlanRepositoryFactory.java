/*
 * Dagger factory that builds a new MealPlanRepository on every get call, asking each of its five
 * providers once per call. Whether instances end up shared depends on how the component scopes the
 * binding.
 */
package app.callbacks5;

import dagger.internal.Factory;
import javax.inject.Provider;
import android.database.sqlite.SQLiteDatabase;

import co.torravel.nutrium.mealplans.network.MealPlanService;
import app.service.PatientRepository;
import preferences.PreferencesStore;
import app.dao2.DaoSession;

public final class MealPlanRepositoryFactory
		implements Factory {
	public final Provider<DaoSession> daosProvider;
	public final Provider<SQLiteDatabase> databaseProvider;
	/**
	 * Its PatientRepository becomes the repository's mealPlanDao field.
	 */
	public final Provider<PatientRepository> dataSourceProvider;
	public final Provider<MealPlanService> serviceProvider;
	public final Provider<PreferencesStore> preferencesProvider;

	public MealPlanRepositoryFactory(Provider<DaoSession> daoSessionProvider, Provider<SQLiteDatabase> databaseProvider, Provider<PatientRepository> dataSourceProvider, Provider<MealPlanService> serviceProvider, Provider<PreferencesStore> preferencesProvider) {
		this.daosProvider = daoSessionProvider;
		this.databaseProvider = databaseProvider;
		this.dataSourceProvider = dataSourceProvider;
		this.serviceProvider = serviceProvider;
		this.preferencesProvider = preferencesProvider;
	}

	@Override
	public final Object get() {
		// Providers are read in the same order as the repository constructor's parameters and
		// passed through unchanged.
		DaoSession daoSession = this.daosProvider.get();
		SQLiteDatabase sQLiteDatabase = this.databaseProvider.get();
		PatientRepository patientRepository = this.dataSourceProvider.get();
		MealPlanService mealPlanService = this.serviceProvider.get();
		PreferencesStore preferencesStore = this.preferencesProvider.get();
		return new MealPlanRepository(daoSession, sQLiteDatabase, patientRepository, mealPlanService, preferencesStore);
	}
}
