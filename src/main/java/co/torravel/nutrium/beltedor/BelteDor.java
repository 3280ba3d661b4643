/*
 * Models a meal component row that belongs to a meal through mealId and owns a list of choices.
 * Instances are built in three ways: from a database cursor, from an API response plus the parent
 * meal id, or from a Parcel. REST attribute and relationship objects can then update the type and
 * the meal link. The meal and the choices are fetched through daoSession, which setListener or the
 * DAO's attachEntity must set first, and choices are cached after the first load. The type is kept
 * as the BelteDorType enum, converted from an integer code.
 */
package co.torravel.nutrium.beltedor;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import app.dao2.DaoSession;
import app.beltedor.BelteDorItem;
import app.beldevan.BelteDorProvider;
import app.meal.model.Meal;

import co.torravel.nutrium.enums.BelteDorType;
import co.torravel.nutrium.enums.MealType;
import co.torravel.nutrium.beltedor.network.BelteDorAttributes;
import co.torravel.nutrium.beltedor.network.BelteDorRelationships;
import co.torravel.nutrium.beltedor.network.BelteDorResponse;
import co.torravel.nutrium.mealcomponentchoice.BelteDorChoice;
import co.torravel.nutrium.mealcomponentwrapper.BelteDorWrapper;
import co.torravel.nutrium.util.restclient.response.RestAttributes;
import co.torravel.nutrium.util.restclient.response.RestRelationships;

import de.greenrobot.dao.DaoException;

import entity.BaseEntity;
import base.BaseMealItem;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Meal component row linked to its meal by mealId. Its choices are loaded lazily from the DAO
 * session and cached in belteDorChoices.
 */
public class BelteDor extends BaseEntity implements BelteDorWrapper
{
    /**
     * Null until the first getBelteDorChoices call or until unparceling; once set, it is returned
     * as is and never reloaded.
     */
    public ArrayList<BelteDorChoice> belteDorChoices;

    /**
     * Lets Android recreate a BelteDor from a Parcel through the Parcel constructor; newArray only
     * allocates an empty array.
     */
    public static final Parcelable.Creator<BelteDor> CREATOR = new Parcelable.Creator<BelteDor>()
    {
        @Override
        public BelteDor createFromParcel(Parcel in)
        {
            return new BelteDor(in);
        }

        @Override
        public BelteDor[] newArray(int size)
        {
            return new BelteDor[size];
        }
    };
    /**
     * Database id of the parent meal; getMeal loads by this value and the DAO's findByMealId
     * filters on it.
     */
    public long mealId;
    public Integer displayOrder;
    public BelteDorType belteDorType;

    public BelteDor()
    {
    }

    /**
     * Used by the DAO when reading a row; the type arrives as its stored integer code and goes
     * through setBelteDorType, so a NULL column gives a null type.
     */
    public BelteDor(long id, Integer belteDorType, Date createdAt, Date updatedAt, long mealId, Integer displayOrder)
    {
        super(id, createdAt, updatedAt);
        this.mealId = mealId;
        this.displayOrder = displayOrder;
        setBelteDorType(belteDorType);
    }

    /**
     * belteDorChoices stays null here, so the first getBelteDorChoices call reads the choices from
     * the database.
     */
    public BelteDor(BelteDorResponse value, long mealId)
    {
        super(value.getId(), value.getCreatedAt(), value.getUpdatedAt());
        setBelteDorType(value.getBelteDorType());
        this.mealId = mealId;
        this.displayOrder = value.getDisplayOrder();
    }

    @Override
    public final void applyAttributes(RestAttributes a)
    {
        super.applyAttributes(a);
        // The cast throws ClassCastException if any other RestAttributes subclass is passed.
        BelteDorAttributes attributes = (BelteDorAttributes) a;
        this.setBelteDorType(attributes.getBelteDorType());
    }

