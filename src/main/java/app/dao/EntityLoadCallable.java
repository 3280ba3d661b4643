/*
 * Loads one entity by its long key when called, with kind choosing the source: 0 treats instance
 * as a DaoRepository and loads an AppointmentNotificationSetting through its session's DAO, and
 * any other value treats instance as an AddressDao and casts the loaded row to EntityRecord.
 */
package app.dao;

import co.torravel.nutrium.address.AddressDao;

import notificationsetting.AppointmentNotificationSetting;
import app.model.EntityRecord;

import cart.OrderRepository;

import java.util.concurrent.Callable;

public final class EntityLoadCallable implements Callable {
  public final int kind;
  public final Object instance;
  public final long key;

  public EntityLoadCallable(Object instance, long key, int kind) {
    this.kind = kind;
    this.instance = instance;
    this.key = key;
  }

  @Override // java.util.concurrent.Callable
  public final Object call() {
    Object load;
    switch (this.kind) {
      case 0:
        // If instance does not match the kind, the cast throws ClassCastException when call runs,
        // not when the object is built.
        DaoRepository daoRepository = (DaoRepository) this.instance;
        long settingId = this.key;
        return (AppointmentNotificationSetting) daoRepository.daoSession.appointmentNotificationSettingDao.load(settingId);
      default:
        AddressDao addressDao = (AddressDao) this.instance;
        long addressId = this.key;
        int i = OrderRepository.NO_ERROR_CODE;
        load = addressDao.load(addressId);
        return (EntityRecord) load;
    }
  }
}
