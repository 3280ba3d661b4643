package entity;

import java.util.Date;
import java.util.UUID;

import co.torravel.nutrium.util.restclient.response.RestAttributes;
import co.torravel.nutrium.waterintakelog.network.WaterIntakeLogAttributes;

import utility.DateTimeUtils;

/**
 * One logged water intake (table WATER_INTAKE_LOG). remoteId stays null until the server has the
 * log; isSync is false while a local change still has to be sent, and isDeleted marks a log that
 * is removed locally but not yet on the server.
 */
public final class WaterIntakeLogEntity extends BaseEntity {

    public Long remoteId;
    public float quantityInMilliliters;
    public Date date;
    public boolean isSync;
    public boolean isDeleted;
    public String uuid;

    public WaterIntakeLogEntity() {
    }

    public WaterIntakeLogEntity(Long id, Long remoteId, float quantityInMilliliters, Date date, boolean isSync,
                                boolean isDeleted, Date createdAt, Date updatedAt, String uuid) {
        super(id, createdAt, updatedAt);
        this.remoteId = remoteId;
        this.quantityInMilliliters = quantityInMilliliters;
        this.date = date;
        this.isSync = isSync;
        this.isDeleted = isDeleted;
        this.uuid = uuid;
    }

    /**
     * A new local log of this quantity on this date, not yet synced.
     */
    public WaterIntakeLogEntity(float quantityInMilliliters, Date date) {
        this(null, null, quantityInMilliliters, date, false, false, new Date(), new Date(),
                UUID.randomUUID().toString());
    }

    public boolean isDeleted() {
        return isDeleted;
    }

    /** Whether the log still has changes the server has not received. */
    public boolean needsSync() {
        return !isSync;
    }

    /** Whether the log is not stored yet (no local id): a new log is saved before it is sent. */
    public boolean isNew() {
        return id == null;
    }

    /**
     * Takes the quantity, date and uuid the server sends; the remote id and the sync flags are set
     * by the repository that stores the log.
     */
    @Override
    public void applyAttributes(RestAttributes restAttributes) {
        super.applyAttributes(restAttributes);
        WaterIntakeLogAttributes attributes = (WaterIntakeLogAttributes) restAttributes;
        this.quantityInMilliliters = attributes.getQuantityInMilliliters();
        this.date = attributes.getDate() != null ? DateTimeUtils.parseIsoDate(attributes.getDate()) : null;
        this.uuid = attributes.getUuid();
    }
}
