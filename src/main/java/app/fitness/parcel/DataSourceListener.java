/*
 * Binder interface for data source listeners that declares no methods of its own.
 */
package app.fitness.parcel;

import android.os.IInterface;

public interface DataSourceListener extends IInterface {
}
