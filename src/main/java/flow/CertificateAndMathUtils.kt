/*
 * Groups stateless helpers in a companion object: packing two floats or two ints into one Long,
 * Base64 certificate lists and X.509 parsing, arithmetic on 256-bit numbers held as eight 32-bit
 * limbs, okio sinks and sources, cursor column lookups and a flow completion helper. The limb
 * routines share one layout: index 0 holds the lowest 32 bits and each Int is read as unsigned.
 * Arrays of 16 limbs hold double-width intermediates, which squareReduce folds back into eight.
 * Certificate handling runs in two steps: decodeCertificateStrings wraps strings into Base64Value,
 * then toX509Certificates decodes and parses them. The instance itself only implements lookup and
 * getConfig.
 */
package flow

import android.database.Cursor
import android.graphics.Matrix
import certs.CertificateParser
import app.util2.AppHelpers
import com.google.android.gms.internal.measurement.zzoi
import config.DataSource
import config.StringResolver
import encoding.Base64Value
import geometry.SizeValues
import graphics.ColorValues
import inject.MembersInjector
import layout.ScaleFactors
import okio.AsyncTimeout
import okio.BufferedSink
import okio.BufferedSource
import okio.InputStreamSource
import okio.OutputStreamSink
import okio.RealBufferedSink
import okio.RealBufferedSource
import okio.Sink
import okio.SocketAsyncTimeout
import okio.Source
import okio.Timeout
import util.CoroutineScopes
import java.io.Closeable
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.net.Socket
import java.security.cert.CertificateException
import java.security.cert.X509Certificate
import java.text.ParseException
import java.util.LinkedList
import kotlin.math.max
import kotlin.math.min

