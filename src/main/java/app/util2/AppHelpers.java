/*
 * Gathers static helpers for several unrelated jobs: resuming a continuation through its
 * dispatcher or inline on a thread-local event loop, finding serializers and reporting missing
 * fields, packing, converting, blending and measuring colors held in 64-bit longs or ARGB ints,
 * building an Android Bundle from key/value pairs, little-endian stream I/O, and seven-word
 * arithmetic checked against MODULUS. The color functions chain together: alphaBlend and
 * interpolateColor build their results with packColor, and toArgb reads components back through
 * toFloatArray. Each seven-word routine ends the same way, calling increment(z) when a carry or a
 * comparison with MODULUS calls for it, and reduce is the shared last step of square and
 * multiplyMod. The only shared state is the set of static finals set once at class load.
 */
package app.util2;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcelable;
import android.support.v4.media.g_2;
import android.util.Size;
import android.util.SizeF;
import android.view.View;

import androidx.appcompat.widget.w_2;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.q0_2;
import androidx.lifecycle.z_2;

import com.google.android.gms.internal.measurement.zzoi;
import com.google.firebase.analytics.connector.internal.AnalyticsConnectorRegistrar;
import com.google.gson.internal.p_2;

import dispatch.ContextState;
import dispatch.Marker;
import dispatch.ResumableContinuation;

import runtime.EffectEntry;
import runtime.GroupRecorder;
import runtime.MutableValue;
import formatting.NumberFormatUtils;
import runtime.ReadableState;
import runtime.StateFactory;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Serializable;
import java.lang.reflect.InvocationTargetException;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.CancellationException;

import kotlinx.serialization.MissingFieldException;
import kotlinx.serialization.SerializationException;

import serialization.BuiltinSerializers;

import functions.EntryMapFunction;

import bindings.Binding;

import measurement.DataSource;

import shapes.AlternateCorner;
import shapes.DefaultCorner;
import shapes.ElevatedShapeDrawable;
import shapes.NullChecks;

import reflect.ClassInfo;
import reflect.TypeInfo;

import graphics.ColorLongs;
import graphics.HalfFloats;

import jobs.CancellableResult;
import jobs.ContextSupport;
import jobs.EventLoopBase;
import jobs.LocalEventLoop;
import jobs.Task;
import jobs.UndispatchedTask;

import colorspace.BlendSpace;
import colorspace.ColorModels;
import colorspace.ColorSpaceCatalog;
import colorspace.ColorSpaceInfo;
import colorspace.RgbSpace;

import common.KotlinHelpers;
import components.Container;
import components.InstanceFactory;
import continuations.Continuation;
import continuations.ExecutionContext;
import corners.CornerStyle;
import descriptors.Descriptor;
import elevation.ElevationOverlay;
import inject.Injector;
import livedata.ObserverEffect;
import serializers.Serializer;
import theme.ThemeAttributes;
import views.ViewFinder;
import entity.BaseEntity;
import base.BaseMealItem;
import tuples.Pair;

public class AppHelpers implements InstanceFactory, p_2, DataSource, Injector, Binding {
    /**
     * Two distinct instances are created at class initialization, so DEFAULT_INSTANCE and
     * SHARED_INSTANCE are never the same object even though both expose the same interface
     * methods.
     */
    public static final AppHelpers DEFAULT_INSTANCE;
    public static final Marker REUSABLE_CLAIMED_MARKER;
    public static final AppHelpers SHARED_INSTANCE;
    public static final Marker UNDEFINED_MARKER;

    static {
        // The static block runs once, on first use of the class, so the instances and markers
        // exist before any static method here can read them.
        DEFAULT_INSTANCE = new AppHelpers();
        UNDEFINED_MARKER = new Marker("UNDEFINED");
        REUSABLE_CLAIMED_MARKER = new Marker("REUSABLE_CLAIMED");
        SHARED_INSTANCE = new AppHelpers();
    }

    /**
     * Seven 32-bit words in the same lowest-word-first layout as the values it is compared with;
     * every use masks words with 4294967295L, so each is treated as unsigned.
     */
    public static final int[] MODULUS = {1, 0, 0, -1, -1, -1, -1};
    public static final int[] CURVE_CONSTANTS = {1, 0, 0, -2, -1, -1, 0, 2, 0, 0, -2, -1, -1, -1};
    public static final int[] ORDER_CONSTANTS = {-1, -1, -1, 1, 0, 0, -1, -3, -1, -1, 1};

