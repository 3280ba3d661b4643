package app.dao.entity;

import android.text.TextUtils;

import co.torravel.nutrium.enums.ShoppingListItemType;

import java.util.Date;
import java.util.Objects;

import entity.BaseEntity;

/**
 * Ordering puts live items first, grouped by group id with null groups last, then by parent id,
 * and removed items last with the most recently removed first.
 */
public final class ShoppingListItem extends BaseEntity implements Comparable<ShoppingListItem> {
	public Long parentId;
	public String code;
	public int typeId;
	public Date removedAt;
	public String name;
	public String customName;
	public long sequence;
	public Double price;
	public Double unitPrice;
	public Integer minQuantity;
	public Integer maxQuantity;
	public Double weight;
	public Integer sortOrder;
	public boolean checked;
	public boolean archived;
	public Integer groupId;

	public ShoppingListItem(
			Long id,
			Long parentId,
			String code,
			int typeId,
			String name,
			String customName,
			Integer groupId,
			Double price,
			Double unitPrice,
			Integer minQuantity,
			Integer maxQuantity,
			Double weight,
			Integer sortOrder,
			Date removedAt,
			boolean checked,
			boolean archived,
			Date creationTimestamp,
			Date updateTimestamp,
			long sequence
	) {
		super(id, creationTimestamp, updateTimestamp);
		this.parentId = parentId;
		this.code = code;
		this.typeId = typeId;
		this.removedAt = removedAt;
		this.name = name;
		this.customName = customName;
		this.sequence = sequence;
		this.price = price;
		this.unitPrice = unitPrice;
		this.minQuantity = minQuantity;
		this.maxQuantity = maxQuantity;
		this.weight = weight;
		this.sortOrder = sortOrder;
		this.checked = checked;
		this.archived = archived;
		this.groupId = groupId;
	}

	@Override
	public int compareTo(ShoppingListItem other) {
		// Removed items are checked before group or parent, so a removed item sorts after every
		// live item whatever its group.
		if (isRemoved() || other.isRemoved()) {
			if (isRemoved() && other.isRemoved()) {
				// Both are removed, try to compare them by their removedAt instance
				return other.removedAt.compareTo(removedAt);
			} else if (isRemoved()) {
				return 1; // this is removed, so it is automatically greater than the other item
			}
			return -1; // other is removed, so it is automatically greater than this item
		} else {
			// Neither item is removed, so check for their group, parent id and created at values
			if (!Objects.equals(this.groupId, other.groupId)) {
				// A null group sorts after any non-null group; both null is handled as equal
				// groups above.
				if (groupId == null) return 1;
				return other.groupId == null ? -1 : groupId.compareTo(other.groupId);
			}
			else if (this.parentId == null && other.parentId == null) {
				// Both items have null parent id. Compare by creation date instead
				return createdAt.compareTo(other.createdAt);
			} else if (this.parentId != null && other.parentId != null) {
				// Both items have a non-null parent id. Compare by parent id
				return this.parentId.compareTo(other.parentId);
			} else {
				// Items with a parent sort before items without one.
				return parentId == null ? 1 : -1;
			}
		}
	}

	/**
	 * Items match on equal non-null id, or equal non-null parent id, or the same code and
	 * sequence. Hash-based collections need a hashCode that agrees with this.
	 */
	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		if (!(o instanceof ShoppingListItem)) return false;
		ShoppingListItem item = (ShoppingListItem) o;
		return (id != null && id.equals(item.id)) ||
				(parentId != null && parentId.equals(item.parentId)) ||
				(Objects.equals(code, item.code) && sequence == item.sequence);
	}

	/**
	 * Any one of several fields can make two items equal, so only a constant hash agrees with
	 * equals in every case.
	 */
	@Override
	public int hashCode() {
		return 0;
	}

	/**
	 * A custom name that is null or empty falls back to the stored name.
	 */
	public String displayName() {
		return TextUtils.isEmpty(customName) ? name : customName;
	}

	public boolean isRemoved() {
		return removedAt != null;
	}

	// The names the shopping list screens (binding, edit form, filters) read.
	/** The name shown for the item (its custom name when set). */
	public String getName() {
		return displayName();
	}

	public String getDisplayName() {
		return displayName();
	}

	/** Automatic items come from the meal plan and cannot be edited. */
	public boolean isReadOnly() {
		return isAutomatic();
	}

	/** Ticked off on the list (its completion time is removedAt): what a list's "x of y" counts. */
	public boolean isActive() {
		return isRemoved();
	}

	/** Ticked off on the list. */
	public boolean isCompleted() {
		return checked;
	}

	public boolean isAutomatic() {
		// Boxing the int always gives a non-null value; codes missing from the table count as
		// UNKNOWN, which is never automatic.
		Integer code = typeId;
		ShoppingListItemType type = code != null && ShoppingListItemType.byCode.containsKey(code) ?
				(ShoppingListItemType) ShoppingListItemType.byCode.get(code) :
				ShoppingListItemType.UNKNOWN;
		return type == ShoppingListItemType.AUTOMATIC;
	}

	/**
	 * Sets only the sequence and custom name; every other field keeps its default.
	 */
	public ShoppingListItem(long sequence, String customName) {
		this.sequence = sequence;
		this.customName = customName;
	}

}
