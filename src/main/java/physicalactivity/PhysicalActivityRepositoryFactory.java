package physicalactivity;

import android.content.res.AssetManager;
import android.database.sqlite.SQLiteDatabase;

import app.dao2.DaoSession;

import co.torravel.nutrium.physicalactivity.network.PhysicalActivityService;
import co.torravel.nutrium.system.network.SystemService;

import physicalactivity.prefs.PhysicalActivityPrefs;

/**
 * Dependency-injection factory that builds a new repository on each get() from its six providers.
 */
public final class PhysicalActivityRepositoryFactory implements jm.c_2 {
	public final bo.a_2<AssetManager> assets;
	public final bo.a_2<SQLiteDatabase> database;
	public final bo.a_2<DaoSession> dao;
	public final bo.a_2<PhysicalActivityPrefs> settings;
	public final bo.a_2<SystemService> systemService;
	public final bo.a_2<PhysicalActivityService> service;

	public PhysicalActivityRepositoryFactory(
			bo.a_2<AssetManager> assets,
			bo.a_2<SQLiteDatabase> database,
			bo.a_2<DaoSession> dao,
			bo.a_2<PhysicalActivityPrefs> settings,
			bo.a_2<SystemService> systemService,
			bo.a_2<PhysicalActivityService> service) {
		this.assets = assets;
		this.database = database;
		this.dao = dao;
		this.settings = settings;
		this.systemService = systemService;
		this.service = service;
	}

	@Override
	public final Object get() {
		// Each provider is resolved at call time, so every repository gets whatever instances the
		// providers hand out at that moment.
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