    /**
     * Takes one of three paths: hand off to the dispatcher, queue on an active unconfined loop, or
     * resume inline on this thread. Only the first two store the computed state and set resumeMode
     * to 1, because the continuation runs later and needs them then. The inline path passes the
     * raw result, not the state, to the inner continuation. A continuation of any other type is
     * resumed directly with the raw result.
     */
    public static final void resumeCancellableWith(Continuation continuation, Object result, EntryMapFunction onCancellation) {
        if (continuation instanceof ResumableContinuation) {
            ResumableContinuation dispatched = (ResumableContinuation) continuation;
            // The state is built from both the result and the cancellation callback, so the later
            // check against CancellableResult can find the callback again.
            Object state = com.google.gson.internal.d_2.C(result, onCancellation);
            if (dispatched.dispatcher.isDispatchNeeded(dispatched.getContext())) {
                dispatched.pendingState = state;
                dispatched.resumeMode = 1;
                dispatched.dispatcher.dispatch(dispatched.getContext(), dispatched);
            } else {
                // The event loop is looked up per thread, so the checks that follow describe the
                // loop on the calling thread.
                EventLoopBase eventLoop = LocalEventLoop.get();
                if (eventLoop.isUnconfinedLoopActive()) {
                    dispatched.pendingState = state;
                    dispatched.resumeMode = 1;
                    eventLoop.dispatchUnconfined(dispatched);
                } else {
                    // The use count is raised before any work and lowered exactly once on every
                    // exit: at the end, or just before rethrowing when the fatal handler itself
                    // fails. This keeps the loop's count balanced.
                    eventLoop.incrementUseCount(true);
                    try {
                        Task job = dispatched.getContext().get(Task.Key.INSTANCE);
                        boolean cancelled;
                        // A job that is present but no longer active means the surrounding work
                        // was cancelled: the callback is told the cause, and the continuation
                        // fails with that same exception instead of receiving the result.
                        if (job != null && !job.isActive()) {
                            CancellationException cause = job.getCancellationException();
                            if (state instanceof CancellableResult) {
                                ((CancellableResult) state).onCancellation.invoke(cause);
                            }
                            dispatched.resumeWith(KotlinHelpers.createFailure(cause));
                            cancelled = true;
                        } else {
                            cancelled = false;
                        }
                        if (!cancelled) {
                            Continuation inner = dispatched.continuation;
                            Object countOrElement = dispatched.countOrElement;
                            ExecutionContext context = inner.getContext();
                            // The thread context is switched to the inner continuation's values
                            // for the resume. oldState records what to put back, and NO_STATE
                            // means there is nothing to attach an undispatched task to.
                            Object oldState = ContextState.update(context, countOrElement);
                            UndispatchedTask undispatched;
                            if (oldState != ContextState.NO_STATE) {
                                undispatched = ContextSupport.attachUndispatched(inner, context, oldState);
                            } else {
                                undispatched = null;
                            }
                            try {
                                dispatched.continuation.resumeWith(result);
                            } finally {
                                // The context is restored in the finally block, so it comes back
                                // even if resumeWith throws. The exception is an attached task
                                // whose clearThreadContext returns false, and then the restore is
                                // skipped.
                                if (undispatched == null || undispatched.clearThreadContext()) {
                                    ContextState.restore(context, oldState);
                                }
                            }
                        }
                        // Drain the tasks queued on the unconfined event loop.
                        while (eventLoop.processUnconfinedEvent()) {
                        }
                    } catch (Throwable e) {
                        // Any failure during the inline run, including one thrown while draining
                        // queued events, goes to the continuation's fatal handler rather than up
                        // to the caller.
                        try {
                            dispatched.handleFatalException(e, null);
                        } catch (Throwable e1) {
                            eventLoop.decrementUseCount(true);
                            throw e1;
                        }
                    }
                    eventLoop.decrementUseCount(true);
                }
            }
        } else {
            continuation.resumeWith(result);
        }
    }

    /**
     * Returns the serializer when the lookup finds one. Otherwise it throws SerializationException
     * naming the simple class name, so the caller never receives null.
     */
    public static final Serializer findSerializerOrThrow(android.support.v4.media.e_2 receiver, TypeInfo type)
            throws IllegalAccessException, InvocationTargetException {
        NullChecks.checkParameter(receiver, "<this>");
        NullChecks.checkParameter(type, "type");
        Serializer findSerializerOrNull = q0_2.y(receiver, type, true);
        if (findSerializerOrNull != null) {
            return findSerializerOrNull;
        }
        // The class is resolved only on the failure path, purely to put its simple name in the
        // message.
        ClassInfo typeClass = ViewFinder.classOf(type);
        NullChecks.checkParameter(typeClass, "<this>");
        throw new SerializationException(g_2.c("Serializer for class '").append((Object) typeClass.getSimpleName())
                .append("' is not found.\nMark the class as @Serializable or provide the serializer explicitly.")
                .toString());
    }

    /**
     * Tries the class's compiled serializer first and then the built-in table keyed by class. It
     * returns null when neither knows the class.
     */
    public static final Serializer findSerializerOrNull(ClassInfo receiver)
            throws IllegalAccessException, InvocationTargetException {
        NullChecks.checkParameter(receiver, "<this>");
        Serializer a = ThemeAttributes.compiledSerializer(receiver);
        if (a != null) {
            return a;
        }
        return (Serializer) BuiltinSerializers.BY_CLASS.get(receiver);
    }

    /**
     * Only backgrounds that are ElevatedShapeDrawable take the elevation. Other drawables, and a
     * null background, are left untouched because instanceof is false for them.
     */
    public static void setBackgroundElevation(View view, float f) {
        Drawable background = view.getBackground();
        if (background instanceof ElevatedShapeDrawable) {
            ((ElevatedShapeDrawable) background).setElevation(f);
        }
    }

    /**
     * Re-reads the view's elevation into its shape background. It does nothing for any other
     * background type.
     */
    public static void refreshBackgroundShape(View view) {
        Drawable background = view.getBackground();
        if (background instanceof ElevatedShapeDrawable) {
            syncShapeElevation(view, (ElevatedShapeDrawable) background);
        }
    }

