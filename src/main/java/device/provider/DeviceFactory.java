package device.provider;

/**
 * Builds the operation that registers a device for the given token.
 */
public interface DeviceFactory {

    vm.a_2 create(String registrationToken);

}