    @Override
    public final void applyRelationships(RestRelationships r)
    {
        BelteDorRelationships relationships = (BelteDorRelationships) r;
        // Overwrites the meal link with the id taken from the relationship payload.
        this.mealId = relationships.getMeal().getData().getId();
    }

    /**
     * Lunch and dinner components without a stored type are reported as UNKNOWN.
     */
    public final BelteDorType getBelteDorType()
    {
        // Because of short-circuit evaluation, the meal is loaded only when no type is stored, and
        // then up to twice; that path throws DaoException on a detached entity.
        if (belteDorType == null && (getMeal().getMealType() == MealType.LUNCH || getMeal().getMealType() == MealType.DINNER))
        {
            return BelteDorType.UNKNOWN;
        }
        else
        {
            return belteDorType;
        }
    }

    public final void setBelteDorType(Integer value)
    {
        // Maps an integer code: null stays null, a code found in byCode yields its enum value, and
        // any other code yields UNKNOWN.
        belteDorType = value == null
                ? null
                : BelteDorType.byCode.containsKey(value)
                        ? (BelteDorType) BelteDorType.byCode.get(value)
                        : BelteDorType.UNKNOWN;
    }

    public final Meal getMeal()
    {
        if (daoSession != null)
        {
            // Loads the meal afresh on each call; nothing is cached here.
            return (Meal) daoSession.mealDao.load(mealId);
        }
        else
        {
            throw new DaoException("Entity is detached from DAO context");
        }
    }

    public final List<BelteDorChoice> getBelteDorChoices()
    {
        if (belteDorChoices == null)
        {
            if (daoSession != null)
            {
                // The query runs outside the lock; the second null check keeps the first stored
                // list if two threads race, and the other thread's result is dropped.
                List<BelteDorChoice> list = daoSession.belteDorChoiceDao.findByBelteDorId(id);
                synchronized (this)
                {
                    if (belteDorChoices == null)
                    {
                        belteDorChoices = (ArrayList<BelteDorChoice>) list;
                    }
                }
            }
            else
            {
                throw new DaoException("Entity is detached from DAO context");
            }
        }
        return belteDorChoices;
    }

    @Override
    public final boolean isEnabled()
    {
        return true;
    }

    @Override
    public final boolean isDeletable()
    {
        // Loads the choices if needed; a component with zero or one choice cannot be deleted,
        // while two choices gives true.
        return getBelteDorChoices().size() > 1;
    }

    @Override
    public final BelteDorProvider createView(Context context) {
        // createView and createItem both return a new BelteDorItem for this component.
        return new BelteDorItem(context, this);
    }

    @Override
    public final BaseMealItem createItem(Context context) {
        return new BelteDorItem(context, this);
    }

    @Override
    public final void setListener(DaoSession daoSession)
    {
        // The session must be attached before calling getMeal, before getBelteDorType on a row
        // with no type, and before the first getBelteDorChoices call.
        this.daoSession = daoSession;
    }

    public BelteDor(Parcel in)
    {
        // Only id, mealId, type, display order and the choices are parceled, in this order,
        // matching writeToParcel. Dates are not restored.
        id = in.readLong();
        mealId = in.readLong();
        belteDorType = (BelteDorType) in.readSerializable();
        displayOrder = (Integer) in.readValue(Integer.class.getClassLoader());
        // Because the list is filled here, a parceled copy never queries the DAO for its choices
        // and needs no session for them.
        belteDorChoices = new ArrayList<>();
        in.readList(belteDorChoices, BelteDorChoice.class.getClassLoader());
    }

    @Override
    public final int describeContents()
    {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags)
    {
        dest.writeLong(id);
        dest.writeLong(mealId);
        dest.writeSerializable(belteDorType);
        dest.writeValue(displayOrder);
        // If the choices were never loaded, this triggers a DAO query, which throws DaoException
        // when the entity is detached.
        dest.writeList(getBelteDorChoices());
    }

}
