/*
 * Static helpers on d_2's companion cover several unrelated areas: arithmetic on GF(2^193)
 * elements held in LongArrays, colour conversion between L*, XYZ triples and ARGB, java.time and
 * Date conversion in the system default zone, Compose lambda and spring helpers, result wrapping,
 * and view-tree lifecycle tags. The field routines form one pipeline. j splits an element into
 * 49-bit limbs, l multiplies one pair of limbs, k combines limb products into a seven-word
 * unreduced product, and t reduces that back to four words. p multiplies and reduces, q
 * accumulates an unreduced product, and y runs repeated m-then-t rounds.
 */
package com.google.gson.internal

import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.runtime.R
import animation.Easing
import animation.Easings
import animation.Spring
import animation.SpringSpec
import bits.Interleave
import color.ColorConverter
import com.google.android.gms.internal.measurement.zznq
import completion.Failure
import completion.Mapped
import composable.ComposableLambda
import composable.ComposableLambdaImpl
import flags.Config
import flags.ConfigProvider
import flags.DataSource
import functions.EntryMapFunction
import geometry.Colors
import interop.InteropBridge
import java.time.Instant
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.time.format.DateTimeFormatterBuilder
import java.time.temporal.TemporalAccessor
import java.time.temporal.TemporalQuery
import java.util.Date
import kotlin.math.pow
import outcome.PaymentMethodSelection
import results.ResultFactory
import runtime.Composer
import runtime.State
import runtime.StateImpl
import spans.Span

class d_2 : p_2<Any>, ConfigProvider<Any>, InteropBridge {

    override fun attach(composeView: View, first: Int, second: Int) {
    }

    override fun c(): Any = o_2<Any, Any>()

    override fun zza(): Any {
        val config: Config = DataSource.config
        return zznq.zzB().toInt()
    }

