/*
 * Models one option within a meal component: a food or recipe reference, with its quantity in the
 * chosen unit and in grams, linked to the component by belteDorId. Instances come from a database
 * row, from an API response with the component id, or are created locally from a Food and an
 * optional CommonMeasure. REST attributes and relationships can later update the text and links.
 * The food is fetched through daoSession on demand, and refresh reloads the row through it.
 * Parceling writes a presence byte before most nullable fields, so the read and write sequences
 * must stay in the same order.
 */
package co.torravel.nutrium.mealcomponentchoice;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import app.talnorix.BelteDorServing;

import co.torravel.nutrium.commonmeasure.CommonMeasure;
import co.torravel.nutrium.food.Food;
import co.torravel.nutrium.mealcomponentchoice.network.BelteDorChoiceAttributes;
import co.torravel.nutrium.mealcomponentchoice.network.BelteDorChoiceRelationships;
import co.torravel.nutrium.mealcomponentchoice.network.BelteDorChoiceResponse;
import co.torravel.nutrium.util.restclient.response.RestAttributes;
import co.torravel.nutrium.util.restclient.response.RestRelationship;
import co.torravel.nutrium.util.restclient.response.RestRelationships;

import de.greenrobot.dao.DaoException;

import org.greenrobot.greendao.AbstractDao;

import org.joda.time.DateTime;

import entity.BaseEntity;
import base.BaseMealItem;

import java.util.Date;

/**
 * One option of a meal component, holding a food or recipe reference and its quantity, linked
 * through belteDorId.
 */
public class BelteDorChoice extends BaseEntity implements Parcelable
{
    /**
     * Lets Android rebuild choices, including those inside a parceled BelteDor's list.
     */
    public static final Parcelable.Creator<BelteDorChoice> CREATOR = new Parcelable.Creator<BelteDorChoice>()
    {
        @Override
        public BelteDorChoice createFromParcel(Parcel in)
        {
            return new BelteDorChoice(in);
        }

        @Override
        public BelteDorChoice[] newArray(int size)
        {
            return new BelteDorChoice[size];
        }
    };
    /**
     * Unboxed when parceled, so it must be non-null at that point; after unparceling it is never
     * null.
     */
    public Boolean measuredWithCommonMeasure;
    /**
     * quantity and quantityInGrams are written with writeDouble, so both must be non-null before
     * parceling.
     */
    public Double quantity;
    public Double quantityInGrams;
    public Long foodId;
    /**
     * Optional in-memory food; when it is null, getFood loads by foodId instead.
     */
    public Food food;
    public Long commonMeasureId;
    public CommonMeasure commonMeasure;
    public Long recipeId;
    public String choice;
    public String alias;
    /**
     * The response constructor sets this to the server id and also uses that id as the local id.
     */
    public Long remoteId;
    public Long belteDorId;

    public BelteDorChoice()
    {
    }

    /**
     * Database row constructor; every value is stored exactly as given, with no conversion.
     */
    public BelteDorChoice(Long id, Long remoteId, String choice, String alias, Boolean measuredWithCommonMeasure, Double quantity, Double quantityInGrams, Long foodId,
            Long commonMeasureId, Date createdAt, Date updatedAt, Long belteDorId, Long recipeId)
    {
        super(id, createdAt, updatedAt);
        this.remoteId = remoteId;
        this.choice = choice;
        this.alias = alias;
        this.measuredWithCommonMeasure = measuredWithCommonMeasure;
        this.quantity = quantity;
        this.quantityInGrams = quantityInGrams;
        this.foodId = foodId;
        this.commonMeasureId = commonMeasureId;
        this.belteDorId = belteDorId;
        this.recipeId = recipeId;
    }

