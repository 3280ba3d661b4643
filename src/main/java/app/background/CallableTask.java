/*
 * Runs one of five background lookups picked by the kind given at construction, casting the stored
 * input to whatever type that branch needs. Kinds 0 to 3 each have a case, and any other number
 * takes the default branch. The branches read the token passed in as worker input, list meals
 * whose image is not yet synced, read the stored meal notification time, re-encode an image stream
 * as PNG, and gather the shopping lists that need sync. If the kind does not match the input type,
 * call fails with a ClassCastException.
 */
package app.background;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import app.dao.entity.DietEntryFirstSelector;
import app.dao.entity.DietEntryIdFunction;
import app.dao.entity.ShoppingListItem;
import shoppinglistrepository.ShoppingListRepositoryImpl;
import co.torravel.nutrium.firebase.worker.SyncFirebaseMessagingTokenWorker;
import co.torravel.nutrium.fooddiarymeal.PrivaVexMealDao;
import co.torravel.nutrium.shoppinglist.ShoppingListDao;
import co.torravel.nutrium.shoppinglist.ShoppingListItemDao;

import java.util.stream.Collectors;
import java.util.stream.Stream;

import app.calretra.CalreTraTime;
import app.calretra.SharedPrefsNotificationTimeStore;

import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.query.WhereCondition;

import app.repository.ElementMapper;

import kotlin.jvm.internal.Intrinsics;

import preferences.PreferencesStore;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.Callable;

public final class CallableTask implements Callable {
	@Override
	public final Object call() {
		// The cast inside each case is the only check on the type of input, so each kind must be
		// built with its matching object.
		switch (this.kind) {
		case 0:
			// WorkManager's Data.getString returns null when the worker was given no "param_token"
			// entry, so the task can return null.
			return ((SyncFirebaseMessagingTokenWorker) this.input).getInputData().getString(
					"param_token");
		case 1:
			PrivaVexMealDao privaVexMealDao = (
					(PrivaVexMealDao) this.input);
			Objects.requireNonNull(privaVexMealDao);
			var queryBuilder = privaVexMealDao.queryBuilder();
			var whereCondition = PrivaVexMealDao.Properties.IsImageSynced.eq(
					Boolean.FALSE);
			// The varargs array is empty, so IsImageSynced = false is the whole filter.
			var extraConditions = new WhereCondition[0];
			queryBuilder.where(whereCondition, extraConditions);
			// Every meal row not yet image-synced is returned, or an empty list when all of them
			// are synced.
			return queryBuilder.list();
		case 2:
			SharedPrefsNotificationTimeStore sharedPrefsNotificationTimeStore = (
					(SharedPrefsNotificationTimeStore) this.input);
			Intrinsics.checkNotNullParameter(sharedPrefsNotificationTimeStore, "this$0");
			CalreTraTime.Lookup lookup = CalreTraTime.LOOKUP;
			PreferencesStore preferencesStore = sharedPrefsNotificationTimeStore.sharedPreferences;
			CalreTraTime calreTraTime = CalreTraTime.AT_MEAL_TIME;
			// A missing key reads as 0.
			Number intKey = preferencesStore.getIntKey(
					"notification_preference_meal_notification_time",
					0);
			Intrinsics.checkNotNullExpressionValue(intKey, "sharedPreferences.getInt\u2026hiftTime.AT_MEAL_TIME.id)");
			CalreTraTime storedTime = lookup.fromPosition(
					intKey.intValue());
			// fromPosition gives null for a stored position it does not know, and the task then
			// falls back to AT_MEAL_TIME.
			return storedTime != null ? storedTime : calreTraTime;
		case 3:
			InputStream inputStream = ((InputStream) this.input);
			Intrinsics.checkNotNullParameter(inputStream, "$inputStream");
			// decodeStream returns null for undecodable data, in which case null is returned.
			Bitmap bitmap = BitmapFactory.decodeStream(inputStream);
			if (bitmap == null) {
				return null;
			}
			var byteArrayOutputStream = new ByteArrayOutputStream();
			// PNG is lossless, so Android ignores the quality of 100. The whole image is
			// re-encoded into memory, and the stream itself is returned rather than a byte array.
			bitmap.compress(Bitmap.CompressFormat.PNG, 100,
					byteArrayOutputStream);
			return byteArrayOutputStream;
		default:
			// Unsynced shopping lists plus lists that have unsynced items, without duplicates.
			ShoppingListRepositoryImpl shoppingListRepositoryImpl = (
					(ShoppingListRepositoryImpl) this.input);
			ShoppingListDao shoppingListDao = shoppingListRepositoryImpl.daoSession.shoppingListDao;
			Objects.requireNonNull(shoppingListDao);
			var unsyncedListsQuery = shoppingListDao.queryBuilder();
			Property isSyncProperty = ShoppingListDao.Properties.IsSync;
			Boolean bool = Boolean.FALSE;
			var notSynced = isSyncProperty.eq(bool);
			var noConditions = new WhereCondition[0];
			unsyncedListsQuery.where(notSynced, noConditions);
			// DISTINCT keeps each unsynced list to one row in this query.
			unsyncedListsQuery.distinct();
			Stream stream = (
					unsyncedListsQuery.list()).stream();
			var unsyncedItemsQuery = shoppingListDao.queryBuilder();
			// The inner join on item.ShoppingListId = list.Id keeps only lists that have at least
			// one item with IsSync false. Without the distinct below, a list with three such items
			// would come back three times.
			unsyncedItemsQuery.join(
							ShoppingListDao.Properties.Id,
							ShoppingListItem.class,
							ShoppingListItemDao.Properties.ShoppingListId)
					.where(ShoppingListItemDao.Properties.IsSync.eq(bool));
			unsyncedItemsQuery.distinct();
			Stream itemListsStream = (
					unsyncedItemsQuery.list()).stream();
			// Keyed by DietEntryIdFunction's id, a list found by both queries gives a duplicate
			// key. DietEntryFirstSelector settles which entry stays, because toMap without a merge
			// function would throw IllegalStateException on that key.
			Collection collection = ((Map) Stream.concat(stream, itemListsStream)
					.collect(Collectors.toMap(
							DietEntryIdFunction.INSTANCE,
							ElementMapper.DIET_ENTRY,
							DietEntryFirstSelector.INSTANCE))).values();
			// toMap gives no order guarantee, so the result does not follow query order.
			return new ArrayList<>(collection);
		}
	}

	/**
	 * Fixed for the task's life and read only by call's switch.
	 */
	public final int kind;
	public final Object input;

	public CallableTask(final Object input, final int kind) {
		this.kind = kind;
		this.input = input;
	}
}
