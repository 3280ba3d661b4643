/*
 * Runs one of several background jobs when call() is invoked. The kind field picks the job, and
 * each job casts target to the type it needs. Kind 0 reads the newest non-draft meal plan. Kind 1
 * reloads physical activities from bundled assets into the repository cache and returns their
 * version. Kind 2 loads unsynced activity logs. Any other kind writes a session key store's
 * entries as JSON to a session file. The constructor only stores kind and target, so the caller
 * must pair each kind with the matching target type or call() fails with a ClassCastException.
 */
package app.callbacks5;

import physicalactivity.PhysicalActivityRepositoryImpl;

import co.torravel.nutrium.mealplan.MealPlanDao;
import co.torravel.nutrium.physicalactivity.network.PhysicalActivityVersionElement;
import co.torravel.nutrium.physicalactivitylog.PhysicalActivityLogDao;

import logging.Logger;
import com.google.firebase.crashlytics.internal.common.CommonUtils;
import mealplan.MealPlan;
import metadata.KeyValueMap;
import metadata.MetadataStore;
import metadata.SessionMetadata;
import org.greenrobot.greendao.query.QueryBuilder;
import org.greenrobot.greendao.query.WhereCondition;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicMarkableReference;

import org.json.JSONObject;

public final class BackgroundTask implements Callable {
    public final int kind;
    public final Object target;

    @Override // java.util.concurrent.Callable
    public final Object call() throws Exception {
        switch (this.kind) {
            case 0:
                MealPlanDao mealPlanDao = ((MealPlanRepository) this.target).daos.mealPlanDao;
                Objects.requireNonNull(mealPlanDao);
                QueryBuilder queryBuilder = mealPlanDao.queryBuilder();
                // Drafts are filtered out, and ordering by Id descending with limit 1 picks the
                // non-draft plan with the largest id. The limit keeps unique() from meeting more
                // than one row, so it returns that plan, or null when no non-draft plan exists.
                queryBuilder.where(MealPlanDao.Properties.IsDraft.eq(Boolean.FALSE), new WhereCondition[0]);
                queryBuilder.orderDesc(MealPlanDao.Properties.Id);
                queryBuilder.limit(1);
                return (MealPlan) queryBuilder.unique();
            case 1:
                PhysicalActivityRepositoryImpl physicalActivityRepositoryImpl = (PhysicalActivityRepositoryImpl) this.target;
                Objects.requireNonNull(physicalActivityRepositoryImpl);
                try {
                    PhysicalActivityVersionElement loadFromAssets = physicalActivityRepositoryImpl.loadFromAssets();
                    physicalActivityRepositoryImpl.replaceCachedActivities(physicalActivityRepositoryImpl.toModels(loadFromAssets.getPhysicalActivities()));
                    // The asset file's version number is the result, boxed as an Integer.
                    return Integer.valueOf(loadFromAssets.getVersion());
                } catch (IOException e) {
                    // When loading throws an IOException, the exception is recorded and -1 is
                    // returned in place of a version number.
                    Logger.getInstance().recordException(e);
                    return -1;
                }
            case 2:
                return ((PhysicalActivityLogDao) this.target).loadAllUnsynced();
            default:
                SessionMetadata.KeyStore keyStore = (SessionMetadata.KeyStore) this.target;
                // The queued-serializer slot is cleared first, before any snapshot is taken under
                // the key store's lock.
                keyStore.queuedSerializer.set(null);
                Map<String, String> map = null;
                synchronized (keyStore) {
                    // A copy is taken only when keys is marked. The copy is made under the map's
                    // own lock, and the mark is cleared inside the same block on keyStore. A later
                    // run that finds the mark still clear leaves map null and writes nothing.
                    if (keyStore.keys.isMarked()) {
                        KeyValueMap keyValueMap = keyStore.keys.getReference();
                        synchronized (keyValueMap) {
                            map = Collections.unmodifiableMap(new HashMap(keyValueMap.entries));
                        }
                        AtomicMarkableReference<KeyValueMap> atomicMarkableReference = keyStore.keys;
                        atomicMarkableReference.set(atomicMarkableReference.getReference(), false);
                    }
                }
                if (map != null) {
                    SessionMetadata sessionMetadata = keyStore.this$0;
                    MetadataStore metadataStore = sessionMetadata.metadataStore;
                    String sessionId = sessionMetadata.sessionId;
                    boolean isInternal = keyStore.isInternal;
                    // The isInternal flag chooses between the "internal-keys" and "keys" session
                    // files for this session id.
                    File file = metadataStore.fileStore.getSessionFile(sessionId, isInternal ? "internal-keys" : "keys");
                    Writer writer = null;
                    try {
                        // The snapshot becomes one JSON object written in UTF-8. FileOutputStream
                        // opens without append, so the file's earlier contents are replaced.
                        String json = new JSONObject(map).toString();
                        writer = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(file), MetadataStore.UTF_8));
                        writer.write(json);
                        writer.flush();
                    } catch (Exception e) {
                        // A partly written keys file is removed rather than left behind
                        MetadataStore.deleteSafely(file);
                    } finally {
                        // The writer is closed on both paths: after the flush on success, or after
                        // the file is deleted on failure.
                        CommonUtils.closeQuietly(writer);
                    }
                }
                // The result is null on every path of this kind; the only effect is the file
                // write.
                return null;
        }
    }

    public BackgroundTask(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }
}