    /**
     * Acts only when the drawable has an enabled elevation overlay. It stores the newly computed
     * parent elevation and calls updateZ only when that value differs, so repeated calls with an
     * unchanged view cost no redraw work.
     */
    public static void syncShapeElevation(View view, ElevatedShapeDrawable drawable) {
        ElevationOverlay overlay = drawable.drawableState.elevationOverlay;
        if (overlay != null && overlay.enabled) {
            ElevatedShapeDrawable.ShapeState state = drawable.drawableState;
            float c = com.google.android.material.internal.p_2.c(view);
            if (state.parentAbsoluteElevation != c) {
                state.parentAbsoluteElevation = c;
                drawable.updateZ();
            }
        }
    }

    /**
     * Always throws MissingFieldException and never returns. The missing elements are the bits set
     * in expectedFieldsMask but clear in readSoFar. Example: readSoFar 0b101 and
     * expectedFieldsMask 0b111 give 0b010, so only element 1's name is listed.
     */
    public static final void throwMissingFieldException(int readSoFar, int expectedFieldsMask, Descriptor descriptor) {
        NullChecks.checkParameter(descriptor, "descriptor");
        ArrayList<String> arrayList = new ArrayList<>();
        int i = ~readSoFar & expectedFieldsMask;
        int i2 = 0;
        // Walks all 32 bit positions from the lowest up, shifting the mask right each pass. Names
        // are added in element order, and getElementName is called only for indexes whose bit is
        // set.
        while (true) {
            int i3 = i2 + 1;
            if ((i & 1) != 0) {
                arrayList.add(descriptor.getElementName(i2));
            }
            i >>>= 1;
            if (i3 >= 32) {
                throw new MissingFieldException(arrayList, descriptor.getSerialName());
            }
            i2 = i3;
        }
    }

    /**
     * For sRGB colors the ARGB int sits unchanged in the upper 32 bits, so a shift returns it.
     * Other spaces are unpacked to floats, transformed in place, then rounded back to 8-bit
     * channels.
     */
    public static final int toArgb(long color) {
        ColorSpaceInfo colorSpace = ColorLongs.colorSpace(color);
        if (colorSpace.isSrgb()) {
            return (int) (color >>> 32);
        }
        float[] toFloatArray = AppHelpers.toFloatArray(color);
        q0_2.n(colorSpace, null, 3).transform(toFloatArray);
        // Each float channel is scaled by 255 and rounded by adding 0.5 before truncation.
        // Example: 1.0 gives 255.5 and then 255, and 0.5 gives 128. Alpha goes to bits 24 to 31,
        // then red, green and blue below it.
        return (int) ((toFloatArray[3] * ((float) 255)) + 0.5f) << 24 | (int) ((toFloatArray[0] * ((float) 255)) + 0.5f) << 16 | (int) ((toFloatArray[1] * ((float) 255)) + 0.5f) << 8 | (int) ((toFloatArray[2] * ((float) 255)) + 0.5f);
    }

    /**
     * Returns the magnitude without a sign byte, so the result suits fixed unsigned encodings.
     * Negative input is rejected.
     */
    public static byte[] toUnsignedByteArray(BigInteger integer) {
        if (integer.signum() < 0) {
            throw new IllegalArgumentException("Cannot convert negative values to an unsigned magnitude byte array: " + integer);
        }
        byte[] byteArray = integer.toByteArray();
        // toByteArray adds a leading zero byte when the top bit of the magnitude is set, which
        // happens exactly when bitLength is a multiple of 8. Example: 255 gives [0x00, 0xFF] and
        // becomes [0xFF]. Zero keeps its single byte because of the length check.
        if (integer.bitLength() % 8 == 0 && byteArray[0] == 0 && byteArray.length > 1) {
            byteArray = KotlinHelpers.copyRange(byteArray, 1, byteArray.length - 1);
        }
        return byteArray;
    }

    /**
     * decimals is always 1 here, so the value is rounded to one decimal place, half up for
     * positive values. Example: 1.25 gives 12.5, which truncates to 12 and with a 0.5 remainder
     * becomes 13, then 1.3, giving "1.3".
     */
    public static final String roundToString(float value) {
        int decimals = Math.max(1, 0);
        float multiplier = (float) Math.pow(10.0f, decimals);
        float scaled = value * multiplier;
        // The int cast truncates toward zero. For negative input the remainder is negative and
        // never reaches 0.5, so -1.25 becomes -1.2.
        int truncated = (int) scaled;
        if (scaled - truncated >= 0.5f) {
            truncated++;
        }
        float rounded = truncated / multiplier;
        return decimals > 0 ? String.valueOf(rounded) : String.valueOf((int) rounded);
    }

    /**
     * Writes exactly length bytes, lowest byte first. Example: 0x1234 with length 2 writes 0x34
     * then 0x12. readLittleEndian reads them back.
     */
    public static void writeLittleEndian(OutputStream stream, long value, int length) throws IOException {
        byte[] b = new byte[length];
        for (int i = 0; i < length; i++) {
            b[i] = (byte) ((int) ((value >> (i * 8)) & 255));
        }
        stream.write(b);
    }