/** Assorted helpers: certificate lists, 256-bit field arithmetic, stream factories and cursor lookups. */
class CertificateAndMathUtils : StringResolver, DataSource, MembersInjector {
    companion object {
        val INSTANCE = CertificateAndMathUtils()
        val ALT_INSTANCE = CertificateAndMathUtils()

        /**
         * Eight limbs, lowest first, that e_2.E1 is checked against in the last correction step of
         * squareReduce and addSmallReduce; the check runs only when the top limb z[7] is all ones.
         */
        val NEG_MODULUS_LIMBS = intArrayOf(-977, -2, -1, -1, -1, -1, -1, -1)
        val REDUCTION_HIGH_LIMBS = intArrayOf(954529, 1954, 1, 0, 0, 0, 0, 0, -1954, -3, -1, -1, -1, -1, -1, -1)
        val REDUCTION_LOW_LIMBS = intArrayOf(-954529, -1955, -2, -1, -1, -1, -1, -1, 1953, 2)

        /**
         * Scales a packed size by a packed pair of factors and repacks the result with
         * CoroutineScopes.packSize; an UNSPECIFIED scale throws IllegalStateException before any
         * multiplication.
         */
        fun multiplyByScale(color: Long, scale: Long): Long {
            val width = SizeValues.width(color)
            val unspecified = ScaleFactors.UNSPECIFIED
            if (scale == unspecified) {
                throw IllegalStateException("ScaleFactor is unspecified")
            }
            // The upper 32 bits of scale hold the horizontal factor as float bits and the lower 32
            // bits hold the vertical one; e.g. factors 2f and 3f applied to a 10 by 20 size give
            // 20 by 60.
            val scaledWidth = Float.fromBits((scale shr 32).toInt()) * width
            val height = SizeValues.height(color)
            if (scale == unspecified) {
                throw IllegalStateException("ScaleFactor is unspecified")
            }
            return CoroutineScopes.packSize(scaledWidth, Float.fromBits((scale and 0xffffffffL).toInt()) * height)
        }

        fun packFloats(val1: Float, val2: Float): Long {
            // val1 goes in the upper half and val2 in the lower half. The mask is needed because a
            // negative float's bits sign-extend when widened and would overwrite the upper half;
            // packFloats(1f, 0f) gives 0x3F80000000000000.
            val value1 = (val1.toBits().toLong() shl 32) or (val2.toBits().toLong() and 0xffffffffL)
            return value1
        }

        /** Returns true if the error has a cause and its message mentions a failed getsockname call. */
        fun isGetsocknameError(e: AssertionError): Boolean {
            return (e.cause != null) && e.message.orEmpty().contains("getsockname failed")
        }
        /**
         * Returns null for null input and an empty list for an empty one. Every entry must be a
         * non-null String, otherwise a ParseException names its index with error offset 0; input
         * order is kept.
         */
        @Throws(ParseException::class)
        fun decodeCertificateStrings(encodedCerts: List<Any?>?): List<Base64Value>? {
            if (encodedCerts == null) {
                return null
            }
            var x5cDecoded: MutableList<Base64Value> = LinkedList()
            for (i in encodedCerts.indices) {
                if (encodedCerts[i] == null) {
                    throw ParseException(
                        "The X.509 certificate at position " + i + " must not be null",
                        0
                    )
                }
                if (encodedCerts[i] !is String) {
                    throw ParseException(
                        "The X.509 certificate at position " + i + " must be encoded as a Base64 string",
                        0
                    )
                }
                // Only wraps the string; the Base64 text is decoded later, in toX509Certificates.
                x5cDecoded.add(Base64Value((encodedCerts[i] as String)))
            }
            return x5cDecoded
        }


        /**
         * Converts the passed list of Base64 values to a list of [X509Certificate] instances.
         * `null` entries are skipped.
         *
         * @param x5cDecoded The X.509 certificates to parse, as a list of [Base64Value] objects.
         *
         * @return The parsed X.509 certificates. `null` if the input list (`x5cDecoded`) was `null`.
         *
         * @throws ParseException The exception message states the index of the certificate where
         * the parsing failed.
         */

        @Throws(ParseException::class)
        fun toX509Certificates(x5cDecoded: List<Any?>?): List<X509Certificate>? {
            if (x5cDecoded == null) {
                return null
            }
            var x5cParsed: MutableList<X509Certificate> = LinkedList()
            for (i in x5cDecoded.indices) {
                // Null entries are skipped, so the result can be shorter than the input, and
                // indices in error messages refer to input positions.
                if (x5cDecoded[i] == null) {
                    continue
                }
                // A non-null entry is cast to Base64Value here and decoded to DER bytes.
                val derEncodedCert : ByteArray= (x5cDecoded[i] as Base64Value).decode()
                var cert: X509Certificate? = null
                // The CertificateException is swallowed so that it and a null result from
                // CertificateParser.parse both lead to the same ParseException naming index i.
                try {
                    cert = CertificateParser.parse(derEncodedCert)
                } catch (e: CertificateException) {
                    // Leave cert null
                }
                if (cert == null) {
                    throw ParseException("Invalid X.509 certificate at position $i", 0)
                }
                x5cParsed.add(cert)
            }
            return x5cParsed
        }
        /**
         * v needs at least 16 elements: Matrix.getValues fills the first nine in row-major order,
         * and all 16 are rewritten below into a column-major 4x4 layout.
         */
        fun setFromMatrix(v: FloatArray, matrix: Matrix) {
            matrix.getValues(v)
            // Expand the 3x3 matrix into a column-major 4x4 array.
            val m00 = v[0]
            val m01 = v[1]
            val m02 = v[2]
            val m10 = v[3]
            val m11 = v[4]
            val m12 = v[5]
            val m20 = v[6]
            val m21 = v[7]
            val m22 = v[8]

            // All nine values are copied to locals first because these writes overwrite v in
            // place. The z row and column become identity with v[10] = 1. Translation m02 and m12
            // lands in v[12] and v[13], and perspective m20 and m21 lands in v[3] and v[7].
            v[0] = m00
            v[1] = m10
            v[2] = 0f
            v[3] = m20
            v[4] = m01
            v[5] = m11
            v[6] = 0f
            v[7] = m21
            v[8] = 0f
            v[9] = 0f
            v[10] = 1f
            v[11] = 0f
            v[12] = m02
            v[13] = m12
            v[14] = 0f
            v[15] = m22
        }
        /**
         * Applies containerAlpha to the container color and blends it with layerAlpha to get the
         * surface, then blends layerColor with that surface to get the background. The ratio is
         * the larger luminance plus 0.05 over the smaller plus 0.05, so it is at least 1;
         * luminances 1 and 0 give 1.05 / 0.05 = 21.
         */
        fun contrastRatio(containerColor: Long, containerAlpha: Float, layerColor: Long, layerAlpha: Long): Float {
            val containerColorAlpha = ColorValues.withAlpha(containerColor, containerAlpha)
            val surfaceColorAlpha = AppHelpers.alphaBlend(containerColorAlpha, layerAlpha)
            val backgroundLuminance = AppHelpers.luminance(AppHelpers.alphaBlend(layerColor, surfaceColorAlpha)) + 0.05f
            val surfaceLuminance = AppHelpers.luminance(surfaceColorAlpha) + 0.05f
            return max(backgroundLuminance, surfaceLuminance) / min(backgroundLuminance, surfaceLuminance)
        }
        /**
         * The mask keeps a negative low value from sign-extending over the high half;
         * combineInts(1, -1) gives 0x1FFFFFFFF, and without the mask the result would be -1.
         */
        fun combineInts(high: Int, low: Int): Long {
            return (high.toLong() shl 32) or (low.toLong() and 0xffffffffL)
        }

        /**
         * Fills the 16-limb buffer tt from x with e_2.g3, then squareReduce folds it into z. x is
         * not read after z is first written, so x and z may be the same array.
         */
        fun square(x: IntArray, z: IntArray) {
            val tt = IntArray(16)
            android.support.v4.media.e_2.g3(x, tt)
            squareReduce(tt, z)
        }
        /**
         * Repeats the fill and fold of square count times, refilling tt from z between rounds. The
         * test comes after the first round, so a count of 0 or less still does one round; count 3
         * runs g3(x), fold, g3(z), fold, g3(z), fold.
         */
        fun squareRepeated(x: IntArray, count: Int, z: IntArray) {
            val tt = IntArray(16)
            android.support.v4.media.e_2.g3(x, tt)
            var i = count
            while (true) {
                squareReduce(tt, z)
                if (--i <= 0) {
                    break
                }
                android.support.v4.media.e_2.g3(z, tt)
            }
        }

        // Reduces a 512-bit product in xx to 256 bits in z, folding the high words with 977.
        fun squareReduce(xx: IntArray, z: IntArray) {
            // Each limb is masked to its unsigned value, so -1 becomes 4294967295. Every t stays
            // below about 979 times 2^32 plus a small carry, far inside Long range.
            val c = 977L
            val xx08 = xx[8].toLong() and 0xffffffffL
            // Result limb i sums 977 times high limb 8+i, high limb 7+i and low limb i. Each high
            // limb is therefore added with weight 2^32 + 977 at its low position, and carries move
            // up through t ushr 32.
            val t0 = c * xx08 + (xx[0].toLong() and 0xffffffffL)
            z[0] = t0.toInt()
            val xx09 = xx[9].toLong() and 0xffffffffL
            val t1 = c * xx09 + xx08 + (xx[1].toLong() and 0xffffffffL) + (t0 ushr 32)
            z[1] = t1.toInt()
            val xx10 = xx[10].toLong() and 0xffffffffL
            val t2 = c * xx10 + xx09 + (xx[2].toLong() and 0xffffffffL) + (t1 ushr 32)
            z[2] = t2.toInt()
            val xx11 = xx[11].toLong() and 0xffffffffL
            val t3 = c * xx11 + xx10 + (xx[3].toLong() and 0xffffffffL) + (t2 ushr 32)
            z[3] = t3.toInt()
            val xx12 = xx[12].toLong() and 0xffffffffL
            val t4 = c * xx12 + xx11 + (xx[4].toLong() and 0xffffffffL) + (t3 ushr 32)
            z[4] = t4.toInt()
            val xx13 = xx[13].toLong() and 0xffffffffL
            val t5 = c * xx13 + xx12 + (xx[5].toLong() and 0xffffffffL) + (t4 ushr 32)
            z[5] = t5.toInt()
            val xx14 = xx[14].toLong() and 0xffffffffL
            val t6 = c * xx14 + xx13 + (xx[6].toLong() and 0xffffffffL) + (t5 ushr 32)
            z[6] = t6.toInt()
            val xx15 = xx[15].toLong() and 0xffffffffL
            val t7 = c * xx15 + xx14 + (xx[7].toLong() and 0xffffffffL) + (t6 ushr 32)
            z[7] = t7.toInt()

            // The part that did not fit in z[7], which is the final carry plus high limb 15, is
            // folded again with the same 2^32 + 977 weight into z[0] and z[1]. Its high part
            // spills into z[2], and the carry then goes into z[3].
            val tc = (t7 ushr 32) + xx15
            val tcLow = tc and 0xffffffffL
            var t = c * tcLow + (z[0].toLong() and 0xffffffffL)
            z[0] = t.toInt()
            val tcHigh = tc ushr 32
            t = c * tcHigh + tcLow + (z[1].toLong() and 0xffffffffL) + (t ushr 32)
            z[1] = t.toInt()
            t = tcHigh + (z[2].toLong() and 0xffffffffL) + (t ushr 32)
            z[2] = t.toInt()
            t = (t ushr 32) + (z[3].toLong() and 0xffffffffL)
            z[3] = t.toInt()

            // The correction e_2.S(8, 977, z) runs in two cases. Either a carry is left past z[3]
            // and e_2.J1(8, z, 4) returns nonzero, or z[7] is all ones and e_2.E1 holds against
            // NEG_MODULUS_LIMBS.
            if (((t ushr 32) != 0L && android.support.v4.media.e_2.J1(8, z, 4) != 0)
                || (z[7] == -1 && android.support.v4.media.e_2.E1(z, NEG_MODULUS_LIMBS))
            ) {
                android.support.v4.media.e_2.S(8, 977, z)
            }
        }

        // Adds x * (2^32 + 977) to z and reduces.
        fun addSmallReduce(x: Int, z: IntArray) {
            // When x is 0 the additions are skipped, but the same top-limb check and correction
            // still run.
            if (x != 0) {
                val addend = x.toLong() and 0xffffffffL

                // 977 times x goes into z[0] and x itself goes into z[1], matching the 2^32 + 977
                // weight. Carries are added here only up to z[2]; any carry left over feeds the
                // e_2.J1(8, z, 3) check.
                var t = 977L * addend + (z[0].toLong() and 0xffffffffL)
                z[0] = t.toInt()
                t = t ushr 32
                t += addend + (z[1].toLong() and 0xffffffffL)
                z[1] = t.toInt()
                t = t ushr 32

                t += (z[2].toLong() and 0xffffffffL)
                z[2] = t.toInt()
                t = t ushr 32

                if ((t != 0L && android.support.v4.media.e_2.J1(8, z, 3) != 0)
                    || (z[7] == -1 && android.support.v4.media.e_2.E1(z, NEG_MODULUS_LIMBS))
                ) {
                    android.support.v4.media.e_2.S(8, 977, z)
                }
            } else if (z[7] == -1 && android.support.v4.media.e_2.E1(z, NEG_MODULUS_LIMBS)) {
                android.support.v4.media.e_2.S(8, 977, z)
            }
        }
        fun multiplyReduce(x: IntArray, y: IntArray, z: IntArray) {
            // e_2.r3 writes into z, and a nonzero return from it triggers e_2.s3(8, 977, z); no
            // other check is made here.
            if (android.support.v4.media.e_2.r3(x, y, z) != 0) {
                android.support.v4.media.e_2.s3(8, 977, z)
            }
        }

        fun fileSink(file: File): Sink {
            // Delegates to overwritingSink, so an existing file is truncated rather than appended
            // to.
            return overwritingSink(file)
        }

        fun bufferedSink(sink: Sink): BufferedSink = RealBufferedSink(sink)

        fun bufferedSource(source: Source): BufferedSource = RealBufferedSource(source)



        /**
         * A null closeable is ignored. With no pending throwable t, errors from close propagate.
         * Otherwise any close error is attached to t through CoroutineScopes.addSuppressed and not
         * rethrown, so t stays the primary failure.
         */
        fun closeSuppressed(closeable: Closeable?, t: Throwable?) {
            if (closeable != null) {
                if (t == null) {
                    closeable.close()
                } else {
                    try {
                        closeable.close()
                    } catch (e: Throwable) {
                        CoroutineScopes.addSuppressed(t, e)
                    }
                }
            }
        }


        /**
         * Inserts "?" placeholders for arguments in a SQL query.
         *
         * @param builder the [StringBuilder] containing the query.
         * @param numBindArgs the number of arguments to be bound.
         */
        fun appendPlaceholders(builder: StringBuilder, numBindArgs: Int) {
            // Writes numBindArgs question marks separated by commas, with no trailing comma; 3
            // gives ?,?,? and a count of zero or less appends nothing.
            for (i in 0 until numBindArgs) {
                builder.append("?")
                if (i < numBindArgs - 1) {
                    builder.append(",")
                }
            }
        }
        /**
         * Tries the plain column name first and then the backtick-quoted form; returns -1, as
         * Cursor.getColumnIndex does, when neither exists.
         */
        fun getWorkSpecIdColumnIndex(cursor: Cursor): Int {
            var index = cursor.getColumnIndex("work_spec_id")
            if (index >= 0) {
                return index
            }
            // Fall back to the backtick-quoted column name.
            val wrappedId = "`work_spec_id`"
            return cursor.getColumnIndex(wrappedId)
        }
        /**
         * Does the same two lookups as getWorkSpecIdColumnIndex, e.g. name then `name`, but the
         * second uses getColumnIndexOrThrow, so a missing column raises IllegalArgumentException
         * instead of returning -1.
         */
        fun getColumnIndex(cursor: Cursor, columnName: String): Int {
            val index = cursor.getColumnIndex(columnName)
            if (index >= 0) {
                return index
            }
            // Fall back to the backtick-quoted column name.
            val wrappedName = "`$columnName`"
            return cursor.getColumnIndexOrThrow(wrappedName)
        }
        fun fileSource(file: File): Source {
            // FileInputStream throws FileNotFoundException when the file is missing, and the new
            // Timeout sets no deadline.
            val inputStream = FileInputStream(file)
            return InputStreamSource(inputStream, Timeout())
        }
        fun appendingSink(file: File): Sink {
            // Opens the file in append mode, so writes go after existing content.
            val outputStream = FileOutputStream(file, true)
            return OutputStreamSink(outputStream, Timeout())
        }
        /**
         * Always throws; the Nothing return type lets callers use it where a value is expected.
         */
        fun throwStateListModificationError(): Nothing =
            throw IllegalStateException("Cannot modify a state list through an iterator")
        fun checkIndex(index: Int, size: Int) {
            // The valid range is [0, size), so a size of 0 rejects every index; checkIndex(3, 3)
            // throws with "index (3) is out of bound of [0, 3)".
            if (index < 0 || index >= size) {
                throw IndexOutOfBoundsException("index ($index) is out of bound of [0, $size)")
            }
        }
        fun overwritingSink(file: File): Sink {
            // Opening with append set to false truncates an existing file to zero length.
            val outputStream = FileOutputStream(file, false)
            return OutputStreamSink(outputStream, Timeout())
        }
        fun socketSink(socket: Socket): Sink {
            // The same SocketAsyncTimeout is passed to the stream wrapper and also wraps it, so
            // okio's watchdog can close the socket when a write runs past its deadline. Each call
            // builds its own timeout.
            val timeout: AsyncTimeout = SocketAsyncTimeout(socket)
            val outputStream = socket.getOutputStream()
            return timeout.sink(OutputStreamSink(outputStream, timeout))
        }
        fun socketSource(socket: Socket): Source {
            // Mirrors socketSink for reads, with a timeout separate from any sink created for the
            // same socket.
            val timeout: AsyncTimeout = SocketAsyncTimeout(socket)
            val inputStream = socket.getInputStream()
            return timeout.source(InputStreamSource(inputStream, timeout))
        }

        /**
         * Returns -1 when all eight limbs are zero and 0 otherwise, using only OR, shifts and
         * subtraction, with no branch on limb values.
         */
        fun isZero(x: IntArray): Int {
            var d = 0
            for (i in 0 until 8) {
                d = d or x[i]
            }
            // Folding the low bit into d ushr 1 keeps the value non-negative, yet still nonzero
            // whenever d was nonzero; e.g. d = 0x80000000 becomes 0x40000000.
            d = (d ushr 1) or (d and 1)
            // Subtracting 1 gives a negative number only when d is 0, so the arithmetic shift
            // yields -1 for an all-zero x and 0 otherwise.
            return (d - 1) shr 31
        }

        fun squareMultiplyReduce(x: IntArray, y: IntArray, z: IntArray) {
            // Works like square, except that e_2.C2 fills the 16-limb buffer from both x and y
            // before squareReduce folds it into z.
            val tt = IntArray(16)
            android.support.v4.media.e_2.C2(x, y, tt)
            squareReduce(tt, z)
        }

        /**
         * Runs action with downstream as receiver and throwable as its cause argument. If action
         * throws, its exception is rethrown with the original throwable attached as suppressed.
         */
        suspend fun <T> invokeCompletionAction(
            downstream: FlowCollector<T>,
            action: suspend FlowCollector<T>.(cause: Throwable?) -> Unit,
            throwable: Throwable?
        ) {
            try {
                action.invoke(downstream, throwable)
            } catch (e: Throwable) {
                // The identity check avoids attaching a throwable to itself, which
                // Throwable.addSuppressed rejects; if action rethrows the same cause, it passes
                // through unchanged.
                if (throwable != null && throwable !== e) {
                    CoroutineScopes.addSuppressed(e, throwable)
                }
                throw e
            }
        }
    }
    /**
     * Always returns null, whatever the arguments.
     */
    override fun lookup(hostname: String, host: String): String? = null

    override fun getConfig(): Any? = zzoi.zzf()

}
