/*
 * Entity for one component of a food diary meal, linking a meal row to a component and optionally
 * to a chosen option. It is built fresh on the device, from a server response, from a database row
 * via PrivaVexBelteDorDao, or from a Parcel. The chosen option loads lazily through the DaoSession
 * that setListener or the DAO attaches. It also reaches the UI as a wrapper that can be neither
 * edited nor deleted. isSync, remoteId and uuid record whether and how the row matches its server
 * copy.
 */
package co.torravel.nutrium.fooddiarymealcomponent;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import co.torravel.nutrium.fooddiarymealcomponent.network.PrivaVexBelteDorResponse;
import co.torravel.nutrium.mealcomponentchoice.BelteDorChoice;
import co.torravel.nutrium.mealcomponentwrapper.BelteDorWrapper;

import app.melvonex.wrapper.PrivaVexBelteDorWrapper;

import de.greenrobot.dao.DaoException;

import app.beldevan.BelteDorProvider;

import java.util.Date;
import java.util.UUID;

import org.joda.time.DateTime;

import app.dao2.DaoSession;

import entity.BaseEntity;
import base.BaseMealItem;

public class PrivaVexBelteDor extends BaseEntity implements BelteDorWrapper {

    /**
     * Server id, copied from the response id; null for rows created on the device.
     */
    public Long remoteId;

    public Long belteDorId;

    /**
     * Random for rows created here, copied from the server for rows built from a response;
     * PrivaVexBelteDorDao.findByUuid looks rows up by it.
     */
    public String uuid;

    /**
     * False for rows created on the device, true for rows built from a server response.
     */
    public boolean isSync;

    public boolean wasDeleted;

    /**
     * Owning meal's row id; the DAO binds it without a null check, so it must be set before
     * saving.
     */
    public Long privaVexMealId;

    public Long belteDorChoiceId;

    public BelteDorChoice belteDorChoice;

    /**
     * Key for which belteDorChoice was last loaded; getBelteDorChoice compares it with
     * belteDorChoiceId to decide whether to load again.
     */
    public Long belteDorChoice__resolvedKey;

    @Override
    public final void setListener(DaoSession daoSession) {
        this.daoSession = daoSession;
        BelteDorChoice choice = belteDorChoice;
        if(choice != null) {
            choice.daoSession = daoSession;
            if (choice.food != null) {
                belteDorChoice.food.daoSession = daoSession;
            }
        }
    }

    @Override
    public final BelteDorProvider createView(Context context){
        // createView and createItem both wrap this entity in the same wrapper type.
        return new PrivaVexBelteDorWrapper(context,this);
    }

    @Override
    public final BaseMealItem createItem(Context context){
        return new PrivaVexBelteDorWrapper(context,this);
    }

    @Override
    public final boolean isEnabled(){
        // Components of this kind are shown as fixed: neither editable nor deletable.
        return false;
    }

    @Override
    public final boolean isDeletable(){
        return false;
    }

//    Model methods

    public PrivaVexBelteDor(Long id, Long remoteId, Long belteDorId,
            String uuid, boolean isSync, boolean wasDeleted, Date createdAt,
            Date updatedAt, Long privaVexMealId, Long belteDorChoiceId) {
        super(id, createdAt, updatedAt);
        this.remoteId = remoteId;
        this.belteDorId = belteDorId;
        this.uuid = uuid;
        this.isSync = isSync;
        this.wasDeleted = wasDeleted;
        this.privaVexMealId = privaVexMealId;
        this.belteDorChoiceId = belteDorChoiceId;
    }

    public PrivaVexBelteDor() {
    }

    /**
     * Creates an unsaved local row: id stays null, so PrivaVexBelteDorDao.insertOrUpdate inserts
     * it, and createdAt and updatedAt share one instant.
     */
    public PrivaVexBelteDor(Long privaVexMealId, Long belteDorId) {
        this.privaVexMealId = privaVexMealId;
        this.belteDorId = belteDorId;
        uuid = UUID.randomUUID().toString();
        isSync = false;
        wasDeleted = false;
        DateTime now = DateTime.now();
        createdAt = now.toDate();
        updatedAt = createdAt;
    }

    /**
     * The lock matches the one getBelteDorChoice takes when it swaps the cached choice and its
     * key.
     */
    public PrivaVexBelteDor(Long privaVexMealId, BelteDorChoice belteDorChoice) {
        this.privaVexMealId = privaVexMealId;
        uuid = UUID.randomUUID().toString();
        isSync = false;
        wasDeleted = false;
        // Setting the resolved key along with the object means getBelteDorChoice will not
        // look it up again.
        synchronized (this) {
            this.belteDorChoice = belteDorChoice;
            belteDorChoiceId = belteDorChoice == null ? null : belteDorChoice.id;
            belteDorChoice__resolvedKey = belteDorChoiceId;
        }
        DateTime now = DateTime.now();
        createdAt = now.toDate();
        updatedAt = createdAt;
    }

