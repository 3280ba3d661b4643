package app.velocity

import android.os.Looper
import androidx.core.os.HandlerCompat
import com.google.firebase.crashlytics.internal.persistence.FileStore

/* Holds a matrix of float rows, or the value set up by one of the other constructors. */
class WeightMatrix {

    /**
     * Only the (rows, columns) constructor stores an Array<FloatVector>. The other two store
     * something else, so setWeight, getWeight and getRow fail their cast unless that constructor
     * was used.
     */
    val contents: Any?

    constructor(files: FileStore) {
        contents = files.getCommonFile("com.crashlytics.settings.json")
    }

    // Kind 2 starts an empty list; any other kind creates a handler for the main looper.
    constructor(kind: Int) {
        contents = if (kind != 2) HandlerCompat.createAsync(Looper.getMainLooper()) else ArrayList<Any?>()
    }

    constructor(rows: Int, columns: Int) {
        // Every cell starts at 0.0f.
        contents = Array(rows) { FloatVector(columns) }
    }

    fun setWeight(row: Int, column: Int, value: Float) {
        (contents as Array<FloatVector>)[row].values[column] = value
    }

    fun getWeight(row: Int, column: Int): Float {
        return (contents as Array<FloatVector>)[row].get(column)
    }

    fun getRow(rowIndex: Int): FloatVector {
        return (contents as Array<FloatVector>)[rowIndex]
    }
}