    /**
     * Rejects any component outside the color space's own min/max per channel, or alpha outside 0
     * to 1. It then chooses between two layouts: the sRGB ARGB int shifted into the upper half, or
     * a half-float layout for other three-component spaces with a known id.
     */
    public static final long packColor(float r, float g, float b, float a, ColorSpaceInfo colorSpace) {
        boolean z = false;
        NullChecks.checkParameter(colorSpace, "colorSpace");
        if (r >= colorSpace.getMinValue(0)) {
            if ((r <= colorSpace.getMaxValue(0))) {
                if (g >= colorSpace.getMinValue(1)) {
                    if ((g <= colorSpace.getMaxValue(1))) {
                        if (b >= colorSpace.getMinValue(2)) {
                            if ((b <= colorSpace.getMaxValue(2))) {
                                if (0.0f <= a) {
                                    if ((a <= 1.0f)) {
                                        z = true;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        if (!z) {
            throw new IllegalArgumentException(("red = " + r + ", green = " + g + ", blue = " + b + ", alpha = " + a + " outside the range for " + colorSpace).toString());
        } else if (colorSpace.isSrgb()) {
            // The ARGB int is masked to 32 unsigned bits before shifting, so a high alpha cannot
            // sign-extend into the low half. The low 32 bits stay zero, which toArgb relies on.
            return (((int) ((r * 255.0f) + 0.5f) << 16 | (int) ((a * 255.0f) + 0.5f) << 24 | (int) ((g * 255.0f) + 0.5f) << 8 | (int) ((b * 255.0f) + 0.5f)) & 0xffffffffL) << 32;
        } else {
            // The upper half of model holds the component count. Only three-component spaces can
            // be packed, and the space also needs an id other than -1.
            if (((int) (colorSpace.model >> 32)) == 3) {
                int index = colorSpace.id;
                if (index != -1) {
                    // Half-float components, 10-bit alpha and the 6-bit color space id.
                    short red = HalfFloats.toHalf(r);
                    // Layout from the top: red in bits 48 to 63, green in 32 to 47, blue in 16 to
                    // 31, alpha in 6 to 15, and the id in 0 to 5. Example: alpha 1.0 gives 1023.
                    return (HalfFloats.toHalf(g) & 0xffffL) << 32 | (red & 0xffffL) << 48 | (HalfFloats.toHalf(b) & 0xffffL) << 16
                            | ((int) (Math.max(0.0f, Math.min(a, 1.0f)) * 1023.0f + 0.5f) & 0x3ffL) << 6 | index & 0x3fL;
                }
                throw new IllegalArgumentException("Unknown color space, please use a color space in ColorSpaces".toString());
            }
            throw new IllegalArgumentException("Color only works with ColorSpaces with 3 components".toString());
        }
    }

    /**
     * Converts each pair by the runtime type of its value. The order of the checks matters:
     * Bundle, CharSequence and Parcelable are tested before Serializable, so a value that is both
     * goes to the more specific put. Anything unmatched throws IllegalArgumentException naming the
     * key.
     */
    public static final Bundle bundleOf(Pair... pairs) {
        Bundle bundle = new Bundle(pairs.length);
        for (Pair pair : pairs) {
            String str = (String) pair.first;
            Object second = pair.second;
            // A null value is stored with putString, so the key is present with a null value.
            if (second == null) {
                bundle.putString(str, (String) null);
            } else if (second instanceof Boolean) {
                bundle.putBoolean(str, ((Boolean) second).booleanValue());
            } else if (second instanceof Byte) {
                bundle.putByte(str, ((Number) second).byteValue());
            } else if (second instanceof Character) {
                bundle.putChar(str, ((Character) second).charValue());
            } else if (second instanceof Double) {
                bundle.putDouble(str, ((Number) second).doubleValue());
            } else if (second instanceof Float) {
                bundle.putFloat(str, ((Number) second).floatValue());
            } else if (second instanceof Integer) {
                bundle.putInt(str, ((Number) second).intValue());
            } else if (second instanceof Long) {
                bundle.putLong(str, ((Number) second).longValue());
            } else if (second instanceof Short) {
                bundle.putShort(str, ((Number) second).shortValue());
            } else if (second instanceof Bundle) {
                bundle.putBundle(str, (Bundle) second);
            } else if (second instanceof CharSequence) {
                bundle.putCharSequence(str, (CharSequence) second);
            } else if (second instanceof Parcelable) {
                bundle.putParcelable(str, (Parcelable) second);
            } else if (second instanceof boolean[]) {
                bundle.putBooleanArray(str, (boolean[]) second);
            } else if (second instanceof byte[]) {
                bundle.putByteArray(str, (byte[]) second);
            } else if (second instanceof char[]) {
                bundle.putCharArray(str, (char[]) second);
            } else if (second instanceof double[]) {
                bundle.putDoubleArray(str, (double[]) second);
            } else if (second instanceof float[]) {
                bundle.putFloatArray(str, (float[]) second);
            } else if (second instanceof int[]) {
                bundle.putIntArray(str, (int[]) second);
            } else if (second instanceof long[]) {
                bundle.putLongArray(str, (long[]) second);
            } else if (second instanceof short[]) {
                bundle.putShortArray(str, (short[]) second);
            } else if (second instanceof Object[]) {
                // Object arrays are sorted by element class. String is tested before CharSequence
                // so String[] uses putStringArray, and any other Serializable element type stores
                // the whole array as one Serializable.
                Class<?> componentClass = second.getClass().getComponentType();
                NullChecks.checkNotNull(componentClass);
                if (Parcelable.class.isAssignableFrom(componentClass)) {
                    bundle.putParcelableArray(str, (Parcelable[]) second);
                } else if (String.class.isAssignableFrom(componentClass)) {
                    bundle.putStringArray(str, (String[]) second);
                } else if (CharSequence.class.isAssignableFrom(componentClass)) {
                    bundle.putCharSequenceArray(str, (CharSequence[]) second);
                } else if (Serializable.class.isAssignableFrom(componentClass)) {
                    bundle.putSerializable(str, (Serializable) second);
                } else {
                    String canonicalName = componentClass.getCanonicalName();
                    throw new IllegalArgumentException("Illegal value array type " + canonicalName + " for key \"" + str + "\"");
                }
            } else if (second instanceof Serializable) {
                bundle.putSerializable(str, (Serializable) second);
            } else if (second instanceof IBinder) {
                bundle.putBinder(str, (IBinder) second);
            } else if (second instanceof Size) {
                bundle.putSize(str, (Size) second);
            } else if (second instanceof SizeF) {
                bundle.putSizeF(str, (SizeF) second);
            } else {
                String canonicalName2 = second.getClass().getCanonicalName();
                throw new IllegalArgumentException("Illegal value type " + canonicalName2 + " for key \"" + str + "\"");
            }
        }
        return bundle;
    }

    /**
     * Puts foreground over background (source-over) in the background's color space, and returns a
     * color in that space. Example: foreground red 1 with alpha 0.5 over opaque black gives alpha
     * 1 and red (0*1*0.5 + 1*0.5)/1 = 0.5.
     */
    public static final long alphaBlend(long foreground, long background) {
        long converted = ColorLongs.convert(foreground, ColorLongs.colorSpace(background));
        float backgroundAlpha = ColorLongs.alpha(background);
        float foregroundAlpha = ColorLongs.alpha(converted);
        float remaining = 1.0f - foregroundAlpha;
        float resultAlpha = backgroundAlpha * remaining + foregroundAlpha;
        float foregroundRed = ColorLongs.red(converted);
        float backgroundRed = ColorLongs.red(background);
        // Each channel is weighted by its alpha and divided by the combined alpha. When both
        // colors are fully transparent the combined alpha is 0, and channels are set to 0 instead
        // of dividing by zero.
        float red = resultAlpha == 0.0f ? 0.0f : (backgroundRed * backgroundAlpha * remaining + foregroundRed * foregroundAlpha) / resultAlpha;
        float foregroundGreen = ColorLongs.green(converted);
        float backgroundGreen = ColorLongs.green(background);
        float green = resultAlpha == 0.0f ? 0.0f : (backgroundGreen * backgroundAlpha * remaining + foregroundGreen * foregroundAlpha) / resultAlpha;
        float foregroundBlue = ColorLongs.blue(converted);
        float backgroundBlue = ColorLongs.blue(background);
        float blue = resultAlpha != 0.0f ? (backgroundBlue * backgroundAlpha * remaining + foregroundBlue * foregroundAlpha) / resultAlpha : 0.0f;
        return packColor(red, green, blue, resultAlpha, ColorLongs.colorSpace(background));
    }

    /**
     * Kind 1 selects AlternateCorner. Every other value, including 0 and unknown kinds, falls back
     * to DefaultCorner.
     */
    public static CornerStyle createForKind(int i) {
        if (i != 0) {
            return i != 1 ? new DefaultCorner() : new AlternateCorner();
        }
        return new DefaultCorner();
    }

    /**
     * Produces count colors by mixing the base color with white or black at eight weights that
     * repeat. Whether the first four go toward white or black depends on isLightColor. A count of
     * zero returns an empty array.
     */
    public static int[] generateShadeColors(int baseColor, int count) {
        int[] colors = new int[count];
        if (count <= 0) {
            return colors;
        }
        boolean light = isLightColor(baseColor);
        float[] shades = new float[8];
        if (light) {
            shades[0] = 0.75f;
            shades[1] = 0.5f;
            shades[2] = 0.25f;
            shades[3] = 0.1f;
            shades[4] = 0.85f;
            shades[5] = 0.75f;
            shades[6] = 0.5f;
            shades[7] = 0.25f;
        } else {
            shades[0] = 0.85f;
            shades[1] = 0.75f;
            shades[2] = 0.5f;
            shades[3] = 0.25f;
            shades[4] = 0.75f;
            shades[5] = 0.5f;
            shades[6] = 0.25f;
            shades[7] = 0.1f;
        }
        // Each color keeps shades[index] of the base channel and adds the rest from white or
        // black. Example: black base (isLightColor true), index 0 uses white at 0.25, giving
        // round(0)+round(63.75)=64 per channel, so rgb(64,64,64). The clamp keeps rounding sums
        // within 0 to 255.
        for (int i = 0; i < count; i++) {
            int index = i % shades.length;
            int toColor;
            if (light && index < 4 || !light && index >= 4) {
                toColor = Color.WHITE;
            } else {
                toColor = Color.BLACK;
            }
            float alpha = shades[index];
            int[] fromArray = {Color.red(baseColor), Color.green(baseColor), Color.blue(baseColor)};
            int[] toArray = {Color.red(toColor), Color.green(toColor), Color.blue(toColor)};
            for (int i2 = 0; i2 < 3; i2++) {
                fromArray[i2] = Math.round(((float) fromArray[i2]) * alpha) + Math.round(((float) toArray[i2]) * (1.0f - alpha));
                if (fromArray[i2] > 255) {
                    fromArray[i2] = 255;
                } else if (fromArray[i2] < 0) {
                    fromArray[i2] = 0;
                }
            }
            colors[i] = Color.rgb(fromArray[0], fromArray[1], fromArray[2]);
        }
        return colors;
    }

    /**
     * Prefixes a random UUID with "T", so every call yields a new tag that starts with a letter.
     */
    public static String randomTag() {
        return g_2.c("T").append(UUID.randomUUID().toString()).toString();
    }

    /**
     * Turns the hue half way round the color wheel and keeps saturation and value. Example: hue 30
     * becomes 210, and 270 becomes 90 through the modulo. The returned color is fully opaque
     * because HSVToColor ignores the input alpha.
     */
    public static int complementaryColor(int color) {
        float[] luv = new float[3];
        Color.RGBToHSV(Color.red(color), Color.green(color), Color.blue(color), luv);
        luv[0] = (luv[0] + 180.0f) % 360.0f;
        return Color.HSVToColor(luv);
    }

    /**
     * Resolves each entity against the context, keeps input order, and leaves out entities that
     * resolve to null. Elements are cast to BaseEntity, so any other element type fails with
     * ClassCastException.
     */
    public static List resolveAll(Context context, List set) {
        ArrayList data = new ArrayList<>();
        for (BaseEntity entity : (List<BaseEntity>) set) {
            BaseMealItem baseNullable = entity.resolve(context);
            if (baseNullable != null) {
                data.add(baseNullable);
            }
        }
        return data;
    }

    /**
     * Weights red, green and blue by 0.299, 0.587 and 0.114, and returns true when one minus that
     * luma fraction exceeds 0.5, which is luma below 127.5. Example: black returns true and white
     * returns false.
     */
    public static boolean isLightColor(int baseColor) {
        return 1.0d - ((((((double) Color.red(baseColor)) * 0.299d) + (((double) Color.green(baseColor)) * 0.587d)) + (((double) Color.blue(baseColor)) * 0.114d)) / 255.0d) > 0.5d;
    }

    /**
     * Blends in the shared blend space, not in either input's space. All four components are
     * interpolated there and packed, then the result is converted to the color space of the to
     * color.
     */
    public static final long interpolateColor(long from, long to, float fraction) {
        BlendSpace colorSpace = ColorSpaceCatalog.BLEND_SPACE;
        long fromConverted = ColorLongs.convert(from, colorSpace);
        long toConverted = ColorLongs.convert(to, colorSpace);
        float alpha = NumberFormatUtils.lerp(ColorLongs.alpha(fromConverted), ColorLongs.alpha(toConverted), fraction);
        return ColorLongs.convert(packColor(NumberFormatUtils.lerp(ColorLongs.red(fromConverted), ColorLongs.red(toConverted), fraction), NumberFormatUtils.lerp(ColorLongs.green(fromConverted), ColorLongs.green(toConverted), fraction), NumberFormatUtils.lerp(ColorLongs.blue(fromConverted), ColorLongs.blue(toConverted), fraction), alpha, colorSpace), ColorLongs.colorSpace(to));
    }

    /**
     * Only RGB spaces are accepted. Each channel goes through the space's toLinear transfer, the
     * results are weighted 0.2126, 0.7152 and 0.0722, and the sum is clamped to 0 to 1.
     */
    public static final float luminance(long color) {
        ColorSpaceInfo colorSpace = ColorLongs.colorSpace(color);
        if (!ColorModels.equalsModel(colorSpace.model, ColorModels.RGB)) {
            String message = NullChecks.concat("The specified color must be encoded in an RGB color space. The supplied color space is ",
                    ColorModels.describe(colorSpace.model));
            throw new IllegalArgumentException(message.toString());
        }
        EntryMapFunction toLinear = ((RgbSpace) colorSpace).toLinear;
        double red = ((Number) toLinear.invoke((double) ColorLongs.red(color))).doubleValue();
        double green = ((Number) toLinear.invoke((double) ColorLongs.green(color))).doubleValue();
        float result = (float) (((Number) toLinear.invoke((double) ColorLongs.blue(color))).doubleValue() * 0.0722
                + (green * 0.7152 + red * 0.2126));
        if (result <= 0.0f) {
            result = 0.0f;
        } else if (result >= 1.0f) {
            result = 1.0f;
        }
        return result;
    }

    /**
     * Keeps one mutable state across recompositions and registers an observer effect tied to the
     * data and owner. Every startGroup is matched by an endGroup before return; an imbalance would
     * upset the recorder's group structure.
     */
    public static final ReadableState observeAsState(LiveData data, Object initial, GroupRecorder composer) {
        composer.startGroup(-2027639486);
        z_2 owner = (z_2) composer.current(androidx.compose.ui.platform.r_2.c_4);
        composer.startGroup(-3687241);
        Object f = composer.remembered();
        GroupRecorder.Defaults.Empty empty = GroupRecorder.Defaults.EMPTY;
        Object remembered = f;
        // The EMPTY marker means nothing was remembered yet. Only on that first pass is a state
        // created from initial, so later calls keep the same state and the value it holds.
        if (f == empty) {
            Object state = StateFactory.create(initial);
            composer.remember(state);
            remembered = state;
        }
        composer.endGroup();
        MutableValue state = (MutableValue) remembered;
        ObserverEffect effect = new ObserverEffect(data, owner, state);
        composer.startGroup(592132916);
        composer.startGroup(-3686552);
        // The non-short-circuit | makes both changed checks run every time, so the second is not
        // skipped when the first reports a change. A changed data or owner, or a missing entry,
        // records a new effect entry.
        boolean changed = composer.changed(data) | composer.changed(owner);
        Object f2 = composer.remembered();
        if (changed || f2 == empty) {
            composer.remember(new EffectEntry(effect));
        }
        composer.endGroup();
        composer.endGroup();
        composer.endGroup();
        return state;
    }

    /**
     * Read may return fewer bytes than requested, so the loop keeps reading at the advancing
     * offset until length bytes arrive. An end of stream (negative count) before that throws
     * IllegalStateException.
     */
    public static byte[] readFully(InputStream stream, int length) throws IOException {
        byte[] bArr = new byte[length];
        int offset = 0;
        while (offset < length) {
            int count = stream.read(bArr, offset, length - offset);
            if (count < 0) {
                throw new IllegalStateException(w_2.c("Not enough bytes to read: ", length));
            }
            offset += count;
        }
        return bArr;
    }

    /**
     * The reverse of writeLittleEndian: byte i is masked to 0 to 255 and shifted by 8*i. Example:
     * bytes 0x34 then 0x12 give 0x1234.
     */
    public static long readLittleEndian(InputStream stream, int length) throws IOException {
        byte[] b = readFully(stream, length);
        long result = 0;
        for (int i = 0; i < length; i++) {
            result += ((long) (b[i] & 255)) << (i * 8);
        }
        return result;
    }

    public static int readUnsignedShort(InputStream stream) throws IOException {
        // Two bytes read this way always fit in 0 to 65535, so the int cast keeps the value.
        return (int) readLittleEndian(stream, 2);
    }

    public static int readUnsignedByte(InputStream stream) throws IOException {
        return (int) readLittleEndian(stream, 1);
    }

    // Reduces a 14-word product modulo MODULUS into 7 words.
    public static void reduce(int[] W, int[] z) {
        // Every word is masked with 4294967295L so it is read as unsigned in long arithmetic.
        // Signed carries and borrows move to the next word through cc >> 32, which is an
        // arithmetic shift.
        long w10 = W[10] & 4294967295L;
        long w11 = W[11] & 4294967295L;
        long w12 = W[12] & 4294967295L;
        long w13 = W[13] & 4294967295L;
        long t0 = (W[7] & 4294967295L) + w11 - 1L;
        long t1 = (W[8] & 4294967295L) + w12;
        long t2 = (W[9] & 4294967295L) + w13;
        long cc = (W[0] & 4294967295L) - t0;
        long z0 = cc & 4294967295L;
        cc = (W[1] & 4294967295L) - t1 + (cc >> 32);
        z[1] = (int) cc;
        cc = (W[2] & 4294967295L) - t2 + (cc >> 32);
        z[2] = (int) cc;
        cc = (W[3] & 4294967295L) + t0 - w10 + (cc >> 32);
        long z3 = cc & 4294967295L;
        cc = (W[4] & 4294967295L) + t1 - w11 + (cc >> 32);
        z[4] = (int) cc;
        cc = (W[5] & 4294967295L) + t2 - w12 + (cc >> 32);
        z[5] = (int) cc;
        cc = (W[6] & 4294967295L) + w10 - w13 + (cc >> 32);
        z[6] = (int) cc;
        // The final carry from the top word, plus one, is folded back: added at word 3 and
        // subtracted at word 0. The borrow from word 0 then runs through words 1 and 2 into word
        // 3.
        cc = (cc >> 32) + 1L;
        z3 += cc;
        z0 -= cc;
        z[0] = (int) z0;
        cc = z0 >> 32;
        if (cc != 0L) {
            cc += z[1] & 4294967295L;
            z[1] = (int) cc;
            cc = (cc >> 32) + (z[2] & 4294967295L);
            z[2] = (int) cc;
            z3 += cc >> 32;
        }
        z[3] = (int) z3;
        // A last adjustment runs when the carry out of word 3 and the helper call on the upper
        // words both report nonzero, or when the top word is all ones and the helper comparison
        // with MODULUS holds.
        if (z3 >> 32 != 0L && android.support.v4.media.e_2.I1(7, z, 4) != 0
                || z[6] == -1 && android.support.v4.media.e_2.D1(z, MODULUS)) {
            increment(z);
        }
    }

    /**
     * Subtracts x at word 0, passes the borrow through words 1 and 2, and adds x plus that borrow
     * at word 3. With x zero the words are unchanged, and only the final MODULUS check can act.
     */
    public static void subtractSmall(int x, int[] z) {
        long v;
        if (x != 0) {
            long xx = x & 4294967295L;
            long t = (z[0] & 4294967295L) - xx;
            z[0] = (int) t;
            long borrow = t >> 32;
            if (borrow != 0L) {
                long t2 = borrow + (z[1] & 4294967295L);
                z[1] = (int) t2;
                long t3 = (t2 >> 32) + (z[2] & 4294967295L);
                z[2] = (int) t3;
                borrow = t3 >> 32;
            }
            long t4 = (z[3] & 4294967295L) + xx + borrow;
            z[3] = (int) t4;
            v = t4 >> 32;
        } else {
            v = 0L;
        }
        if (v != 0L && android.support.v4.media.e_2.I1(7, z, 4) != 0
                || z[6] == -1 && android.support.v4.media.e_2.D1(z, MODULUS)) {
            increment(z);
        }
    }

    /**
     * Passes a fresh 14-word buffer to the helper together with x, then folds it into the seven
     * words of z with reduce.
     */
    public static void square(int[] x, int[] z) {
        int[] tt = new int[14];
        android.support.v4.media.e_2.f3(x, tt);
        reduce(tt, z);
    }

    /**
     * Acts only when the helper call on the three arrays returns nonzero. It then adds 1 at word 0
     * and subtracts 1 at word 3, the reverse of increment, and carries out of word 3 go to a
     * second helper call.
     */
    public static void conditionalIncrement(int[] system, int[] extra, int[] result) {
        if (android.support.v4.media.e_2.q3(system, extra, result) != 0) {
            long t = (result[0] & 4294967295L) + 1L;
            result[0] = (int) t;
            long carry = t >> 32;
            if (carry != 0L) {
                long t2 = carry + (result[1] & 4294967295L);
                result[1] = (int) t2;
                long t3 = (t2 >> 32) + (result[2] & 4294967295L);
                result[2] = (int) t3;
                carry = t3 >> 32;
            }
            long t4 = (result[3] & 4294967295L) - 1L + carry;
            result[3] = (int) t4;
            if ((t4 >> 32) != 0) {
                android.support.v4.media.e_2.N0(7, result, 4);
            }
        }
    }

    public static void normalize(int[] z, int[] x) {
        // The result is adjusted with increment when the helper call on z and x returns nonzero,
        // or when the top word of x is all ones and the comparison with MODULUS holds.
        if (android.support.v4.media.e_2.U2(7, z, 0, x) != 0 || (x[6] == -1 && android.support.v4.media.e_2.D1(x, MODULUS))) {
            increment(x);
        }
    }

    public static void writeShort(OutputStream stream, int i) throws IOException {
        writeLittleEndian(stream, (long) i, 2);
    }

    /**
     * The cast sign-extends, but the shift pushes those bits out, so the low 32 bits are always
     * zero. Example: -1 gives 0xFFFFFFFF00000000.
     */
    public static final long shiftToHigh(int value) {
        return ((long) value) << 32;
    }

    /**
     * Only the low 32 bits survive the mask. Example: 0x100000002 gives 0x200000000.
     */
    public static final long lowToHigh(long value) {
        return (value & 4294967295L) << 32;
    }

    public static void addMod(int[] x, int[] y, int[] z) {
        // Same tail as normalize: a nonzero return from the helper, or an all-ones top word
        // matching MODULUS, leads to increment on z.
        if (android.support.v4.media.e_2.P(x, y, z) != 0 || (z[6] == -1 && android.support.v4.media.e_2.D1(z, MODULUS))) {
            increment(z);
        }
    }

    public static void subtractMod(int[] x, int[] z) {
        if (android.support.v4.media.e_2.G1(7, x, z) != 0 || (z[6] == -1 && android.support.v4.media.e_2.D1(z, MODULUS))) {
            increment(z);
        }
    }

    // Subtracts 1 from the lowest word and adds 1 to the fourth word, propagating the carries.
    public static void increment(int[] z) {
        long t = (z[0] & 4294967295L) - 1L;
        z[0] = (int) t;
        long carry = t >> 32;
        if (carry != 0L) {
            long t2 = carry + (z[1] & 4294967295L);
            z[1] = (int) t2;
            long t3 = (t2 >> 32) + (z[2] & 4294967295L);
            z[2] = (int) t3;
            carry = t3 >> 32;
        }
        long t4 = (z[3] & 4294967295L) + 1L + carry;
        z[3] = (int) t4;
        // A carry out of word 3 is passed on to the helper for the four words above it.
        if ((t4 >> 32) != 0) {
            android.support.v4.media.e_2.I1(7, z, 4);
        }
    }

    public static final float[] toFloatArray(long color) {
        // Order is red, green, blue, alpha; toArgb depends on it when it reads alpha at index 3.
        return new float[]{ColorLongs.red(color), ColorLongs.green(color), ColorLongs.blue(color), ColorLongs.alpha(color)};
    }

    public static void multiplyByConstant(int[] systemParam, int[] resultParam) {
        android.support.v4.media.e_2.s0(MODULUS, systemParam, resultParam);
    }

    /**
     * Returns -1 (all bits set) when all seven words are zero and 0 otherwise, without branching
     * on the value. The OR of low bit and halved value is nonzero exactly when the OR of words is
     * nonzero, and it stays non-negative, so subtracting 1 goes negative only for zero. Example:
     * 0x80000000 gives 0x40000000, then 0.
     */
    public static int isZero(int[] number) {
        int orVal = 0;
        for (int i = 0; i < 7; i++) {
            orVal |= number[i];
        }
        return (((orVal >>> 1) | (orVal & 1)) - 1) >> 31;
    }

    public static void multiplyMod(int[] system, int[] extra, int[] result) {
        // Same pattern as square: a 14-word buffer is filled by the helper and then folded to
        // seven words in result by reduce.
        int[] tt = new int[14];
        android.support.v4.media.e_2.B2(system, extra, tt);
        reduce(tt, result);
    }

    public static void conditionalNegate(int[] system, int[] z) {
        // A zero input selects MODULUS itself as the second operand of the helper call, and any
        // other input is passed as it is.
        if (isZero(system) != 0) {
            android.support.v4.media.e_2.q3(MODULUS, MODULUS, z);
        } else {
            android.support.v4.media.e_2.q3(MODULUS, system, z);
        }
    }

    @Override
    public Object create(Container container) {
        // Delegates component creation to the registrar's lambda with the given container.
        return AnalyticsConnectorRegistrar._lambda$getComponents$0(container);
    }

    @Override
    public Object c() {
        // Returns a new, empty ArrayList on every call, so callers never share the list.
        return new ArrayList<>();
    }

    @Override
    public Object get() {
        // Delegates to zzoi.zze() and returns its result.
        return zzoi.zze();
    }
}
