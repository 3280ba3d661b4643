/*
 * Supplies Kotlin's default Random by overriding the stdlib's internal platform implementations:
 * the fallback thread-local random below Android API 24, otherwise the JDK 8 one.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package app.platform

import kotlin.internal.PlatformImplementations as BaseFactory
import kotlin.random.jdk8.PlatformThreadLocalRandom as Api24Adapter
import kotlin.random.Random as PlatformAdapter
import kotlin.random.FallbackThreadLocalRandom as LegacyAdapter

open class PlatformFactory : BaseFactory()
{
	final override
	fun
	defaultPlatformRandom(): PlatformAdapter =
		if	(SdkVersion.sdkInt?.let { it < 24 } == true)	LegacyAdapter()
		else									Api24Adapter()

	// SDK_INT is read reflectively so this also runs where android.os is missing
	object SdkVersion
	{
		// Null when the field can't be read, isn't an Int, or is zero or less; null takes the API
		// 24 branch.
		@JvmField
		val sdkInt: Int? =
			(try { Class.forName("android.os.Build\$VERSION").getField("SDK_INT").get(null) as? Int }
			catch (e: Throwable) { null })
			?.takeIf { it > 0 }
	}
}
