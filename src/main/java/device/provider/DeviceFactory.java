/*
 * Contract for registering a device token, finishing as a Completable.
 */
package device.provider;

public interface DeviceFactory {

    io.reactivex.rxjava3.core.Completable create(String registrationToken);

}
