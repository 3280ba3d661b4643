/*
 * Reads and refreshes the locally cached physical activities. Lookups query the DAO session on the
 * io scheduler. syncDatabase compares the stored version with the server's. Only when they differ
 * does it download the list, map each REST element to a model, replace the cached rows in one
 * SQLite transaction and then record the new version. The transaction is opened on the database
 * handle while rows are written through the DAO session, so both must refer to the same database
 * for the replace to be atomic.
 */
package physicalactivity;

import android.content.res.AssetManager;
import android.database.sqlite.SQLiteDatabase;

import app.dao2.DaoSession;
import app.physicalactivity.PhysicalActivityNames;

import auth.ResultCallable;

import co.torravel.nutrium.physicalactivity.PhysicalActivity;
import co.torravel.nutrium.physicalactivity.PhysicalActivityDao;
import co.torravel.nutrium.physicalactivity.network.PhysicalActivityAttributes;
import co.torravel.nutrium.physicalactivity.network.PhysicalActivityRelationships;
import co.torravel.nutrium.physicalactivity.network.PhysicalActivityService;
import co.torravel.nutrium.physicalactivity.network.PhysicalActivityVersionElement;
import co.torravel.nutrium.system.network.DatabaseVersionElement;
import co.torravel.nutrium.system.network.SystemService;
import co.torravel.nutrium.util.restclient.response.RestElement;

import com.google.gson.Gson;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.core.Single;

import java.util.Collection;
import java.util.stream.Collectors;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Type;
import java.nio.charset.StandardCharsets;
import java.util.List;

import physicalactivity.prefs.PhysicalActivityPrefs;

import preferences.PreferencesStore;



public final class PhysicalActivityRepositoryImpl implements PhysicalActivityRepository {
	public final AssetManager assets;
	public final SQLiteDatabase database;
	public final DaoSession dao;
	/** The same session, under the name app/dashboard/PatientDashboardCallable reads it by. */
	public final DaoSession daoSession;
	public final PhysicalActivityPrefs settings;
	public final SystemService systemService;
	public final PhysicalActivityService service;

	public PhysicalActivityRepositoryImpl(
			AssetManager assets,
			SQLiteDatabase database,
			DaoSession dao,
			PhysicalActivityPrefs settings,
			SystemService systemService,
			PhysicalActivityService service) {
		this.assets = assets;
		this.database = database;
		this.dao = dao;
		this.daoSession = dao;
		this.settings = settings;
		this.systemService = systemService;
		this.service = service;
	}

	@Override
	public Single<List<PhysicalActivity>> loadPhysicalActivities(String query) {
		Single<List<PhysicalActivity>> fromCallable = Single.fromCallable(new ResultCallable(this, 2));
		// Subscribing on io and observing on computation runs the name filter below off the io
		// threads; for example, the query "Run" matches "Running" because both sides are
		// lowercased.
		Single<List<PhysicalActivity>> scheduled = fromCallable
				.subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
				.observeOn(io.reactivex.rxjava3.schedulers.Schedulers.computation());
		// An empty query keeps every activity; otherwise the localized name must contain it.
		return scheduled.map(activities -> activities.stream()
				.filter(activity -> query == null || query.isEmpty()
						|| PhysicalActivityNames.getPhysicalActivityName(activity).toLowerCase().contains(query.toLowerCase()))
				.collect(Collectors.toList()));
	}

	@Override
	public Completable syncDatabase() {
		// The saved version is read only when the sync is subscribed, not when it is built.
		Single<Integer> localVersion = Single.fromCallable(this.settings::getLastVersion);
		// firstOrError makes the sync fail if the version stream ends without emitting.
		Single<Integer> versionCheck = this.systemService.getDatabaseVersions()
				.firstOrError()
				.map(DatabaseVersionElement::getVersion)
				.subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io());
		return localVersion.flatMapCompletable(saved -> versionCheck.flatMapCompletable(version -> {
			// Example: saved 3 and server 3 completes with no download; server 4 downloads and
			// then stores 4.
			if (version.equals(saved)) {
				return Completable.complete();
			}
			// The rows are replaced before the version is saved. If the replace throws, the error
			// ends the chain, the old version stays and the next sync tries again.
			return this.service.getPhysicalActivities()
					.map(response -> toModels(response.getData()))
					.doOnSuccess(this::replaceCachedActivities)
					.map(new SaveVersionFunction(this, version))
					.ignoreElement();
		}));
	}

	@Override
	public Maybe<PhysicalActivity> findById(long id) {
		// A null load result makes the Maybe complete empty, so an unknown id yields no item
		// rather than an error.
		return Maybe.fromCallable(() -> this.dao.physicalActivityDao.load(id))
				.subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io());
	}

	@Override
	public Maybe<PhysicalActivity> searchByQuery(String query) {
		// The query is an activity code: the activity of that code, when there is one.
		return Maybe.fromCallable(() -> this.dao.physicalActivityDao.queryBuilder()
						.where(PhysicalActivityDao.Properties.Code.eq(query))
						.limit(1)
						.unique())
				.subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io());
	}

	/**
	 * If any step throws, endTransaction runs without the success mark and SQLite rolls back, so
	 * the old rows survive.
	 */
	public void replaceCachedActivities(List<PhysicalActivity> physicalActivities) {
		database.beginTransaction();
		try {
			dao.physicalActivityDao.deleteAll();
			dao.physicalActivityDao.insertInTx(physicalActivities);
			database.setTransactionSuccessful();
		} finally {
			database.endTransaction();
		}
	}

	/**
	 * Parses the bundled physicalActivity.json into a version element, using VersionTypeToken to
	 * give Gson the target type.
	 */
	public PhysicalActivityVersionElement loadFromAssets() throws IOException {
		InputStream file = assets.open("physicalActivity.json");
		int size = file.available();
		byte[] buffer = new byte[size];
		file.read(buffer);
		file.close();
		String result = new String(buffer, StandardCharsets.UTF_8);
		Type type = new VersionTypeToken().getType();
		return new Gson().fromJson(result, type);
	}

	/**
	 * Each element goes through PhysicalActivityMapper.toModel, which asks it for its
	 * PhysicalActivity model.
	 */
	public List<PhysicalActivity> toModels(
			List<RestElement<PhysicalActivityAttributes, PhysicalActivityRelationships>> restElements) {
		return (List) restElements.stream()
				.map(PhysicalActivityMapper.toModel)
				.collect(Collectors.toList());
	}

	/**
	 * Returns the version it stored, so it can serve as a map step in the sync chain.
	 */
	public int saveDatabaseVersion(int version) {
		PreferencesStore.Editor editor = settings.preferences.edit();
		editor.putInt(
				"preferences.currentPhysicalActivityDatabaseLastVersion",
				version);
		editor.commit();
		return version;
	}
}
