/*
 * Item model wrapping a PublicActivityEntity and stamping it with the application's current
 * patient id.
 */
package app.publicactivity;

import android.content.Context;

import co.torravel.nutrium.Application;

import entity.BaseEntity;
import base.BaseMealItem;

public final class PublicActivityModel extends BaseMealItem {
   public PublicActivityEntity entity;

   public PublicActivityModel(Context context, PublicActivityEntity entity) {
      super(context, entity);
      // The entity must already be assigned when the super constructor returns, and the
      // application context must be the app's Application class, or this line throws.
      this.entity.patientId = ((Application)context.getApplicationContext()).getPatientId();
   }

   @Override
   public final void setEntity(BaseEntity entity) {
      this.entity = (PublicActivityEntity)entity;
   }
}
