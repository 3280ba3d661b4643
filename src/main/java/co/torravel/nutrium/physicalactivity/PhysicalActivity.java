/*
 * Stores one physical activity with a name per language, its MET value and its flags. It is filled
 * either from REST attributes through applyAttributes or from a database row through the full
 * constructor. getLocalizedNameProperty picks the stored name column that matches the device
 * locale. The DAO's searchByQuery and the item's getLocalizedName both call it, so the search and
 * the shown name use the same language. createItem wraps this entity in a PhysicalActivityItem.
 */
package co.torravel.nutrium.physicalactivity;

import android.content.Context;

import co.torravel.nutrium.physicalactivity.network.PhysicalActivityAttributes;
import co.torravel.nutrium.util.restclient.response.RestAttributes;

import java.util.Date;
import java.util.Locale;

import org.greenrobot.greendao.Property;

import entity.BaseEntity;
import base.BaseMealItem;

public final class PhysicalActivity extends BaseEntity {

  public String code;
  public String name;
  public String nameInEn;
  public String nameInEs;
  public String nameInPt;
  public String nameInBr;
  public String nameInFr;
  public String nameInIt;
  public String nameInDe;
  public Float met;
  public Boolean isDistanceActivity;
  public Boolean isDeleted;
  /**
   * This flag is a primitive, unlike the other flags, so it can never be null, and the DAO binds
   * and reads it without a null check.
   */
  public boolean isSearchable;

  public PhysicalActivity() {
  }

  // Name column matching the default locale, English when none matches.
  public static Property getLocalizedNameProperty() {
    // English is the default and is kept when no branch below matches, for example with a Japanese
    // locale.
    Property nameProperty = PhysicalActivityDao.Properties.NameInEn;
    String language = Locale.getDefault().getLanguage();
    if (language.equals(new Locale("pt").getLanguage())) {
      // Portuguese is split by country: only a locale equal to pt_BR picks the Brazilian column,
      // while pt_PT or plain pt picks NameInPt.
      nameProperty = Locale.getDefault().equals(new Locale("pt", "BR"))
          ? PhysicalActivityDao.Properties.NameInBr : PhysicalActivityDao.Properties.NameInPt;
    } else if (language.equals(new Locale("es").getLanguage())) {
      nameProperty = PhysicalActivityDao.Properties.NameInEs;
    } else if (language.equals(Locale.FRENCH.getLanguage())) {
      nameProperty = PhysicalActivityDao.Properties.NameInFr;
    } else if (language.equals(Locale.ITALIAN.getLanguage())) {
      nameProperty = PhysicalActivityDao.Properties.NameInIt;
    } else if (language.equals(Locale.GERMAN.getLanguage())) {
      nameProperty = PhysicalActivityDao.Properties.NameInDe;
    }
    return nameProperty;
  }

  @Override public final BaseMealItem createItem(Context context) {
    return new PhysicalActivityItem(context, this);
  }

  @Override
  public final void applyAttributes(RestAttributes attributes) {
    // The base class applies its shared attributes first. The cast below throws ClassCastException
    // when the attributes are not PhysicalActivityAttributes.
    super.applyAttributes(attributes);
    PhysicalActivityAttributes physicalActivityAttributes =
        (PhysicalActivityAttributes) attributes;
    code = physicalActivityAttributes.getCode();
    name = physicalActivityAttributes.getName();
    // A null translation object would throw NullPointerException on each of these lines, but a
    // single missing translation just stores null.
    nameInEn = physicalActivityAttributes.getTranslatedName().getEn();
    nameInEs = physicalActivityAttributes.getTranslatedName().getEs();
    nameInPt = physicalActivityAttributes.getTranslatedName().getPt();
    nameInBr = physicalActivityAttributes.getTranslatedName().getPtBr();
    nameInFr = physicalActivityAttributes.getTranslatedName().getFr();
    nameInIt = physicalActivityAttributes.getTranslatedName().getIt();
    nameInDe = physicalActivityAttributes.getTranslatedName().getDe();
    // The value is cast to float before it is boxed, so any extra precision from getMet is
    // dropped.
    met = (float) physicalActivityAttributes.getMet();
    isDistanceActivity = physicalActivityAttributes.isDistanceActivity();
    isDeleted = physicalActivityAttributes.isDeleted();
    isSearchable = physicalActivityAttributes.isSearchable();
  }

  /**
   * The DAO's readEntity calls this constructor with arguments in column order 0 to 15, and the
   * base class receives id, createdAt and updatedAt.
   */
  public PhysicalActivity(Long id, String code,
      String name, String nameInEn, String nameInEs, String nameInPt,
      String nameInBr, String nameInFr, String nameInIt, String nameInDe,
      Float met, Boolean isDistanceActivity, Boolean isDeleted,
      boolean isSearchable, Date createdAt, Date updatedAt) {
    super(id, createdAt, updatedAt);
    this.code = code;
    this.name = name;
    this.nameInEn = nameInEn;
    this.nameInEs = nameInEs;
    this.nameInPt = nameInPt;
    this.nameInBr = nameInBr;
    this.nameInFr = nameInFr;
    this.nameInIt = nameInIt;
    this.nameInDe = nameInDe;
    this.met = met;
    this.isDistanceActivity = isDistanceActivity;
    this.isDeleted = isDeleted;
    this.isSearchable = isSearchable;
  }
}
