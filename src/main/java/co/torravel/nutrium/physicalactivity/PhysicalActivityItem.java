/*
 * Wraps a PhysicalActivity for the shared item base class and returns its name in the device
 * language, normalized through SearchUtils.
 */
package co.torravel.nutrium.physicalactivity;

import android.content.Context;

import co.torravel.nutrium.Application;

import hq.SearchUtils;

import org.greenrobot.greendao.Property;

import entity.BaseEntity;
import base.BaseMealItem;

public final class PhysicalActivityItem extends BaseMealItem {

  public PhysicalActivity item;

  public PhysicalActivityItem(Context context, BaseEntity baseEntity) {
    super(context, baseEntity);
    // Relies on item being set before this line, for example through setEntity, since a null item
    // throws NullPointerException here. It attaches the application's DAO session to the wrapped
    // entity.
    item.daoSession = ((Application) context.getApplicationContext()).getDaoSession();
  }

  public final String getLocalizedName() {
    // Uses the same locale choice as the DAO search, comparing the returned Property to decide
    // which field to read.
    Property property = PhysicalActivity.getLocalizedNameProperty();
    String localizedName = item.nameInEn;
    if (property.equals(PhysicalActivityDao.Properties.NameInPt)) {
      localizedName = item.nameInPt;
    } else if (property.equals(PhysicalActivityDao.Properties.NameInBr)) {
      localizedName = item.nameInBr;
    } else if (property.equals(PhysicalActivityDao.Properties.NameInEs)) {
      localizedName = item.nameInEs;
    } else if (property.equals(PhysicalActivityDao.Properties.NameInFr)) {
      localizedName = item.nameInFr;
    } else if (property.equals(PhysicalActivityDao.Properties.NameInIt)) {
      localizedName = item.nameInIt;
    } else if (property.equals(PhysicalActivityDao.Properties.NameInDe)) {
      localizedName = item.nameInDe;
    }
    // A missing translation falls back to English; with a French locale and nameInFr null, for
    // example, nameInEn is normalized instead.
    if (localizedName != null) {
      return SearchUtils.normalize(localizedName);
    }
    return SearchUtils.normalize(item.nameInEn);
  }

  @Override public final void setEntity(BaseEntity baseEntity) {
    // Throws ClassCastException for any entity that is not a PhysicalActivity.
    item = (PhysicalActivity) baseEntity;
  }
}
