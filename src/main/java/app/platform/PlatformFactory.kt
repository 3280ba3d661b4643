package app.platform

import jo.BaseFactory
import ro.Api24Adapter
import ro.PlatformAdapter
import so.LegacyAdapter

open class PlatformFactory : BaseFactory()
{
	final override
	fun
	createAdapter(): PlatformAdapter =
		if	(SdkVersion.sdkInt?.let { it < 24 } != true)	LegacyAdapter()
		else									Api24Adapter()

	// SDK_INT is read reflectively so this also runs where android.os is missing
	object SdkVersion
	{
		// Null when the field can't be read, isn't an Int or isn't positive; any Throwable is
		// swallowed.
		@JvmField
		val sdkInt: Int? =
			(try { Class.forName("android.os.Build\$VERSION").getField("SDK_INT").get(null) as? Int }
			catch (e: Throwable) { null })
			?.takeIf { it > 0 }
	}
}
