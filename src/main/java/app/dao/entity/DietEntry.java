/*
 * Holds one diet entry: a start and end minute, an optional quantity, three flags, and the id and
 * timestamps kept by BaseEntity. Equality rests on the id alone. getItems loads related shopping
 * list items through the DAO session that the entity is attached to.
 */
package app.dao.entity;

import de.greenrobot.dao.DaoException;

import app.dao2.DaoSession;

import java.util.Date;
import java.util.List;
import java.util.Objects;

import entity.BaseEntity;

public final class DietEntry extends BaseEntity {
	public String description;
	public int startMinute;
	public int endMinute;
	public Integer quantity;
	public boolean enabled;
	public boolean active;
	public boolean repeating;

	public DietEntry(
			long id, String description, int startMinute, int endMinute,
			Integer quantity, boolean enabled, boolean active, boolean repeating,
			Date creationTimestamp, Date updateTimestamp
	) {
		super(id, creationTimestamp, updateTimestamp);
		this.description = description;
		this.startMinute = startMinute;
		this.endMinute = endMinute;
		this.quantity = quantity;
		this.enabled = enabled;
		this.active = active;
		this.repeating = repeating;
	}

	/**
	 * Two entries are equal only when both are exactly DietEntry and their ids match, so an edited
	 * copy of a row still equals the original.
	 */
	@Override public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (null != obj) {
			final Class<?> oClass = obj.getClass();
			if (DietEntry.class == oClass) {
				final DietEntry other = (DietEntry) obj;
				return Objects.equals(id, other.id);
			}
		}
		return false;
	}

	public List<ShoppingListItem> getItems() {
		// Without an attached session there is no DAO to query, so the call fails fast with
		// DaoException.
		DaoSession daoSession = this.daoSession;
		if (daoSession == null) {
			throw new DaoException("Entity is detached from DAO context");
		}
		// This entry's id is passed as the shopping list id.
		return daoSession.shoppingListItemDao.findByShoppingListId(id);
	}
}
