/*
 * Maps one imported physical activity log row to plain fields: each column has a public field with
 * a matching getter and setter, and the full constructor fills them all at once. The daoSession
 * reference is attached separately through __setDaoSession, outside the constructors.
 */
package externalphysicalactivity;

import java.util.Date;

import app.dao2.DaoSession;

/**
 * The record of a physical activity log imported from another application (table
 * EXTERNAL_PHYSICAL_ACTIVITY_LOG): the id the activity has there, that application's id, the kind
 * of record, its raw parameters, and the local physical activity log it was imported into.
 */
public final class ExternalPhysicalActivityLog {

    public Long id;
    public String externalId;
    public String externalApplicationId;
    /**
     * A primitive int, so it is 0 on an object made with the no-arg constructor, while the Long,
     * String and Date fields start as null.
     */
    public int externalPhysicalActivityLogTypeId;
    public Long remoteId;
    public String parameters;
    /**
     * The id of the local physical activity log this import was stored into; being a Long, it can
     * be null.
     */
    public Long physicalActivityLogId;
    public Date createdAt;
    public Date updatedAt;

    public DaoSession daoSession;

    /**
     * Leaves every field at its Java default so that values can be filled in later through the
     * setters.
     */
    public ExternalPhysicalActivityLog() {
    }

    /**
     * Stores every argument as given, with no checks; the Date objects are kept by reference, so
     * changing them afterwards changes this record too.
     */
    public ExternalPhysicalActivityLog(Long id, String externalId, String externalApplicationId,
                                       int externalPhysicalActivityLogTypeId, Long remoteId, String parameters,
                                       Long physicalActivityLogId, Date createdAt, Date updatedAt) {
        this.id = id;
        this.externalId = externalId;
        this.externalApplicationId = externalApplicationId;
        this.externalPhysicalActivityLogTypeId = externalPhysicalActivityLogTypeId;
        this.remoteId = remoteId;
        this.parameters = parameters;
        this.physicalActivityLogId = physicalActivityLogId;
        this.createdAt = createdAt;
        this.updatedAt = updatedAt;
    }

    /**
     * Replaces any session held before; a null argument clears it.
     */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getExternalId() {
        return externalId;
    }

    public void setExternalId(String externalId) {
        this.externalId = externalId;
    }

    public String getExternalApplicationId() {
        return externalApplicationId;
    }

    public void setExternalApplicationId(String externalApplicationId) {
        this.externalApplicationId = externalApplicationId;
    }

    public int getExternalPhysicalActivityLogTypeId() {
        return externalPhysicalActivityLogTypeId;
    }

    public void setExternalPhysicalActivityLogTypeId(int externalPhysicalActivityLogTypeId) {
        this.externalPhysicalActivityLogTypeId = externalPhysicalActivityLogTypeId;
    }

    public Long getRemoteId() {
        return remoteId;
    }

    public void setRemoteId(Long remoteId) {
        this.remoteId = remoteId;
    }

    public String getParameters() {
        return parameters;
    }

    public void setParameters(String parameters) {
        this.parameters = parameters;
    }

    public Long getPhysicalActivityLogId() {
        return physicalActivityLogId;
    }

    public void setPhysicalActivityLogId(Long physicalActivityLogId) {
        this.physicalActivityLogId = physicalActivityLogId;
    }

    public Date getCreatedAt() {
        return createdAt;
    }

    /**
     * Like the constructor, keeps the given Date by reference rather than copying it.
     */
    public void setCreatedAt(Date createdAt) {
        this.createdAt = createdAt;
    }

    public Date getUpdatedAt() {
        return updatedAt;
    }

    public void setUpdatedAt(Date updatedAt) {
        this.updatedAt = updatedAt;
    }
}
