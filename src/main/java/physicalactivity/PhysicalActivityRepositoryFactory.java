/*
 * Builds a PhysicalActivityRepositoryImpl for the Dagger graph from six injected providers. The
 * constructor only stores the providers and resolves none of them. Each get() call resolves every
 * provider and builds a new repository, so whether dependencies are shared depends on the
 * providers' own scoping.
 */
package physicalactivity;

import android.content.res.AssetManager;
import android.database.sqlite.SQLiteDatabase;

import app.dao2.DaoSession;

import co.torravel.nutrium.physicalactivity.network.PhysicalActivityService;
import co.torravel.nutrium.system.network.SystemService;

import physicalactivity.prefs.PhysicalActivityPrefs;

public final class PhysicalActivityRepositoryFactory implements dagger.internal.Factory {
	public final javax.inject.Provider<AssetManager> assets;
	public final javax.inject.Provider<SQLiteDatabase> database;
	public final javax.inject.Provider<DaoSession> dao;
	public final javax.inject.Provider<PhysicalActivityPrefs> settings;
	public final javax.inject.Provider<SystemService> systemService;
	public final javax.inject.Provider<PhysicalActivityService> service;

	public PhysicalActivityRepositoryFactory(
			javax.inject.Provider<AssetManager> assets,
			javax.inject.Provider<SQLiteDatabase> database,
			javax.inject.Provider<DaoSession> dao,
			javax.inject.Provider<PhysicalActivityPrefs> settings,
			javax.inject.Provider<SystemService> systemService,
			javax.inject.Provider<PhysicalActivityService> service) {
		this.assets = assets;
		this.database = database;
		this.dao = dao;
		this.settings = settings;
		this.systemService = systemService;
		this.service = service;
	}

	@Override
	public final Object get() {
		// Provider order must match the repository constructor: assets, database, DAO session,
		// preferences, system service, activity service.
		return new PhysicalActivityRepositoryImpl(
				

				this.assets.get(),

				this.database.get(),

				this.dao.get(),

				this.settings.get(),

				this.systemService.get(),

				this.service.get()
		);
	}
}