    companion object {
        // Colour-space conversion matrices.
        @JvmField
        val c: Array<FloatArray> = arrayOf(
            floatArrayOf(0.401288f, 0.650173f, -0.051461f),
            floatArrayOf(-0.250268f, 1.204414f, 0.045854f),
            floatArrayOf(-0.002079f, 0.048952f, 0.953127f),
        )

        @JvmField
        val d: Array<FloatArray> = arrayOf(
            floatArrayOf(1.8620678f, -1.0112547f, 0.14918678f),
            floatArrayOf(0.38752654f, 0.62144744f, -0.00897398f),
            floatArrayOf(-0.0158415f, -0.03412294f, 1.0499644f),
        )

        // Reference white point used by the L* to ARGB conversion.
        @JvmField
        val q: FloatArray = floatArrayOf(95.047f, 100.0f, 108.883f)

        @JvmField
        val x: Array<FloatArray> = arrayOf(
            floatArrayOf(0.41233894f, 0.35762063f, 0.18051042f),
            floatArrayOf(0.2126f, 0.7152f, 0.0722f),
            floatArrayOf(0.01932141f, 0.11916382f, 0.9503448f),
        )

        @JvmField
        val y: Array<Span> = emptyArray()

        @JvmField
        val G1: d_2 = d_2()

        /**
         * The shift is 3*(i%10)+1, so only the last decimal digit counts: i = 2 and i = 12 both
         * give 1 shl 7 = 128, and h gives twice v for the same i. A negative i gives a negative
         * remainder, and Int shl keeps only the low five bits of the count, so i = -1 shifts by
         * 30.
         */
        @JvmStatic
        fun v(i: Int): Int = 1 shl (i % 10 * 3 + 1)

        @JvmStatic
        fun h(i: Int): Int = 2 shl (i % 10 * 3 + 1)

        @JvmStatic
        fun b(input: ByteArray, number: Int): ByteArray {
            val result: ByteArray = ByteArray(number)
            System.arraycopy(input, input.size - number, result, 0, number)
            return result
        }

        @JvmStatic
        fun G(): Float = ((50.0f + 16.0) / 116.0).pow(3.0).toFloat() * 100.0f

        @JvmStatic
        fun D(num: Int): String = when (num) {
            1 -> "Text"
            2 -> "Ascii"
            3 -> "Number"
            4 -> "Phone"
            5 -> "Uri"
            6 -> "Email"
            7 -> "Password"
            8 -> "NumberPassword"
            else -> "Invalid"
        }

        /**
         * True when first is null. A non-null first gives true only if both are StateImpl and
         * first has a null value, has a missing or invalid policy, equals second, or shares
         * second's policy. Any other case, including a null second, gives false.
         */
        @JvmStatic
        fun u(first: State?, second: State?): Boolean {
            var z: Boolean = true
            if (first != null) {
                if (first is StateImpl && second is StateImpl) {
                    val valid: Boolean = if (first.value != null) {
                        val policy = first.policy
                        policy?.isValid() ?: false
                    } else {
                        false
                    }
                    if (!valid || first == second || first.policy == second.policy) {
                        return z
                    }
                }
                z = false
            }
            return z
        }

        @JvmStatic
        fun <T> E(stiffness: Int = 300, visibilityThreshold: Int = 0, easing: Easing = Easings.Default): SpringSpec<T> =
            SpringSpec(stiffness, visibilityThreshold, easing)

        /**
         * Each mask bit swaps a fixed value for zero or null: bit 0 gives damping 1.0, bit 1 gives
         * stiffness 1500.0, and bit 2 gives a null threshold instead of value. For example, mask 5
         * gives 1.0, 0.0 and null.
         */
        @JvmStatic
        fun <T> x(value: T?, mask: Int): Spring<T> {
            val dampingRatio = if ((mask and 1) != 0) 1.0f else 0.0f
            val stiffness = if ((mask and 2) != 0) 1500.0f else 0.0f
            val threshold = if ((mask and 4) != 0) null else value
            return Spring(dampingRatio, stiffness, threshold)
        }

        // Arithmetic on elements of the binary field GF(2^193) held in arrays of 64-bit words.
        @JvmStatic
        fun e(x: LongArray, y: LongArray, z: LongArray) {
            // Addition is XOR over seven words, the length of k's unreduced product. Each index is
            // read before it is written, so z may be x or y, as q relies on.
            z[0] = (x[0] xor y[0])
            z[1] = (x[1] xor y[1])
            z[2] = (x[2] xor y[2])
            z[3] = (x[3] xor y[3])
            z[4] = (x[4] xor y[4])
            z[5] = (x[5] xor y[5])
            val x6 = x[6]
            z[6] = (y[6] xor x6)
        }

        @JvmStatic
        fun q(x: LongArray, y: LongArray, z: LongArray) {
            // XORs the unreduced product of x and y into z. z must already hold seven words, and
            // the result stays unreduced until t runs.
            val tt = LongArray(8)
            k(x, y, tt)
            e(z, tt, z)
        }

        @JvmStatic
        fun C(res: Any?, transform: EntryMapFunction?): Any? {
            // When PaymentMethodSelection.exceptionOf finds no Throwable, res comes back as is or
            // wrapped in Mapped. Otherwise transform is ignored and the Throwable is wrapped in
            // Failure, which s later unwraps.
            val error: Throwable? = PaymentMethodSelection.exceptionOf(res)
            return if (error == null) {
                if (transform != null) Mapped(res, transform) else res
            } else {
                Failure(error)
            }
        }

        @JvmStatic
        fun r(value: String): LocalDateTime {
            // parseBest tries Instant first, which succeeds only if the text ends in an offset
            // such as +02:00 or Z; such values are shifted into the system default zone, while
            // offset-free text keeps its fields. Text matching neither form throws
            // DateTimeParseException.
            val temporal: TemporalAccessor = DateTimeFormatterBuilder().append(DateTimeFormatter.ISO_LOCAL_DATE_TIME)
                .optionalStart().appendOffsetId().toFormatter()
                .parseBest(value, TemporalQuery(Instant::from), TemporalQuery(LocalDateTime::from))

            val result: LocalDateTime
            if (temporal is Instant) {
                result = LocalDateTime.ofInstant(temporal, ZoneId.systemDefault())
            } else {
                result = temporal as LocalDateTime
            }

            return result
        }

        @JvmStatic
        fun s(value: Any?): Any? = if (value is Failure) ResultFactory.toFailureValue(value.cause) else value

        // Packs the bit patterns of two floats into one long, the first in the high half.
        @JvmStatic
        fun d(val1: Float, val2: Float): Long {
            val high = val1.toBits().toLong()
            // The 0xffffffffL mask is needed because toLong sign-extends: -1.0f has bits
            // 0xBF800000 and would otherwise set the whole high half over val1. shl 32 already
            // drops val1's own extension.
            val packed = (val2.toBits().toLong() and 0xffffffffL) or (high shl 32)
            val space: Colors.Space = Colors.space
            return packed
        }

        /**
         * Karatsuba-style: nine limb multiplications replace sixteen. z must be zero on entry
         * because l and the folds only XOR into it; both callers pass fresh arrays.
         */
        @JvmStatic
        fun k(x: LongArray, y: LongArray, z: LongArray) {
            val xLimbs: LongArray = LongArray(4)
            val yLimbs: LongArray = LongArray(4)
            j(x, xLimbs)
            j(y, yLimbs)
            val tt: LongArray = LongArray(8)
            l(tt, xLimbs[0], yLimbs[0], z, 0)
            l(tt, xLimbs[1], yLimbs[1], z, 1)
            l(tt, xLimbs[2], yLimbs[2], z, 2)
            l(tt, xLimbs[3], yLimbs[3], z, 3)
            for (i in 5 downTo 1)
                z[i] = (z[i] xor z[(i - 1)])
            l(tt, xLimbs[0] xor xLimbs[1], yLimbs[0] xor yLimbs[1], z, 1)
            l(tt, xLimbs[2] xor xLimbs[3], yLimbs[2] xor yLimbs[3], z, 3)
            for (i in 7 downTo 2)
                z[i] = (z[i] xor z[(i - 2)])
            val c0 = xLimbs[0] xor xLimbs[2]
            val c1 = xLimbs[1] xor xLimbs[3]
            val d0 = yLimbs[0] xor yLimbs[2]
            val d1 = yLimbs[1] xor yLimbs[3]
            l(tt, c0 xor c1, d0 xor d1, z, 3)
            val products: LongArray = LongArray(3)
            l(tt, c0, d0, products, 0)
            l(tt, c1, d1, products, 1)
            val p0 = products[0]
            val p1 = products[1]
            val p2 = products[2]
            z[2] = (z[2] xor p0)
            z[3] = (p0 xor p1 xor z[3])
            z[4] = (z[4] xor (p1 xor p2))
            z[5] = (z[5] xor p2)
            // z now holds digits at bit positions 49*i, and the lines below repack them into
            // 64-bit words. For example, digit 4 sits at bit 196, so it enters word 3 shifted left
            // by 4, and its bits from 60 up spill into word 4.
            val z0 = z[0]
            val z1 = z[1]
            val z2 = z[2]
            val z3 = z[3]
            val z4 = z[4]
            val z5 = z[5]
            val z6 = z[6]
            val z7 = z[7]
            z[0] = z0 xor (z1 shl 49)
            z[1] = (z1 ushr 15) xor (z2 shl 34)
            z[2] = (z2 ushr 30) xor (z3 shl 19)
            z[3] = (z3 ushr 45) xor (z4 shl 4) xor (z5 shl 53)
            z[4] = (z4 ushr 60) xor (z6 shl 38) xor (z5 ushr 11)
            z[5] = (z6 ushr 26) xor (z7 shl 23)
            z[6] = (z7 ushr 41)
            z[7] = 0L
        }

        /**
         * The product is built in a separate buffer before t writes z, so x, y and z may be one
         * array. z receives four words, with only bit 0 of z[3] possibly set.
         */
        @JvmStatic
        fun p(x: LongArray, y: LongArray, z: LongArray) {
            val tt: LongArray = LongArray(8)
            k(x, y, tt)
            t(tt, z)
        }

        /**
         * Checks the view's own tag, then each ancestor in turn. It returns the first owner found,
         * or null once a parent is not a View.
         */
        @JvmStatic
        fun i(view: View): LifecycleOwner? {
            var owner = view.getTag(R.id.view_tree_lifecycle_owner) as LifecycleOwner?
            if (owner != null) {
                return owner
            }
            var parent = view.parent
            while (owner == null && parent is View) {
                val parentView = parent as View
                owner = parentView.getTag(R.id.view_tree_lifecycle_owner) as LifecycleOwner?
                parent = parentView.parent
            }
            return owner
        }

        @JvmStatic
        fun w(view: View, owner: LifecycleOwner?) {
            view.setTag(R.id.view_tree_lifecycle_owner, owner)
        }

        /**
         * Runs m then t rep times, feeding z back in each round; rep = 3 gives three rounds. A rep
         * of 0 or less still gives one round, since the count is checked only after the first t.
         */
        @JvmStatic
        fun y(x: LongArray, rep: Int, z: LongArray) {
            var remaining = rep
            val tt: LongArray = LongArray(8)
            m(x, tt)
            while (true) {
                t(tt, z)
                if (--remaining <= 0) {
                    return
                }
                m(z, tt)
            }
        }

        /**
         * Limbs start at bits 0, 49, 98 and 147, and 0x1ffffffffffffL is 2^49 - 1. The top limb is
         * unmasked and holds the remaining bits, 46 for a 193-bit element.
         */
        @JvmStatic
        fun j(x: LongArray, z: LongArray) {
            val x0 = x[0]
            val x1 = x[1]
            val x2 = x[2]
            val x3 = x[3]
            z[0] = x0 and 0x1ffffffffffffL
            z[1] = ((x0 ushr 49) xor (x1 shl 15)) and 0x1ffffffffffffL
            z[2] = ((x1 ushr 34) xor (x2 shl 30)) and 0x1ffffffffffffL
            z[3] = (x2 ushr 19) xor (x3 shl 45)
        }

        // Converts an L* lightness value to an ARGB colour.
        @JvmStatic
        fun n(l: Float): Int {
            // Inputs below 1 return -16777216 (0xFF000000) and inputs above 99 return -1
            // (0xFFFFFFFF). For l = 50, fy is about 0.569 and its cube, about 0.1842, passes both
            // tests. Each component is therefore 0.1842, which q scales to about 17.51, 18.42 and
            // 20.05.
            if (l < 1.0f) {
                return -16777216
            }
            if (l > 99.0f) {
                return -1
            }
            val fy: Float = (l + 16.0f) / 116.0f
            val yValue: Float = if (l > 8.0f) fy * fy * fy else l / 903.2963f
            val cube: Float = fy * fy * fy
            val aboveEpsilon: Boolean = cube > 0.008856452f
            val xValue: Float = if (aboveEpsilon) cube else (fy * 116.0f - 16.0f) / 903.2963f
            val zValue: Float = if (!aboveEpsilon) (fy * 116.0f - 16.0f) / 903.2963f else cube
            val whitePoint: FloatArray = q
            return ColorConverter.xyzToArgb(xValue * whitePoint[0], yValue * whitePoint[1], zValue * whitePoint[2])
        }

        @JvmStatic
        fun z(value: LocalDateTime): Date = Date.from(value.atZone(ZoneId.systemDefault()).toInstant())

        @JvmStatic
        fun A(value: Long): LocalDateTime =
            Instant.ofEpochMilli(value).atZone(ZoneId.systemDefault()).toLocalDateTime()

        @JvmStatic
        fun B(date: Date): LocalDateTime = date.toInstant().atZone(ZoneId.systemDefault()).toLocalDateTime()

        @JvmStatic
        fun t(a: LongArray, z: LongArray) {
            // Folds a[4..6] down through c0 and c1, so only bit 0 of c0 survives as z[3]. Every
            // word of a is read before any write, so z may be a.
            val a0 = a[0]
            val a1 = a[1]
            val a2 = a[2]
            val a3 = a[3]
            val a4 = a[4]
            val a5 = a[5]
            val a6 = a[6]
            val c1 = a4 xor (a6 ushr 50)
            val c0 = a3 xor ((a6 ushr 1) xor (a6 shl 14)) xor (a5 ushr 50)
            val shifted = c0 ushr 1
            z[0] = a0 xor (c1 shl 63) xor shifted xor (shifted shl 15)
            z[1] = (shifted ushr 49) xor (a1 xor (a5 shl 63) xor ((c1 ushr 1) xor (c1 shl 14)))
            z[2] = a2 xor (a6 shl 63) xor ((a5 ushr 1) xor (a5 shl 14)) xor (c1 ushr 50)
            z[3] = 1L and c0
        }

        @JvmStatic
        fun g(key: Int, tracked: Boolean, block: Any): ComposableLambda {
            val lambda = ComposableLambdaImpl(key, tracked)
            lambda.update(block)
            return lambda
        }

        /**
         * Reuses the ComposableLambdaImpl remembered in this key's replaceable group and creates a
         * tracked one only while the slot is Composer.Empty; the block is replaced on every call.
         * The start and end group calls must stay paired, and a slot holding another type fails
         * the cast.
         */
        @JvmStatic
        fun f(composer: Composer, key: Int, block: Any?): ComposableLambda {
            composer.startReplaceableGroup(key)
            val rememberedValue: Any? = composer.rememberedValue()
            val res: ComposableLambdaImpl
            if (rememberedValue === Composer.Empty) {
                res = ComposableLambdaImpl(key, true)
                composer.updateRememberedValue(res)
            } else {
                res = rememberedValue as ComposableLambdaImpl
            }
            res.update(block)
            composer.endReplaceableGroup()
            return res
        }

        /**
         * Computes the carry-less product of a and b. tt[i] holds b times i for i = 1..7; tt[0] is
         * never written, so it must be zero, which fresh arrays from k ensure. Bits 0..5 of a are
         * handled first, then 36..50, 21..35 and 6..20 in 15-bit chunks. The low 49 result bits go
         * into z[zOff] and the rest into z[zOff + 1].
         */
        @JvmStatic
        fun l(tt: LongArray, a: Long, b: Long, z: LongArray, zOff: Int) {
            tt[1] = b
            tt[2] = tt[1] shl 1
            tt[3] = tt[2] xor b
            tt[4] = tt[2] shl 1
            tt[5] = tt[4] xor b
            tt[6] = tt[3] shl 1
            tt[7] = tt[6] xor b
            val low = a.toInt()
            val first = tt[low and 7]
            var carryLo = (tt[(low ushr 3) and 7] shl 3) xor first
            var carryHi = 0L
            var shift = 36
            do {
                val bits = (a ushr shift).toInt()
                val t0 = tt[bits and 7] xor (tt[(bits ushr 3) and 7] shl 3) xor
                    (tt[(bits ushr 6) and 7] shl 6) xor (tt[(bits ushr 9) and 7] shl 9)
                val t1 = (tt[(bits ushr 12) and 7] shl 12) xor t0
                carryLo = carryLo xor (t1 shl shift)
                // JVM shifts use only the low six bits of the count, so ushr -shift shifts by 64 -
                // shift, for example 28 when shift is 36. This catches the bits that shl shift
                // pushed past bit 63.
                carryHi = carryHi xor (t1 ushr -shift)
                shift -= 15
            } while (shift > 0)
            z[zOff] = z[zOff] xor (0x1ffffffffffffL and carryLo)
            z[zOff + 1] = z[zOff + 1] xor ((carryLo ushr 49) xor (carryHi shl 15))
        }

        // Converts an 8-bit sRGB channel to a linear value scaled to 0..100.
        @JvmStatic
        fun o(v: Int): Float {
            // Values outside 0..255 are not clamped. Worked values: 0 gives 0, 255 gives 100, and
            // 128 takes the power branch with c about 0.502, giving about 21.59.
            val c: Float = v / 255.0f
            return (if (c <= 0.04045f) c / 12.92f
            else ((c + 0.055f) / 1.055f).toDouble().pow(2.4000000953674316).toFloat()) * 100.0f
        }

        /**
         * Prepares input for t in y's rounds. The first three words go through Interleave.expand
         * into zz, and zz[6] takes bit 0 of z[3], the only top-word bit a reduced element keeps.
         */
        @JvmStatic
        fun m(z: LongArray, zz: LongArray) {
            Interleave.expand(z, 3, zz)
            zz[6] = z[3] and 1L
        }
    }
}
