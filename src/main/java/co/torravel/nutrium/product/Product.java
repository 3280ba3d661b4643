package co.torravel.nutrium.product;

import android.os.Parcel;
import android.os.Parcelable;

import de.greenrobot.dao.DaoException;

import java.math.BigDecimal;
import java.util.Date;

import brand.Brand;

import entity.BaseEntity;

/**
 * Product row entity whose brand is a to-one relation, keyed by brandId and loaded lazily.
 */
public class Product extends BaseEntity implements Parcelable {

  public String name;
  public BigDecimal price;
  public String currencyCode;
  public String description;
  public String imageUrl;
  public String image300Url;
  public String commercialMeasure;
  public long brandId;

  public int version;

  public Brand brand;
  public Long cachedBrandId;
  /** How many units the server estimates a prescription needs (the response meta's estimated_quantity). */
  public int estimatedQuantity;
  /** How the product is supplied, as the patient's order chose it (copied from TorleVel.supplyMode). */
  public String supplyMode;
  /*
   * Row texts of the prescription screens, derived from the stored fields by describe(): sku is the
   * product's code (its id, as the order rows show it), subtitle its commercial measure, and
   * amount/unit that measure split into its leading number and the rest ("500 ml" -> 500, "ml").
   */
  public String sku;
  public String subtitle;
  public BigDecimal amount;
  public String unit;

  public Product(long id, String name, BigDecimal price, String currencyCode, String description, String imageUrl,
                 String image300Url, String commercialMeasure, long brandId, Date createdAt, Date updatedAt) {
    super(id, createdAt, updatedAt);
    this.name = name;
    this.price = price;
    this.currencyCode = currencyCode;
    this.description = description;
    this.imageUrl = imageUrl;
    this.image300Url = image300Url;
    this.commercialMeasure = commercialMeasure;
    this.brandId = brandId;
    describe();
  }

  public Product(long id, String name, BigDecimal price, String currencyCode, String description, String imageUrl,
                 String image300Url, String commercialMeasure, long brandId, String createdAt, String updatedAt) {
    super(id, createdAt, updatedAt);
    this.name = name;
    this.price = price;
    this.currencyCode = currencyCode;
    this.description = description;
    this.imageUrl = imageUrl;
    this.image300Url = image300Url;
    this.commercialMeasure = commercialMeasure;
    this.brandId = brandId;
    describe();
  }

  /** To-one relationship, resolved on first access. */
  public final Brand getBrand() {
    if (brand == null) {
      // The lookup runs only while no brand is held and the cached id differs from brandId.
      // setBrand keeps both ids in step.
      if (cachedBrandId == null || !cachedBrandId.equals(brandId)) {
        if (daoSession == null) {
          // Loading needs the DAO session, which ProductDao attaches to the entity.
          throw new DaoException("Entity is detached from DAO context");
        }
        Brand brandNew = (Brand) daoSession.brandDao.load(brandId);
        // The lookup itself runs outside the lock. Only the pair of assignments is made atomic.
        synchronized (this) {
          brand = brandNew;
          cachedBrandId = brandId;
        }
      }
    }
    return brand;
  }

  /**
   * brand must be non-null. Its id becomes both brandId and cachedBrandId, so getBrand does not
   * look it up again.
   */
  public final synchronized void setBrand(Brand brand) {
    this.brand = brand;
    this.cachedBrandId = this.brandId = brand.id;
  }

  // Needed for Parcelable
  public static final Creator<Product> CREATOR = new Creator<Product>() {
    @Override
    public Product createFromParcel(Parcel source) {
      return new Product(source);
    }

    @Override
    public Product[] newArray(int size) {
      return new Product[size];
    }
  };

  @Override
  public final void writeToParcel(Parcel out, int flags) {
    // Write order must match the read order in Product(Parcel). createdAt, updatedAt and the DAO
    // session are not written.
    out.writeLong(id);
    out.writeString(name);
    // A null price is written as "0", so it reads back as a BigDecimal zero rather than null.
    try {
      out.writeString(price.toString());
    } catch (NullPointerException e) {
      out.writeString("0");
    }
    out.writeString(currencyCode);
    out.writeString(description);
    out.writeString(imageUrl);
    out.writeString(image300Url);
    out.writeString(commercialMeasure);
    out.writeLong(brandId);
    out.writeLong(cachedBrandId != null ? cachedBrandId : brandId);
  }

  @Override
  public final int describeContents() {
    return 0;
  }

  public Product(Parcel in) {
    id = in.readLong();
    name = in.readString();
    // The price is rebuilt from its toString form, so scale survives, e.g. "2.50" reads back as
    // 2.50.
    price = new BigDecimal(in.readString());
    currencyCode = in.readString();
    description = in.readString();
    imageUrl = in.readString();
    image300Url = in.readString();
    commercialMeasure = in.readString();
    brandId = in.readLong();
    // The brand itself is not parcelled, so the cached id is left null and getBrand loads it again.
    in.readLong();
    describe();
  }

  /** Sets sku, subtitle, amount and unit from id and commercialMeasure; the DAO calls it again after a refresh. */
  public final void describe() {
    sku = id == null ? null : String.valueOf(id);
    subtitle = commercialMeasure;
    amount = null;
    unit = null;
    if (commercialMeasure == null) {
      return;
    }
    java.util.regex.Matcher matcher = java.util.regex.Pattern.compile("^\\s*(\\d+(?:[.,]\\d+)?)\\s*(.*?)\\s*$").matcher(commercialMeasure);
    if (matcher.matches()) {
      amount = new BigDecimal(matcher.group(1).replace(',', '.'));
      unit = matcher.group(2).isEmpty() ? null : matcher.group(2);
    }
  }

}
