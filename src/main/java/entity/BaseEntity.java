package entity;

import android.content.Context;

import java.util.Date;

import app.dao2.DaoSession;

import base.BaseMealItem;
import co.torravel.nutrium.util.restclient.response.RestAttributes;
import co.torravel.nutrium.util.restclient.response.RestRelationships;
import utility.DateTimeUtils;

/**
 * Base of the greenDAO entities: the row key and the creation and update timestamps that every
 * table stores as epoch milliseconds.
 */
public abstract class BaseEntity {

    public Long id;
    public Date createdAt;
    public Date updatedAt;

    /**
     * Set by the entity's DAO when it is loaded or stored, so that related rows can be loaded.
     */
    public transient DaoSession daoSession;

    public BaseEntity() {
    }

    public BaseEntity(Long id) {
        this.id = id;
    }

    public BaseEntity(Date createdAt, Date updatedAt) {
        this(null, createdAt, updatedAt);
    }

    public BaseEntity(Long id, Date createdAt, Date updatedAt) {
        this.id = id;
        this.createdAt = createdAt;
        this.updatedAt = updatedAt;
    }

    /**
     * Timestamps as the server sends them (ISO 8601); a null string leaves the date null.
     */
    public BaseEntity(Long id, String createdAt, String updatedAt) {
        this(id, parseDate(createdAt), parseDate(updatedAt));
    }

    private static Date parseDate(String value) {
        return value == null ? null : DateTimeUtils.parseIsoDate(value);
    }

    /**
     * Takes the timestamps of a response element; subclasses read their own attributes after
     * calling this.
     */
    public void applyAttributes(RestAttributes attributes) {
        if (attributes == null) {
            return;
        }
        if (attributes.getCreatedAt() != null) {
            this.createdAt = parseDate(attributes.getCreatedAt());
        }
        if (attributes.getUpdatedAt() != null) {
            this.updatedAt = parseDate(attributes.getUpdatedAt());
        }
    }

    /**
     * The base entity links to nothing; entities with related rows read their ids here.
     */
    public void applyRelationships(RestRelationships relationships) {
    }

    /**
     * The view item that shows this entity, or null when the entity has none.
     */
    public BaseMealItem createItem(Context context) {
        return null;
    }

    public BaseMealItem resolve(Context context) {
        return createItem(context);
    }

    /**
     * Timestamps as the server sends them (ISO 8601); a null string leaves the date null.
     */
    public void setCreatedAt(String createdAt) {
        this.createdAt = parseDate(createdAt);
    }

    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = parseDate(updatedAt);
    }
}