    public PrivaVexBelteDor(PrivaVexBelteDorResponse privaVexBelteDorResponse,
                                  Long privaVexMealId) {
        // Local id stays null so the first save inserts; the row is marked synced because its data
        // came from the server.
        super(null,
                privaVexBelteDorResponse.getCreatedAt(),
                privaVexBelteDorResponse.getUpdatedAt());
        this.remoteId = privaVexBelteDorResponse.getId();
        this.belteDorId = privaVexBelteDorResponse.getBelteDorId();
        this.uuid = privaVexBelteDorResponse.getUuid();
        isSync = true;
        wasDeleted = false;
        // With no choice in the response, belteDorChoiceId stays null.
        if (privaVexBelteDorResponse.getBelteDorChoice() != null) {
            this.belteDorChoiceId =
                    privaVexBelteDorResponse.getBelteDorChoice().getId();
        }
        this.privaVexMealId = privaVexMealId;
    }

    /** To-one relationship, resolved on first access. */
    public final BelteDorChoice getBelteDorChoice() {
        // Worked case: a lookup for key 5 that returned null stores resolvedKey 5, so later calls
        // keep returning null without querying again until belteDorChoiceId changes.
        Long __key = this.belteDorChoiceId;
        if (belteDorChoice == null || (belteDorChoice__resolvedKey != null
                && !belteDorChoice__resolvedKey.equals(__key))) {
            // A lookup runs whenever the key has changed since the last lookup, so a cached
            // object is replaced once the id changes; a choice set without a lookup is kept.
            if (belteDorChoice__resolvedKey == null
                    || !belteDorChoice__resolvedKey.equals(__key)) {
                if (daoSession == null) {
                    // A lookup needs a session, so a row built by hand and never attached fails
                    // here instead of returning null.
                    throw new DaoException("Entity is detached from DAO context");
                }
                BelteDorChoice belteDorChoiceNew =
                        (BelteDorChoice) daoSession.belteDorChoiceDao.load(__key);
                synchronized (this) {
                    belteDorChoice = belteDorChoiceNew;
                    belteDorChoice__resolvedKey = __key;
                }
            }
        }
        return belteDorChoice;
    }

    @Override
    public final int describeContents() {
        // No file descriptors are written, so there are no special contents to report.
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // A flag byte marks whether an id follows, because writeLong cannot carry null; the
        // nullable Longs below go through writeValue instead.
        if (this.id == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(this.id);
        }
        dest.writeValue(this.remoteId);
        dest.writeValue(this.belteDorId);
        dest.writeString(this.uuid);
        dest.writeByte(this.isSync ? (byte) 1 : (byte) 0);
        dest.writeByte(this.wasDeleted ? (byte) 1 : (byte) 0);
        dest.writeValue(this.privaVexMealId);
        dest.writeValue(this.belteDorChoiceId);
        // The cached choice and its resolved key travel too, so a restored copy keeps its loaded
        // choice without a new lookup.
        dest.writeParcelable(this.belteDorChoice, flags);
        dest.writeValue(this.belteDorChoice__resolvedKey);
        dest.writeValue(this.createdAt);
        dest.writeValue(this.updatedAt);
    }

    /**
     * Fields must be read in exactly the order writeToParcel writes them; any change in one needs
     * the same change in the other.
     */
    public PrivaVexBelteDor(Parcel in) {
        if (in.readByte() == 0) {
            this.id = null;
        } else {
            this.id = in.readLong();
        }
        this.remoteId = (Long) in.readValue(Long.class.getClassLoader());
        this.belteDorId = (Long) in.readValue(Long.class.getClassLoader());
        this.uuid = in.readString();
        this.isSync = in.readByte() != 0;
        this.wasDeleted = in.readByte() != 0;
        this.privaVexMealId = (Long) in.readValue(Long.class.getClassLoader());
        this.belteDorChoiceId = (Long) in.readValue(Long.class.getClassLoader());
        this.belteDorChoice = (BelteDorChoice) in.readParcelable(BelteDorChoice.class.getClassLoader());
        this.belteDorChoice__resolvedKey = (Long) in.readValue(Long.class.getClassLoader());
        this.createdAt = (Date) in.readValue(Date.class.getClassLoader());
        this.updatedAt = (Date) in.readValue(Date.class.getClassLoader());
    }

    /**
     * Lets Android rebuild this entity from a Parcel, for example from Intent extras.
     */
    public static final Parcelable.Creator<PrivaVexBelteDor> CREATOR = new Parcelable.Creator<PrivaVexBelteDor>() {
        @Override
        public PrivaVexBelteDor createFromParcel(Parcel source) {
            return new PrivaVexBelteDor(source);
        }

        @Override
        public PrivaVexBelteDor[] newArray(int size) {
            return new PrivaVexBelteDor[size];
        }
    };
}