    public BelteDorChoice(BelteDorChoiceResponse value, Long belteDorId)
    {
        super(value.getId(), value.getCreatedAt(), value.getUpdatedAt());

        this.remoteId = value.getId();
        this.choice = value.getChoice();
        this.alias = value.getAlias();
        this.measuredWithCommonMeasure = value.getMeasuredWithCommonMeasure();
        this.quantity = value.getQuantity();
        this.quantityInGrams = value.getQuantityInGrams();
        this.foodId = value.getFoodId();
        // commonMeasureId comes from the nested measure object and stays null when none is sent.
        if (value.getCommonMeasure() != null)
            this.commonMeasureId = value.getCommonMeasure().getId();
        // A recipe id of zero or below is treated as no recipe and leaves recipeId null.
        if (value.getRecipeId() > 0L)
            this.recipeId = value.getRecipeId();
        if (belteDorId != null)
            this.belteDorId = belteDorId;
    }

    /**
     * Creates a new unsaved choice: id stays null, food must be non-null because its id is read,
     * and both timestamps are set to the current time.
     */
    public BelteDorChoice(Boolean measuredWithCommonMeasure, Double quantity, Double quantityInGrams, Food food, CommonMeasure commonMeasure, Long belteDorId)
    {
        this.measuredWithCommonMeasure = measuredWithCommonMeasure;
        this.foodId = food.id;
        this.food = food;
        this.quantity = quantity;
        this.quantityInGrams = quantityInGrams;
        if (commonMeasure != null)
        {
            this.commonMeasure = commonMeasure;
            this.commonMeasureId = commonMeasure.id;
        }
        if (belteDorId != null)
            this.belteDorId = belteDorId;

        // updatedAt reuses the same Date instance as createdAt.
        this.createdAt = DateTime.now().toDate();
        this.updatedAt = this.createdAt;

    }

    @Override
    public final void applyAttributes(RestAttributes a)
    {
        super.applyAttributes(a);
        BelteDorChoiceAttributes attributes = (BelteDorChoiceAttributes) a;
        // Only the choice text is taken from the attributes here.
        this.choice = attributes.getChoice();
    }

    @Override
    public final void applyRelationships(RestRelationships r)
    {
        BelteDorChoiceRelationships relationships = (BelteDorChoiceRelationships) r;
        // getRecipe() itself must be non-null; only its data may be null when no recipe is linked.
        // belteDorId is always overwritten.
        RestRelationship recipe = relationships.getRecipe().getData();
        this.belteDorId = relationships.getBelteDor().getData().getId();
        if (recipe != null)
            this.recipeId = recipe.getId();
    }

    /**
     * Returns the attached food, or loads it by id without caching it.
     */
    public final Food getFood()
    {
        // Throws DaoException on a detached entity even when a food is already set, because the
        // session check comes first.
        if (daoSession != null)
        {
            AbstractDao foodDao = daoSession.foodDao;
            Food value = food;
            if (value == null)
            {
                return (Food) foodDao.load(foodId);
            }

            return value;
        }
        else
        {
            throw new DaoException("Entity is detached from DAO context");
        }
    }

    public final void refresh()
    {
        if (daoSession != null)
        {
            // Reloads this entity's fields from its stored row, overwriting in-memory changes.
            daoSession.refresh(this);
        }
        else
        {
            throw new DaoException("Entity is detached from DAO context");
        }
    }

    @Override
    public final int describeContents()
    {
        return 0;
    }

