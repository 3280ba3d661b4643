/*
 * A food entity with a translated name and its common measures. The measures load lazily through
 * the greenDAO session attached to the food. The food can also travel in a Parcel, written as id,
 * name and measure list and read back in that same order. The dates are not carried through the
 * parcel.
 */
package co.torravel.nutrium.food;

import android.os.Parcel;
import android.os.Parcelable;

import co.torravel.nutrium.commonmeasure.CommonMeasure;
import co.torravel.nutrium.commonmeasure.CommonMeasureDao;
import co.torravel.nutrium.food.network.FoodResponse;

import de.greenrobot.dao.DaoException;

import entity.BaseEntity;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.greendao.query.Query;
import org.greenrobot.greendao.query.QueryBuilder;

import app.dao2.DaoSession;

public class Food extends BaseEntity implements Parcelable {

    /**
     * Null or empty means not loaded yet. A food with no stored measures is queried again on every
     * call.
     */
    public ArrayList<CommonMeasure> measures;

    public String translatedName;

    public Food() {
    }

    public Food(long id, String translatedName, Date createdAt, Date updatedAt) {
        super(id, createdAt, updatedAt);
        this.translatedName = translatedName;
    }

    public Food(FoodResponse response) {
        super(response.getId(), response.getCreatedAt(), response.getUpdatedAt());
        this.translatedName = response.getTranslatedName();
        // Measures in the response are not copied here. The empty list makes an attached food
        // query the database.
        this.measures = new ArrayList<>();
    }

    /**
     * A food read from a parcel has no daoSession. So getCommonMeasures throws if the list came
     * back empty.
     */
    public Food(Parcel source) {
        id = source.readLong();
        translatedName = source.readString();
        measures = new ArrayList<>();
        source.readList(measures, CommonMeasure.class.getClassLoader());
    }

    public final List<CommonMeasure> getCommonMeasures() {
        if (measures == null || measures.isEmpty()) {
            DaoSession session = daoSession;
            if (session == null) {
                // Thrown only when measures are missing. A food with loaded measures can still be
                // read while detached.
                throw new DaoException("Entity is detached from DAO context");
            }
            CommonMeasureDao dao = daoSession.commonMeasureDao;
            long foodId = id;
            // The query is built once per DAO and reused afterwards
            synchronized (dao) {
                if (dao.foodQuery == null) {
                    QueryBuilder queryBuilder = dao.queryBuilder();
                    // The null is a placeholder, filled with the food id by setParameter(0,
                    // foodId) below.
                    queryBuilder.where(CommonMeasureDao.Properties.FoodId.eq(null));
                    dao.foodQuery = queryBuilder.build();
                }
            }
            // forCurrentThread gives this thread its own copy of the shared query, so setting the
            // parameter doesn't clash with other threads.
            Query<CommonMeasure> query = dao.foodQuery.forCurrentThread();
            query.setParameter(0, foodId);
            List<CommonMeasure> result = query.list();
            synchronized (this) {
                measures = (ArrayList<CommonMeasure>) result;
            }
        }
        return measures;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(id);
        dest.writeString(translatedName);
        // A detached food writes the measures it already holds, or an empty list, without
        // querying.
        dest.writeList(daoSession != null ? getCommonMeasures()
                : measures != null ? measures : new ArrayList<CommonMeasure>());
    }

    public static final Creator<Food> CREATOR = new Creator<Food>() {
        @Override
        public Food createFromParcel(Parcel source) {
            return new Food(source);
        }

        @Override
        public Food[] newArray(int size) {
            return new Food[size];
        }
    };
}
