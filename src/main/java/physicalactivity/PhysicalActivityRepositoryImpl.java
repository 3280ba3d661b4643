package physicalactivity;

import android.content.res.AssetManager;
import android.database.sqlite.SQLiteDatabase;

import app.conversation2.ValueFunction;
import app.conversation3.DelegatingCallback;
import app.dao2.DaoSession;
import app.dashboard.PatientDashboardCallable;
import app.di.ActionDispatcher;
import app.goal.query.GoalQueryDescCallable;
import app.mapping.CursorMappers;
import app.notifications.DispatchingCallback;
import app.notifications.DispatchingCallback2;
import app.service.PatientTask;

import auth.ResultCallable;
import auth.WorkerFunctions;

import co.torravel.nutrium.physicalactivity.PhysicalActivity;
import co.torravel.nutrium.physicalactivity.network.PhysicalActivityAttributes;
import co.torravel.nutrium.physicalactivity.network.PhysicalActivityRelationships;
import co.torravel.nutrium.physicalactivity.network.PhysicalActivityService;
import co.torravel.nutrium.physicalactivity.network.PhysicalActivityVersionElement;
import co.torravel.nutrium.system.network.SystemService;
import co.torravel.nutrium.util.restclient.response.RestElement;

import com.google.gson.Gson;

import en.m_2;

import hn.f_2;
import hn.h_2;
import hn.j_2;
import hn.n_2;

import java.util.Collection$_EL;
import java.util.stream.Collectors;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Type;
import java.nio.charset.StandardCharsets;
import java.util.List;

import physicalactivity.prefs.PhysicalActivityPrefs;

import preferences.PreferencesStore;

import vm.o_2;

public final class PhysicalActivityRepositoryImpl implements PhysicalActivityRepository {
	public final AssetManager assets;
	public final SQLiteDatabase database;
	public final DaoSession dao;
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
		this.settings = settings;
		this.systemService = systemService;
		this.service = service;
	}

	@Override
	public o_2<List<PhysicalActivity>> loadPhysicalActivities(String query) {
		// The query runs on one scheduler and the result is delivered on another.
		j_2 fromCallable = new j_2<>(new ResultCallable(this, 2));
		o_2 scheduled = new n_2<>(fromCallable, new ActionDispatcher(this, 7))
				.v(sn.a_2.c)
				.q(sn.a_2.b);
		h_2 mapped = new h_2<>(scheduled, WorkerFunctions.listIdentity);
		return new gn.h_2<>(mapped, new DelegatingCallback(query, 8)).q();
	}

	@Override
	public vm.a_2 syncDatabase() {
		// Compares the saved version with the remote one, syncs if they differ, then completes,
		// ignoring the mapped value.
		j_2 fromCallable = new j_2<>(new PatientTask(this.settings, 2));
		o_2 versionCheck = new n_2<>(fromCallable, new auth.DispatchingCallback(this, 10))
				.v(sn.a_2.c);
		o_2 synced = new f_2<>(versionCheck, new DispatchingCallback2(this, 7))
				.g(new DispatchingCallback(this, 8));
		f_2 mapped = new f_2<>(synced, CursorMappers.THREE_CASE);
		vm.a_2 completable = vm.a_2.j(mapped);
		return new cn.o_2(completable, ValueFunction.IDENTITY);
	}

	@Override
	public vm.f_2<PhysicalActivity> findById(long id) {
		return new m_2<>(new PatientDashboardCallable(this, id, 1))
				.p(sn.a_2.c);
	}

	@Override
	public vm.f_2<PhysicalActivity> searchByQuery(String query) {
		return new m_2<>(new GoalQueryDescCallable(this, query, 1))
				.p(sn.a_2.c);
	}

	public void replaceCachedActivities(List<PhysicalActivity> physicalActivities) {
		// Delete and insert share one transaction, so a failed insert leaves the old cache in
		// place rather than an empty table.
		database.beginTransaction();
		try {
			dao.physicalActivityDao.f();
			dao.physicalActivityDao.r(physicalActivities);
			database.setTransactionSuccessful();
		} finally {
			database.endTransaction();
		}
	}

	public PhysicalActivityVersionElement loadFromAssets() throws IOException {
		InputStream file = assets.open("physicalActivity.json");
		// available() is taken as the whole file size and a single read() fills the buffer; the
		// stream is not closed if read throws.
		int size = file.available();
		byte[] buffer = new byte[size];
		file.read(buffer);
		file.close();
		String result = new String(buffer, StandardCharsets.UTF_8);
		Type type = new VersionTypeToken().b;
		// The asset bundles a default data set with its version, used when no data has been
		// synced.
		return new Gson().d(result, type);
	}

	public List<PhysicalActivity> toModels(
			List<RestElement<PhysicalActivityAttributes, PhysicalActivityRelationships>> restElements) {
		return (List) Collection$_EL.stream(restElements)
				.map(PhysicalActivityMapper.toModel)
				.collect(Collectors.toList());
	}

	public int saveDatabaseVersion(int version) {
		PreferencesStore.Editor editor = settings.preferences.edit();
		editor.putInt(
				"preferences.currentPhysicalActivityDatabaseLastVersion",
				version);
		// commit() writes synchronously, so the version is stored before the value is returned to
		// the chain.
		editor.commit();
		return version;
	}
}
