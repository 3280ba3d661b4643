package app.callbacks5;

import android.database.sqlite.SQLiteDatabase;

import co.torravel.nutrium.mealplans.network.MealPlanService;
import app.service.PatientRepository;
import preferences.PreferencesStore;
import app.dao2.DaoSession;

/**
 * Builds a new MealPlanRepository from the providers on every get call; any caching belongs to the
 * providers.
 */
public final class MealPlanRepositoryFactory
		implements jm.c_2 {
	public final bo.a_2<DaoSession> daosProvider;
	public final bo.a_2<SQLiteDatabase> databaseProvider;
	public final bo.a_2<PatientRepository> dataSourceProvider;
	public final bo.a_2<MealPlanService> serviceProvider;
	public final bo.a_2<PreferencesStore> preferencesProvider;

	public MealPlanRepositoryFactory(bo.a_2<DaoSession> daoSessionProvider, bo.a_2<SQLiteDatabase> databaseProvider, bo.a_2<PatientRepository> dataSourceProvider, bo.a_2<MealPlanService> serviceProvider, bo.a_2<PreferencesStore> preferencesProvider) {
		this.daosProvider = daoSessionProvider;
		this.databaseProvider = databaseProvider;
		this.dataSourceProvider = dataSourceProvider;
		this.serviceProvider = serviceProvider;
		this.preferencesProvider = preferencesProvider;
	}

	@Override
	public final Object get() {
		// Each provider is read once per call, in the same order as the constructor's parameters.
		DaoSession daoSession = this.daosProvider.get();
		SQLiteDatabase sQLiteDatabase = this.databaseProvider.get();
		PatientRepository patientRepository = this.dataSourceProvider.get();
		MealPlanService mealPlanService = this.serviceProvider.get();
		PreferencesStore preferencesStore = this.preferencesProvider.get();
		return new MealPlanRepository(daoSession, sQLiteDatabase, patientRepository, mealPlanService, preferencesStore);
	}
}
