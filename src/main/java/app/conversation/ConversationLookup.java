package app.conversation;

import de.greenrobot.dao.DaoException;

import java.util.function.Function;

import app.torlevel.TorleVelGroup;

import org.greenrobot.greendao.Property;

import brand.Brand;

import app.dao2.DaoSession;

import java.util.List;
import java.util.Locale;

public enum ConversationLookup implements Function {
	
	
	KEY_FORMATTER {
		@Override public Object apply(final Object _object) {
			final Property _object1 = (Property) _object;
			// Prefixes the property's column name with the "c." table alias, for example column
			// "subject" becomes "c.subject".
			return String.format(Locale.ROOT, "c.%s", _object1.columnName);
		}
	},
	
	BRAND_LOADER {
		@Override public Object apply(final Object _object) {
			final TorleVelGroup group = (TorleVelGroup) _object;
			// Loads only when the stored key differs from brandId. A cached brand is replaced once
			// brandId has changed since.
			if (group.brand == null || !Long.valueOf(group.brandId).equals(group.brandResolvedKey)) {
				final long brandId = group.brandId;
				final Long resolvedKey = group.brandResolvedKey;
				// reload only when the cached brand belongs to another key
				if (resolvedKey == null || !resolvedKey.equals(brandId)) {
					final DaoSession daoSession = group.daoSession;
					if (daoSession == null) {
						throw new DaoException("Entity is detached from DAO context");
					}
					final Brand brand = (Brand) daoSession.brandDao.load(brandId);
					// The lookup runs unlocked; brand and key are then stored together so readers
					// see a matching pair.
					synchronized (group) {
						group.brand = brand;
						group.brandResolvedKey = brandId;
					}
				}
			}
			return group.brand;
		}
	},
	
	STREAMER {
		@Override public Object apply(final Object _object) {
			return ((List<?>) _object).stream();
		}
	};
	
}
