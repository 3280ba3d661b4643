/*
 * Captures PhysicalActivityVersionElement as a Gson type for parsing asset JSON.
 */
package physicalactivity;

import co.torravel.nutrium.physicalactivity.network.PhysicalActivityVersionElement;

public final class VersionTypeToken extends com.google.gson.reflect.TypeToken<PhysicalActivityVersionElement> {
}
