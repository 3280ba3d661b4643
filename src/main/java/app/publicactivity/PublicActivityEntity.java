/*
 * Local record of a public activity: its key and four dates, on top of BaseEntity's id and
 * timestamps. It is built either through the full constructor or empty and then filled from REST
 * attributes by applyAttributes. Neither path sets patientId.
 */
package app.publicactivity;

import co.torravel.nutrium.publicactivity.network.PublicActivityAttributes;
import co.torravel.nutrium.util.restclient.response.RestAttributes;

import java.util.Date;

import entity.BaseEntity;

public final class PublicActivityEntity extends BaseEntity {
   public String key;
   public Date beginDate;
   public Date oldBeginDate;
   public Date newBeginDate;
   public Date notifiedAt;
   /** The patient the activity is shown to (not stored; set when it is displayed). */
   public Long patientId;

   public PublicActivityEntity() {
   }

   public PublicActivityEntity(long id, String key, Date beginDate, Date oldBeginDate, Date newBeginDate, Date notifiedAt, Date createdAt, Date updatedAt) {
      // The id is boxed to Long for BaseEntity along with the created and updated dates.
      super(Long.valueOf(id), createdAt, updatedAt);
      this.key = key;
      this.beginDate = beginDate;
      this.oldBeginDate = oldBeginDate;
      this.newBeginDate = newBeginDate;
      this.notifiedAt = notifiedAt;
   }

   @Override
   public final void applyAttributes(RestAttributes attributes) {
      // Base fields are applied first, then the activity-specific ones.
      super.applyAttributes(attributes);
      // Attributes of any other type throw ClassCastException.
      PublicActivityAttributes activityAttributes = (PublicActivityAttributes)attributes;
      this.key = activityAttributes.getKey();
      this.beginDate = activityAttributes.getBeginDate();
      this.oldBeginDate = activityAttributes.getOldBeginDate();
      this.newBeginDate = activityAttributes.getNewBeginDate();
      this.notifiedAt = activityAttributes.getNotifiedAt();
   }
}
