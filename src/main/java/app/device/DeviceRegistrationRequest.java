/*
 * Holds the body that Gson serializes to register this device for push messages. It carries the
 * registration token, the device model, a fixed app version, the OS version name resolved by
 * reflection, and an optional sign-in method.
 */
package app.device;

import android.os.Build;

import com.google.gson.annotations.SerializedName;

import java.lang.reflect.Field;

public final class DeviceRegistrationRequest {
	@SerializedName("registration_token")
	private final String registrationToken;

	@SerializedName("operating_system_id")
	private final int operatingSystemId = 0;

	@SerializedName("name")
	private final String deviceName = Build.MODEL;

	@SerializedName("app_version")
	private final String appVersion;

	@SerializedName("operating_system_version")
	private final String operatingSystemVersion;

	@SerializedName("sign_in_method_id")
	private Integer signInMethodId;

	public DeviceRegistrationRequest(String registrationToken) {
		this.registrationToken = registrationToken;
		this.appVersion = "2.26.7";
		this.operatingSystemVersion = operatingSystemVersionCod();
	}

	/**
	 * Reflects over the public constants of Build.VERSION_CODES and takes the name at index
	 * SDK_INT + 1. For example, with SDK_INT 30 and at least 32 fields it returns the name of
	 * field 31. With 31 or fewer fields it returns "SDK30".
	 */
	private static String operatingSystemVersionCod() {
		Field[] fields = Build.VERSION_CODES.class.getFields();
		int versionCode = Build.VERSION.SDK_INT;
		if (versionCode + 1 < fields.length) { // the version code name is looked up one past the SDK level
			return fields[versionCode + 1].getName();
		}
		return "SDK" + versionCode;
	}

	public void setSignInMethodId(int signInMethodId) {
		this.signInMethodId = signInMethodId;
	}
}