    public BelteDorChoice(Parcel in)
    {
        // Each nullable field is preceded by a byte: 0 means null and no value follows, 1 means
        // the value follows. For example, a null id is a single 0 byte, and the next byte read
        // belongs to remoteId.
        if (in.readByte() == 0)
        {
            this.id = null;
        }
        else
        {
            this.id = in.readLong();
        }

        if (in.readByte() == 0)
        {
            this.remoteId = null;
        }
        else
        {
            this.remoteId = in.readLong();
        }

        if (in.readByte() == 0)
        {
            this.choice = null;
        }
        else
        {
            this.choice = in.readString();
        }

        // alias has no presence byte because writeString and readString handle null themselves.
        this.alias = in.readString();

        if (in.readByte() == 0)
        {
            this.belteDorId = null;
        }
        else
        {
            this.belteDorId = in.readLong();
        }

        // These three values are read without presence bytes, matching writeToParcel's
        // unconditional writes.
        this.measuredWithCommonMeasure = in.readByte() != 0;
        this.quantity = in.readDouble();
        this.quantityInGrams = in.readDouble();

        if (in.readByte() == 0)
        {
            this.food = null;
        }
        else
        {
            // Food and CommonMeasure are nested as Parcelables loaded with their own class
            // loaders; their ids are parceled separately after them.
            this.food = in.readParcelable(Food.class.getClassLoader());
        }

        if (in.readByte() == 0)
        {
            this.foodId = null;
        }
        else
        {
            this.foodId = in.readLong();
        }
        if (in.readByte() == 0)
        {
            this.commonMeasure = null;
        }
        else
        {
            this.commonMeasure = in.readParcelable(CommonMeasure.class.getClassLoader());
        }
        if (in.readByte() == 0)
        {
            this.commonMeasureId = null;
        }
        else
        {
            this.commonMeasureId = in.readLong();
        }
        if (in.readByte() == 0)
        {
            this.recipeId = null;
        }
        else
        {
            this.recipeId = in.readLong();
        }
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags)
    {
        // The write order must stay id, remoteId, choice, alias, belteDorId, measure flag, both
        // quantities, food, foodId, commonMeasure, commonMeasureId, recipeId to match the Parcel
        // constructor.
        if (this.id == null)
        {
            dest.writeByte((byte) (0));
        }
        else
        {
            dest.writeByte((byte) (1));
            dest.writeLong(this.id);
        }

        if (this.remoteId == null)
        {
            dest.writeByte((byte) (0));
        }
        else
        {
            dest.writeByte((byte) (1));
            dest.writeLong(this.remoteId);
        }

        if (this.choice == null)
        {
            dest.writeByte((byte) (0));
        }
        else
        {
            dest.writeByte((byte) (1));
            dest.writeString(this.choice);
        }

        dest.writeString(this.alias);

        if (this.belteDorId == null)
        {
            dest.writeByte((byte) (0));
        }
        else
        {
            dest.writeByte((byte) (1));
            dest.writeLong(this.belteDorId);
        }

        dest.writeByte((byte) (this.measuredWithCommonMeasure ? 1 : 0));
        dest.writeDouble(this.quantity);
        dest.writeDouble(this.quantityInGrams);

        if (this.food == null)
        {
            dest.writeByte((byte) (0));
        }
        else
        {
            dest.writeByte((byte) (1));
            // The caller's flags are passed on to the nested food and, below, to the common
            // measure.
            dest.writeParcelable(this.food, flags);
        }

        if (this.foodId == null)
        {
            dest.writeByte((byte) (0));
        }
        else
        {
            dest.writeByte((byte) (1));
            dest.writeLong(this.foodId);
        }

        if (this.commonMeasure == null)
        {
            dest.writeByte((byte) (0));
        }
        else
        {
            dest.writeByte((byte) (1));
            dest.writeParcelable(this.commonMeasure, flags);
        }

        if (this.commonMeasureId == null)
        {
            dest.writeByte((byte) (0));
        }
        else
        {
            dest.writeByte((byte) (1));
            dest.writeLong(this.commonMeasureId);
        }

        if (this.recipeId == null)
        {
            dest.writeByte((byte) (0));
        }
        else
        {
            dest.writeByte((byte) (1));
            dest.writeLong(this.recipeId);
        }
    }

    @Override
    public final BaseMealItem createItem(Context context) {
        // Represented in the UI by a new BelteDorServing built for this choice.
        return new BelteDorServing(context, this);
    }
}
