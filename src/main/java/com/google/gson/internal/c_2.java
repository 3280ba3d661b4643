/*
 * Static helpers used across the program: span styling for text, pair insertion and removal in
 * flat arrays, intrinsic sizing of weighted rows and columns, shared-flow setup, copying the EXIF
 * orientation into a file, file copying, lifecycle scope creation, MAC creation, resource lookups,
 * and DER encoding of two-integer signatures. Most helpers are independent of one another. All the
 * span helpers end in setSpanRange, and computeFlexSize reads child weights through getFlexData
 * and getFlexWeight. The instance methods encode and decode signature pairs; both bound each
 * integer with checkRange, and decode calls encode again to compare bytes.
 */
package com.google.gson.internal;

import android.content.ContentResolver;
import android.content.Context;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Build;
import android.system.OsConstants;
import android.text.Spannable;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.BackgroundColorSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.LocaleSpan;
import android.text.style.RelativeSizeSpan;
import android.util.Pair;

import androidx.lifecycle.LifecycleCoroutineScopeImpl;

import asn1.Asn1Integer;
import asn1.Asn1Primitive;
import asn1.Asn1Sequence;
import asn1.Asn1Vector;
import asn1.DerSequence;

import builders.ViewFinder;

import channels.ChannelSpec;
import channels.OverflowPolicy;

import checks.Preconditions;

import collections.ArrayCopies;

import com.google.android.gms.internal.measurement.zzpa;

import compat.ResultTransforms;

import coroutinecontext.Continuation;
import coroutinecontext.CoroutineContext;
import coroutinecontext.EmptyContext;

import coroutines.CoroutineScope;
import coroutines.DispatcherHolder;
import coroutines.Disposable;
import coroutines.DisposeOnCancellation;
import coroutines.Job;
import coroutines.MainDispatcher;
import coroutines.ResumableContinuation;
import coroutines.ResumableContinuationImpl;
import coroutines.SupervisingJob;

import coroutinesinternal.MainDispatchers;
import coroutinesinternal.Marker;
import coroutinesinternal.ReusableContinuation;

import data.CompletionAction;
import data.FinishAction;
import data.FlowOperators;
import data.MappedFlow;
import androidx.paging.PagingData;
import data.ScopedTransform;
import data.StartAction;

import datatransforms.MapLambda;

import exif.ExifFile;
import exif.ExifStreams;

import flow.CompletionFlow;
import flow.ContextualFlow;
import flow.CountingMutableFlow;
import flow.Flow;
import flow.NetworkModule;
import flow.OnStartFlow;
import flow.ShareLambda;
import flow.SharingConfig;
import flow.StartStrategies;
import flow.StartStrategy;

import flowinternal.FusibleFlow;

import functions.ArrangementFunction;
import functions.Function1;
import functions.Function2;

import graphics.Colors;

import graphicsutil.ColorConversions;

import intl.PlatformLocale;
import intl.PlatformLocales;
import intl.TextLocale;
import intl.TextLocaleList;

import java.util.concurrent.ConcurrentHashMap;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.math.BigInteger;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.channels.FileChannel;
import java.security.InvalidKeyException;
import java.security.Key;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;
import java.util.regex.Matcher;

import javax.crypto.Mac;

import layout.AxisConstraints;
import layout.IntrinsicMeasurable;
import layout.MeasurePolicy;

import localeutil.LocaleConversions;

import locking.Lock;
import locking.LockEmpty;
import locking.LockImpl;

import measurement.DataSource;
import measurement.Flags;
import measurement.FlagsHolder;
import measurement.ResourcePackages;

import org.jose4j.lang.JoseException;

import reactive.Observable;

import reactivefunctions.RxFunctions;

import reactiveops.ObservableWrapper;

import rowcolumn.AxisOrientation;
import rowcolumn.CrossAlignment;
import rowcolumn.FlexMeasurePolicy;
import rowcolumn.FlexParentData;

import signing.DsaEncoding;

import textspan.LocaleSpans;

import unit.Density;
import unit.TextUnitTypes;
import unit.TextUnits;

/**
 * The class has no instance fields, so its instances differ only by identity. The instance side
 * provides signature encoding and decoding, plus two factory methods that return a new object on
 * each call.
 */
public final class c_2 implements p_2, DsaEncoding, DataSource {
    /**
     * DEFAULT, FALLBACK and ALT_INSTANCE are three separate instances built at class load. Because
     * the class has no per-instance state, all three behave the same.
     */
    public static final c_2 DEFAULT = new c_2();
    public static final c_2 FALLBACK = new c_2();
    /**
     * The three markers must stay above lockedState and unlockedState. Static fields initialize
     * top to bottom, so moving the LockEmpty lines above the markers would wrap null instead of a
     * marker.
     */
    public static final Marker unlockFail = new Marker("UNLOCK_FAIL");
    public static final Marker locked = new Marker("LOCKED");
    public static final Marker unlocked = new Marker("UNLOCKED");
    public static final LockEmpty lockedState = new LockEmpty(c_2.locked);
    public static final LockEmpty unlockedState = new LockEmpty(c_2.unlocked);
    public static final c_2 ALT_INSTANCE = new c_2();
    /**
     * findStringResourceClass appends this suffix to each candidate package. The dollar sign is
     * the binary-name separator for the nested string class inside R.
     */
    private static final String DEFAULT_STRING_RESOURCE_CLASS = ".R$string";

    /**
     * Adds a background span only when a color was given; Colors.UNSPECIFIED leaves the text
     * untouched. The packed long color is converted to an ARGB int because the platform span takes
     * an int.
     */
    public static final void applyBackgroundColor(final Spannable spanText, final long backgroundColor, final int spanStart, final int spanEnd) {
        if (backgroundColor != Colors.UNSPECIFIED) {
            setSpanRange(spanText, new BackgroundColorSpan(ColorConversions.toArgb(backgroundColor)), spanStart, spanEnd);
        }
    }

    /**
     * Same rule as applyBackgroundColor: an unspecified color adds no span.
     */
    public static final void applyForegroundColor(final Spannable spanText, final long foregroundColor, final int spanStart, final int spanEnd) {
        if (foregroundColor != Colors.UNSPECIFIED) {
            setSpanRange(spanText, new ForegroundColorSpan(ColorConversions.toArgb(foregroundColor)), spanStart, spanEnd);
        }
    }

    /**
     * Branches on the unit tag of the packed fontSize. The first tag is converted to whole pixels
     * through density and set as an AbsoluteSizeSpan, where false means pixels rather than dip.
     * The second tag uses the stored value as the factor of a RelativeSizeSpan. Any other unit
     * adds no span. Density must be non-null even for the relative branch, which never reads it.
     */
    public static final void applyFontSize(final Spannable spanText, long fontSize, final Density density, final int spanStart, final int spanEnd) {
        Preconditions.checkNotNull(density, "density");
        long unit = TextUnits.getType(fontSize);
        if (TextUnitTypes.isSame(unit, 0x100000000L)) {
            int pixels = Preconditions.roundToInt(density.toPx(fontSize));
            setSpanRange(spanText, new AbsoluteSizeSpan(pixels, false), spanStart, spanEnd);
        } else if (TextUnitTypes.isSame(unit, 0x200000000L)) {
            float scaleFactor = TextUnits.getValue(fontSize);
            setSpanRange(spanText, new RelativeSizeSpan(scaleFactor), spanStart, spanEnd);
        }
    }

    /**
     * A null list adds no span. From API level N the whole list goes into one span. Earlier
     * platforms take a single java Locale per span, so the first list entry is used, or, for an
     * empty list, the first current platform locale.
     */
    public static final void applyLocale(Spannable text, TextLocaleList localeList, int spanStart, int spanEnd) {
        if (localeList == null) {
            return;
        } else {
            Object locale;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                locale = LocaleSpans.INSTANCE.create(localeList);
            } else {
                TextLocale systemLocale = localeList.isEmpty() ? new TextLocale((PlatformLocale) PlatformLocales.delegate.getCurrent().get(0)) : localeList.first();
                locale = new LocaleSpan(LocaleConversions.toJavaLocale(systemLocale));
            }
            setSpanRange(text, locale, spanStart, spanEnd);
        }
    }

    /**
     * Scans the two arrays in parallel up to the shorter length and returns the value paired with
     * the first raw value equal to key. A null key matches a null entry. For example, key "b" with
     * raw [a, b, b] and values [1, 2, 3] gives 2. No match returns null, which looks the same as a
     * matched null value.
     */
    public static String findMappedValue(String key, String[] rawValues, String[] values) {
        for (int i = 0, minLength = Math.min(rawValues.length, values.length); i < minLength; i++) {
            String rawValue = rawValues[i];
            if ((key != null || rawValue != null) && (key == null || !key.equals(rawValue))) {
                continue;
            }
            return values[i];
        }
        return null;
    }

    /**
     * Looks up the google_app_id string resource in rootPackage, or in the context's resource
     * package when rootPackage is null or empty. A null context fails at once with "null
     * reference".
     */
    public static String getGoogleAppId(Context context, String rootPackage) {
        Objects.requireNonNull(context, "null reference");
        Resources resources = context.getResources();
        int identifier = resources.getIdentifier("google_app_id", "string", TextUtils.isEmpty(rootPackage) ? ResourcePackages.getPackageName(context) : rootPackage);
        String name = null;
        // getIdentifier returns 0 when the resource does not exist, and the result is then null. A
        // NotFoundException on read is swallowed and also leaves null.
        if (identifier != 0) {
            try {
                name = resources.getString(identifier);
            } catch (Resources.NotFoundException ignored) {
            }
        }
        return name;
    }

    /**
     * Returns a new array two slots longer. Elements from index onward shift right by two, and key
     * and value take index and index + 1. For example, [a, b, c, d] with index 2 becomes [a, b, k,
     * v, c, d]. The input array is not modified.
     */
    public static final Object[] insertPair(Object[] array, int index, Object key, Object value) {
        Object[] result = new Object[array.length + 2];
        ArrayCopies.copyIntoDefault(array, result, 0, 0, index, 6);
        ArrayCopies.copyInto(array, result, index + 2, index, array.length);
        result[index] = key;
        result[index + 1] = value;
        return result;
    }

    // Intrinsic size of a row or column whose children may carry weights.
    public static final int computeFlexSize(List list, Function2 measureSize, Function2 measureOtherSize, int availableSize, int spacing, AxisOrientation layoutOrientation, AxisOrientation intrinsicOrientation) {
        // measureSize produces the size this method returns. measureOtherSize is used only in the
        // cross-axis branch, to find a fixed child's extent along the layout axis. A child without
        // FlexParentData counts as weight 0, and both branches ignore negative weights.
        float totalFlex = 0.0f;
        int maxItemSize;
        // Same axis: each weighted child needs measuredSize / weight per unit of weight. The
        // largest such need times the total weight, plus the fixed children and the gaps, is the
        // result. For example, fixed 30, weight 1 at 40 and weight 2 at 50, with spacing 8: the
        // unit is max(40, 25) = 40, then 40 * 3 + 30 = 150, plus 2 * 8 gives 166.
        if (layoutOrientation == intrinsicOrientation) {
            float maxFlexValue = 0.0f;
            int totalSizeWithoutFlex = 0;
            maxItemSize = 0;
            for (int index = 0, last = list.size() - 1; index <= last; index++) {
                IntrinsicMeasurable measurable = (IntrinsicMeasurable) list.get(index);
                FlexParentData flexData = getFlexData(measurable);
                float flexValue = getFlexWeight(flexData);
                int measuredSize = ((Number) measureSize.invoke(measurable, availableSize)).intValue();
                if (flexValue == 0.0f) {
                    totalSizeWithoutFlex += measuredSize;
                } else if (flexValue > 0.0f) {
                    // maxFlexValue ends up holding the sum of all positive weights, and that sum
                    // multiplies the largest per-unit size below.
                    float sum = maxFlexValue + flexValue;
                    maxFlexValue = sum;
                    maxItemSize = Math.max(maxItemSize, Preconditions.roundToInt((float) measuredSize / flexValue));
                }
            }
            int totalFlexSize = Preconditions.roundToInt(maxItemSize * maxFlexValue) + totalSizeWithoutFlex;
            // Spacing is counted only between neighbours, hence one fewer gap than children.
            maxItemSize = (list.size() - 1) * spacing + totalFlexSize;
        } else {
            // Cross axis: fixed children first take their natural extent along the layout axis,
            // capped to what is still free, and report their cross size at that extent. The
            // leftover space is then divided among the weights.
            int calculatedFlexUnit = 0;
            int maxFixedHeight = 0;
            for (int index = 0, last = list.size() - 1; index <= last; index++) {
                IntrinsicMeasurable measurable = (IntrinsicMeasurable) list.get(index);
                FlexParentData flexData = getFlexData(measurable);
                float flexValue = getFlexWeight(flexData);
                if (flexValue == 0.0f) {
                    // The child is measured with an unbounded input and then capped at
                    // availableSize minus what earlier fixed children used. Later fixed children
                    // can therefore be squeezed down to 0, and list order matters.
                    int remainingSpace = Math.min(((Number) measureOtherSize.invoke(measurable, Integer.MAX_VALUE)).intValue(), availableSize - calculatedFlexUnit);
                    calculatedFlexUnit += remainingSpace;
                    maxFixedHeight = Math.max(maxFixedHeight, ((Number) measureSize.invoke(measurable, remainingSpace)).intValue());
                } else if (flexValue > 0.0f) {
                    totalFlex += flexValue;
                }
            }
            // No weights gives a unit of 0, and an unbounded availableSize keeps the unit
            // unbounded. Otherwise the unit is the leftover space, floored at 0, divided by the
            // total weight. For example, available 100, one fixed child 20 wide, weights 1 and 3:
            // 80 / 4 = 20, so the weighted children are measured at 20 and 60.
            int flexUnitSize = totalFlex == 0.0f ? 0 : (availableSize == Integer.MAX_VALUE ? Integer.MAX_VALUE : Preconditions.roundToInt(Math.max(availableSize - calculatedFlexUnit, 0) / totalFlex));
            // Starting from the tallest fixed child makes the result the maximum over both groups.
            int collectedFlexHeight = maxFixedHeight;
            for (int index = 0, last = list.size() - 1; index <= last; index++) {
                IntrinsicMeasurable measurable = (IntrinsicMeasurable) list.get(index);
                FlexParentData flexData = getFlexData(measurable);
                float flexValue = getFlexWeight(flexData);
                if (flexValue > 0.0f) {
                    collectedFlexHeight = Math.max(collectedFlexHeight, ((Number) measureSize.invoke(measurable, Preconditions.roundToInt(flexUnitSize * flexValue))).intValue());
                }
            }
            maxItemSize = collectedFlexHeight;
        }
        return maxItemSize;
    }

    /**
     * Inverse of insertPair: drops the two slots at index and index + 1 and shifts the tail left
     * by two. For example, [a, b, k, v, c, d] with index 2 becomes [a, b, c, d].
     */
    public static final Object[] removePair(Object[] array, int index) {
        Object[] result = new Object[array.length - 2];
        ArrayCopies.copyIntoDefault(array, result, 0, 0, index, 6);
        ArrayCopies.copyInto(array, result, index, index + 2, array.length);
        return result;
    }

    /**
     * Drops the single slot at index into a new array one shorter. For example, [a, b, c] with
     * index 1 becomes [a, c].
     */
    public static final Object[] removeElement(Object[] array, int index) {
        Object[] result = new Object[array.length - 1];
        ArrayCopies.copyIntoDefault(array, result, 0, 0, index, 6);
        ArrayCopies.copyInto(array, result, index, index + 1, array.length);
        return result;
    }

    /**
     * Horizontal reads the horizontal field; every other orientation reads vertical.
     */
    public static final int getMainAxisSize(AxisConstraints constraints, AxisOrientation orientation) {
        return orientation == AxisOrientation.Horizontal ? constraints.horizontal : constraints.vertical;
    }

    /**
     * Upstream is wrapped in order: scoped transform, finish action, mapping, start action,
     * completion action. The result is then shared through one launched coroutine, and callers
     * collect from the shared flow rather than from upstream directly.
     */
    public static final Flow wrapInSchedulerObservable(Flow upstream, CoroutineScope scope) {
        Flow stateFlow = FlowOperators.finishWith(FlowOperators.transformWith(upstream, new ScopedTransform(null, scope)), new FinishAction(null));
        MappedFlow concreteFlow = new MappedFlow(stateFlow);
        OnStartFlow withLogging = new OnStartFlow(new StartAction(null, null), concreteFlow);
        CompletionFlow loggedFlow = new CompletionFlow(withLogging, new CompletionAction(null, null));
        StartStrategy started = StartStrategies.Defaults.DEFAULT;
        OverflowPolicy overflow = OverflowPolicy.SUSPEND;
        int defaultBufferSize = ChannelSpec.Factory.defaultBufferSize;
        // Replay is fixed at 1 when the shared flow is created. The extra buffer is the default
        // channel buffer minus that one slot, never below 0: a default of 64 would give 63, and a
        // default of 0 or 1 gives 0.
        int extraBufferCapacity = (1 >= defaultBufferSize ? 1 : defaultBufferSize) - 1;
        SharingConfig pair;
        configure:
        {
            // A fusible upstream hands over its own buffer settings and context.
            if ((Object) loggedFlow instanceof FusibleFlow) {
                FusibleFlow fusible = (FusibleFlow) (Object) loggedFlow;
                Flow fusedUpstream = fusible.dropOperators();
                if (fusedUpstream != null) {
                    int capacity = fusible.capacity;
                    // A concrete capacity on the fusible flow replaces the computed extra buffer.
                    // For -3 and -2 the default is kept unless the flow's overflow policy differs
                    // from SUSPEND. A capacity of exactly 0 always drops the extra buffer to 0.
                    if (capacity != -3 && capacity != -2 && capacity != 0) {
                        extraBufferCapacity = capacity;
                    } else if (fusible.onBufferOverflow != overflow || capacity == 0) {
                        extraBufferCapacity = 0;
                    }
                    // The fused path takes the upstream without its dropped operators, plus the
                    // fusible flow's own overflow policy and context. The plain path below keeps
                    // SUSPEND and an empty context.
                    pair = new SharingConfig(fusedUpstream, extraBufferCapacity, fusible.onBufferOverflow, fusible.context);
                    break configure;
                }
            }
            pair = new SharingConfig(loggedFlow, extraBufferCapacity, overflow, EmptyContext.INSTANCE);
        }
        CountingMutableFlow sharedFlow = NetworkModule.createSharedFlow(1, pair.extraBufferCapacity, (OverflowPolicy) pair.onBufferOverflow);
        CoroutineContext context = (CoroutineContext) pair.context;
        Flow source = (Flow) pair.upstream;
        Marker noValue = NetworkModule.NO_VALUE;
        // The sharing coroutine starts in scope under the chosen context, with the default start
        // strategy and NO_VALUE as its initial marker. The returned ContextualFlow pairs the
        // shared flow with that Job.
        Job job = ViewFinder.launch(scope, context, 0, new ShareLambda(started, source, sharedFlow, noValue, null), 2);
        return new ContextualFlow<>(sharedFlow, job);
    }

    // Copies the orientation tag of the source image into the output file.
    public static void applyExifOrientation(ContentResolver contentResolver, Uri imageUri, File outputFile) throws IOException {
        // Nothing is written when the source has no Orientation tag. The output file is rewritten
        // in place. The tag is first stored in the in-memory tag groups, then the file is copied
        // to a temp file and re-encoded from that copy back over itself. The source stream is
        // closed by try-with-resources, also when the IOExceptions below are thrown.
        try (InputStream inputStream = contentResolver.openInputStream(imageUri)) {
            String orientation = new ExifFile(inputStream).getAttribute("Orientation");
            if (orientation != null) {
                ExifFile attributes = new ExifFile(outputFile);
                String originalOrientation = orientation;
                setAttribute:
                {
                    // For a compatibility tag, a decimal value becomes a fraction over 10000: "6"
                    // becomes "60000/10000" and "1.5" becomes "15000/10000". An unparsable value
                    // skips only the tag update; the save below still runs.
                    if (ExifFile.compatibilityTags.contains("Orientation")) {
                        if ("Orientation".equals("GPSTimeStamp")) {
                            Matcher m = ExifFile.gpsTimestampPattern.matcher(originalOrientation);
                            if (!m.find()) {
                                break setAttribute;
                            }
                            originalOrientation = Integer.parseInt(m.group(1)) + "/1," + Integer.parseInt(m.group(2)) + "/1," + Integer.parseInt(m.group(3)) + "/1";
                        } else {
                            try {
                                double doubleValue = Double.parseDouble(originalOrientation);
                                originalOrientation = (long) (doubleValue * 10000.0) + "/10000";
                            } catch (NumberFormatException e) {
                                break setAttribute;
                            }
                        }
                    }

                    // Every tag group that defines Orientation gets its own entry. Group 4 is
                    // skipped unless the file has a thumbnail.
                    for (int tag = 0; tag < ExifFile.tagGroups.length; ++tag) {
                        if (tag != 4 || attributes.hasThumbnail) {
                            ExifFile.TagInfo info = ExifFile.tagsByName[tag].get("Orientation");
                            if (info != null) {
                                if (originalOrientation == null) {
                                    attributes.attributesByGroup[tag].remove("Orientation");
                                    continue;
                                }

                                // The guessed formats of the string pick the stored type. The
                                // tag's primary format wins if either guess matches it. Otherwise
                                // its secondary format is used when one is set (-1 means none) and
                                // it matches. With no match, the primary is kept only for 1, 7 and
                                // 2, which store text as-is; for any other primary format this
                                // group is skipped.
                                Pair<Integer, Integer> guess = ExifFile.guessFormat(originalOrientation);
                                int type;
                                if (info.primaryFormat == (Integer) guess.first || info.primaryFormat == (Integer) guess.second) {
                                    type = info.primaryFormat;
                                } else if (info.secondaryFormat != -1 && (info.secondaryFormat == (Integer) guess.first || info.secondaryFormat == (Integer) guess.second)) {
                                    type = info.secondaryFormat;
                                } else {
                                    type = info.primaryFormat;
                                    if (type != 1 && type != 7 && type != 2) {
                                        if (ExifFile.debug) {
                                            String[] formatNames = ExifFile.formatNames;
                                            String primaryName = formatNames[type];
                                            if (info.secondaryFormat != -1) {
                                                String secondaryName = formatNames[info.secondaryFormat];
                                            }
                                            String guessedFirstName = formatNames[(Integer) guess.first];
                                            if ((Integer) guess.second != -1) {
                                                String guessedSecondName = formatNames[(Integer) guess.second];
                                            }
                                        }
                                        continue;
                                    }
                                }

                                ExifFile.Attribute data;
                                String[] strings;
                                int i;
                                switch (type) {
                                    case 1: {
                                        HashMap<String, ExifFile.Attribute> attrList = attributes.attributesByGroup[tag];
                                        // A lone '0' or '1' becomes the single byte 0 or 1 (the
                                        // char minus 48). Any other text is stored as its bytes in
                                        // the ASCII charset.
                                        if (originalOrientation.length() == 1 && originalOrientation.charAt(0) >= 48 && originalOrientation.charAt(0) <= 49) {
                                            byte[] singleByte = new byte[]{(byte) (originalOrientation.charAt(0) - 48)};
                                            data = new ExifFile.Attribute(1, singleByte.length, singleByte);
                                        } else {
                                            byte[] bytes = originalOrientation.getBytes(ExifFile.asciiCharset);
                                            data = new ExifFile.Attribute(1, bytes.length, bytes);
                                        }
                                        attrList.put("Orientation", data);
                                        break;
                                    }
                                    case 7:
                                    case 2:
                                        attributes.attributesByGroup[tag].put("Orientation", ExifFile.Attribute.createString(originalOrientation));
                                        break;
                                    case 3:
                                        // Comma lists give one number per element. split with
                                        // limit -1 keeps empty trailing parts, so "3," throws
                                        // NumberFormatException, which is not caught here and
                                        // leaves the method.
                                        strings = originalOrientation.split(",", -1);
                                        int[] intArray = new int[strings.length];

                                        for (i = 0; i < strings.length; ++i) {
                                            intArray[i] = Integer.parseInt(strings[i]);
                                        }

                                        attributes.attributesByGroup[tag].put("Orientation", ExifFile.Attribute.createUShort(intArray, attributes.byteOrder));
                                        break;
                                    case 4:
                                        strings = originalOrientation.split(",", -1);
                                        long[] longArray = new long[strings.length];

                                        for (i = 0; i < strings.length; ++i) {
                                            longArray[i] = Long.parseLong(strings[i]);
                                        }

                                        attributes.attributesByGroup[tag].put("Orientation", ExifFile.Attribute.createULong(longArray, attributes.byteOrder));
                                        break;
                                    case 5:
                                        strings = originalOrientation.split(",", -1);
                                        ExifFile.Rational[] rationals = new ExifFile.Rational[strings.length];

                                        for (i = 0; i < strings.length; ++i) {
                                            // Each element must read "numerator/denominator". Both
                                            // parts are parsed as doubles and truncated, so
                                            // "7.9/2" yields 7/2. A part without a slash throws
                                            // ArrayIndexOutOfBoundsException.
                                            String[] numbers = strings[i].split("/", -1);
                                            rationals[i] = new ExifFile.Rational((long) Double.parseDouble(numbers[0]), (long) Double.parseDouble(numbers[1]));
                                        }

                                        attributes.attributesByGroup[tag].put("Orientation", ExifFile.Attribute.createURational(rationals, attributes.byteOrder));
                                        break;
                                    case 10:
                                        strings = originalOrientation.split(",", -1);
                                        ExifFile.Rational[] rationalArray = new ExifFile.Rational[strings.length];

                                        for (i = 0; i < strings.length; ++i) {
                                            String[] numbers = strings[i].split("/", -1);
                                            rationalArray[i] = new ExifFile.Rational((long) Double.parseDouble(numbers[0]), (long) Double.parseDouble(numbers[1]));
                                        }

                                        HashMap<String, ExifFile.Attribute> rationalTarget = attributes.attributesByGroup[tag];
                                        ByteOrder rationalOrder = attributes.byteOrder;
                                        // The buffer reserves formatSizes[10] bytes per rational
                                        // and follows the file's byte order. Each numerator and
                                        // denominator is narrowed to a 4-byte int.
                                        ByteBuffer rationalBuffer = ByteBuffer.wrap(new byte[ExifFile.formatSizes[10] * rationalArray.length]);
                                        rationalBuffer.order(rationalOrder);

                                        for (i = 0; i < strings.length; ++i) {
                                            ExifFile.Rational rational = rationalArray[i];
                                            rationalBuffer.putInt((int) rational.numerator);
                                            rationalBuffer.putInt((int) rational.denominator);
                                        }

                                        rationalTarget.put("Orientation", new ExifFile.Attribute(10, rationalArray.length, rationalBuffer.array()));
                                        break;
                                    case 9:
                                        strings = originalOrientation.split(",", -1);
                                        int[] intArray2 = new int[strings.length];

                                        for (i = 0; i < strings.length; ++i) {
                                            intArray2[i] = Integer.parseInt(strings[i]);
                                        }

                                        HashMap<String, ExifFile.Attribute> intTarget = attributes.attributesByGroup[tag];
                                        ByteOrder intOrder = attributes.byteOrder;
                                        // formatSizes[9] bytes per value in the file's byte order,
                                        // one putInt per parsed element.
                                        ByteBuffer intBuffer = ByteBuffer.wrap(new byte[ExifFile.formatSizes[9] * intArray2.length]);
                                        intBuffer.order(intOrder);

                                        for (i = 0; i < intArray2.length; ++i) {
                                            intBuffer.putInt(intArray2[i]);
                                        }

                                        intTarget.put("Orientation", new ExifFile.Attribute(9, intArray2.length, intBuffer.array()));
                                        break;
                                    case 12:
                                        strings = originalOrientation.split(",", -1);
                                        double[] doubleArray = new double[strings.length];

                                        for (i = 0; i < strings.length; ++i) {
                                            doubleArray[i] = Double.parseDouble(strings[i]);
                                        }

                                        HashMap<String, ExifFile.Attribute> doubleTarget = attributes.attributesByGroup[tag];
                                        ByteOrder doubleOrder = attributes.byteOrder;
                                        // formatSizes[12] bytes per value, written with putDouble
                                        // in the file's byte order.
                                        ByteBuffer doubleBuffer = ByteBuffer.wrap(new byte[ExifFile.formatSizes[12] * doubleArray.length]);
                                        doubleBuffer.order(doubleOrder);

                                        for (i = 0; i < doubleArray.length; ++i) {
                                            doubleBuffer.putDouble(doubleArray[i]);
                                        }

                                        doubleTarget.put("Orientation", new ExifFile.Attribute(12, doubleArray.length, doubleBuffer.array()));
                                        break;
                                    default:
                                        break;
                                }
                            }
                        }
                    }
                }

                // Saving is refused before any file is touched in three cases: a mimeType outside
                // those the write step below handles, an ExifFile with neither a descriptor nor a
                // file name, or thumbnail strips that are not consecutive.
                int mimeType = attributes.mimeType;
                if (mimeType != 4 && mimeType != 13 && mimeType != 14 && mimeType != 3 && mimeType != 0) {
                    throw new IOException("ExifInterface only supports saving attributes for JPEG, PNG, WebP, and DNG formats.");
                }

                if (attributes.fileDescriptor == null && attributes.filename == null) {
                    throw new IOException("ExifInterface does not support saving attributes for the current input.");
                }

                if (attributes.hasThumbnail && attributes.hasThumbnailStrips && !attributes.areThumbnailStripsConsecutive) {
                    throw new IOException("ExifInterface does not support saving attributes when the image file has non-consecutive thumbnail strips");
                }

                // The thumbnail must be read now, while the original bytes are still in place.
                // Only compression values 6 and 7 are captured; others leave it null. It is
                // cleared again once the save completes.
                attributes.thumbnailBytes = attributes.thumbnailCompression == 6 || attributes.thumbnailCompression == 7 ? attributes.getThumbnailBytes() : null;

                File tempFile;
                FileInputStream originalIn = null;
                FileOutputStream tempOut = null;
                try {
                    // Step one copies the original into a temp file. On the descriptor path the
                    // offset is reset to 0, so the copy starts at the first byte whatever earlier
                    // parsing read. Any failure here is wrapped, and the original is still
                    // untouched.
                    tempFile = File.createTempFile("temp", "tmp");
                    if (attributes.filename != null) {
                        originalIn = new FileInputStream(attributes.filename);
                    } else {
                        ExifStreams.Api21.seek(attributes.fileDescriptor, 0L, OsConstants.SEEK_SET);
                        originalIn = new FileInputStream(attributes.fileDescriptor);
                    }
                    tempOut = new FileOutputStream(tempFile);
                    ExifStreams.copy(originalIn, tempOut);
                } catch (Exception e) {
                    throw new IOException("Failed to copy original file to temp file", e);
                } finally {
                    ExifStreams.closeQuietly(originalIn);
                    ExifStreams.closeQuietly(tempOut);
                }

                FileInputStream tempIn = null;
                FileOutputStream originalOut = null;
                BufferedInputStream inBuffer = null;
                BufferedOutputStream outBuffer = null;
                boolean keepTempFile = false;
                try {
                    // Step two streams the temp copy through the writer chosen by mimeType back
                    // over the original. Values 3 and 0 share the raw EXIF segment writer, which
                    // starts in big-endian order.
                    tempIn = new FileInputStream(tempFile);
                    if (attributes.filename != null) {
                        originalOut = new FileOutputStream(attributes.filename);
                    } else {
                        ExifStreams.Api21.seek(attributes.fileDescriptor, 0L, OsConstants.SEEK_SET);
                        originalOut = new FileOutputStream(attributes.fileDescriptor);
                    }
                    inBuffer = new BufferedInputStream(tempIn);
                    outBuffer = new BufferedOutputStream(originalOut);
                    int format = attributes.mimeType;
                    if (format == 4) {
                        attributes.saveJpegAttributes(inBuffer, outBuffer);
                    } else if (format == 13) {
                        attributes.savePngAttributes(inBuffer, outBuffer);
                    } else if (format == 14) {
                        attributes.saveWebpAttributes(inBuffer, outBuffer);
                    } else if (format == 3 || format == 0) {
                        ExifFile.ByteOrderedOutputStream dataOutput = new ExifFile.ByteOrderedOutputStream(outBuffer, ByteOrder.BIG_ENDIAN);
                        attributes.writeExifSegment(dataOutput);
                    }
                } catch (Exception saveError) {
                    // Put the original contents back from the temp copy.
                    FileInputStream restoreIn = null;
                    // The restore copies the temp file back over the original. If the restore
                    // itself fails, the temp file is kept and its path goes into the message.
                    // Otherwise the original save error is rethrown after a successful restore.
                    try {
                        restoreIn = new FileInputStream(tempFile);
                        if (attributes.filename == null) {
                            ExifStreams.Api21.seek(attributes.fileDescriptor, 0L, OsConstants.SEEK_SET);
                            originalOut = new FileOutputStream(attributes.fileDescriptor);
                        } else {
                            originalOut = new FileOutputStream(attributes.filename);
                        }
                        ExifStreams.copy(restoreIn, originalOut);
                    } catch (Exception restoreError) {
                        keepTempFile = true;
                        throw new IOException("Failed to save new file. Original file is stored in " + tempFile.getAbsolutePath(), restoreError);
                    } finally {
                        ExifStreams.closeQuietly(restoreIn);
                        ExifStreams.closeQuietly(originalOut);
                    }
                    throw new IOException("Failed to save new file", saveError);
                } finally {
                    ExifStreams.closeQuietly(inBuffer);
                    ExifStreams.closeQuietly(outBuffer);
                    // The temp file is deleted after success and after a restored failure. It
                    // survives only when keepTempFile was set.
                    if (!keepTempFile) {
                        tempFile.delete();
                    }
                }
                attributes.thumbnailBytes = null;
            }
        }
    }

    /**
     * Creates missing parent folders and the destination file. It then copies the whole source in
     * one channel transfer starting at position 0. Opening the FileOutputStream truncates any
     * existing content first.
     */
    public static void copyFile(File sourceFile, File destinationFile) throws IOException {
        File destinationParent = destinationFile.getParentFile();
        if (!destinationParent.exists()) {
            destinationParent.mkdirs();
        }
        if (!destinationFile.exists()) {
            destinationFile.createNewFile();
        }
        FileInputStream sourceStream = new FileInputStream(sourceFile);
        try (FileChannel source = sourceStream.getChannel()) {
            FileOutputStream destinationStream = new FileOutputStream(destinationFile);
            try (FileChannel destination = destinationStream.getChannel()) {
                destination.transferFrom(source, 0, source.size());
            }
        }
    }

    /**
     * Returns the scope already stored on the lifecycle, or creates one. The new scope's context
     * joins a SupervisingJob with the immediate main dispatcher.
     */
    public static final androidx.lifecycle.u_2 getLifecycleScope(androidx.lifecycle.r_2 lifecycle) {
        Preconditions.checkNotNull(lifecycle, "<this>");
        while (true) {
            LifecycleCoroutineScopeImpl scope = (LifecycleCoroutineScopeImpl) lifecycle.a_6.get();
            if (scope != null) {
                return scope;
            }
            SupervisingJob supervisorJob = new SupervisingJob(null);
            DispatcherHolder mainDispatcher = DispatcherHolder.INSTANCE;
            MainDispatcher main = MainDispatchers.dispatcher;
            CoroutineContext dispatcher = CoroutineContext.Element.Defaults.plus(supervisorJob, main.getImmediate());
            LifecycleCoroutineScopeImpl newScope = new LifecycleCoroutineScopeImpl(lifecycle, dispatcher);
            // compareAndSet lets only one caller install its scope. A caller that loses the race
            // discards its candidate and loops to return the winner's scope. Only the winner
            // launches v_2 on the immediate main dispatcher.
            if (lifecycle.a_6.compareAndSet(null, newScope)) {
                ViewFinder.launch(newScope, main.getImmediate(), 0, new androidx.lifecycle.v_2(newScope, null), 2);
                return newScope;
            }
        }
    }

    /**
     * Resolves the algorithm first, then initializes it with key. A missing algorithm becomes a
     * JoseException, and a rejected key becomes jose4j's InvalidKeyException with the algorithm
     * name and cause in the message.
     */
    public static Mac createMac(String algorithm, Key key) throws JoseException {
        Mac mac;
        try {
            mac = Mac.getInstance(algorithm);
        } catch (NoSuchAlgorithmException e) {
            throw new JoseException("Unable to get a MAC implementation of algorithm name: " + algorithm, e);
        }

        try {
            mac.init(key);
        } catch (InvalidKeyException e) {
            throw new org.jose4j.lang.InvalidKeyException("Key is not valid for " + mac.getAlgorithm() + " - " + e, e);
        }

        return mac;
    }

    /**
     * A plain continuation gets a new ResumableContinuationImpl in mode 1. A ReusableContinuation
     * first offers its cached instance, which is returned only if tryReuse succeeds; otherwise a
     * new one in mode 2 is made.
     */
    public static final ResumableContinuationImpl wrapInResult(Continuation continuation) {
        if (!(continuation instanceof ReusableContinuation)) {
            return new ResumableContinuationImpl<>(continuation, 1);
        }
        ResumableContinuationImpl resultCandidate = ((ReusableContinuation) continuation).claimReusable();
        if (resultCandidate == null || !resultCandidate.tryReuse()) {
            resultCandidate = null;
        }
        return resultCandidate == null ? new ResumableContinuationImpl<>(continuation, 2) : resultCandidate;
    }

    /**
     * Classifies the unit of the packed value 0L against the same two tags applyFontSize handles:
     * 0 for the first, 1 for the second, 2 for anything else.
     */
    public static final int getTextUnitType() {
        long textUnit = TextUnits.getType(0L);
        return TextUnitTypes.isSame(textUnit, 0x100000000L) ? 0 : (TextUnitTypes.isSame(textUnit, 0x200000000L) ? 1 : 2);
    }

    /**
     * Looks the string up by name in the app's own package. It returns "" rather than null when no
     * such resource exists.
     */
    public static String getStringByName(Context context, String name) {
        String packageName = context.getPackageName();
        int identifier = context.getResources().getIdentifier(name, "string", packageName);
        if (identifier == 0) {
            return "";
        }
        return context.getString(identifier);
    }

    /**
     * Builds a new mutable list on each call, with the wildcard type first, followed by gif, jpeg
     * and png.
     */
    public static List getSupportedImageMimeTypes() {
        List<String> list = new ArrayList<>();
        list.add("image/*");
        list.add("image/gif");
        list.add("image/jpeg");
        list.add("image/png");
        return list;
    }

    /**
     * Rejects a null receiver, then maps each item through transform wrapped in a MapLambda.
     */
    public static final PagingData mapResult(PagingData result, Function1 transform) {
        Preconditions.checkNotNull(result, "<this>");
        return ResultTransforms.map(result, new MapLambda(transform, null));
    }

    /**
     * Wraps source with RxFunctions.DEFAULT into a new ObservableWrapper on each call.
     */
    public static final Observable wrapObservable(Observable source) {
        RxFunctions function = RxFunctions.DEFAULT;
        return new ObservableWrapper<>(source, function);
    }

    /**
     * Tries rootPackage plus ".R$string", and on ClassNotFoundException drops the last package
     * segment and tries again. For example, "a.b.c" tries a.b.c, then a.b, then a. It returns null
     * once nothing is left.
     */
    public static Class findStringResourceClass(String rootPackage) {
        String packageName = rootPackage;
        while (true) {
            try {
                return Class.forName(packageName + DEFAULT_STRING_RESOURCE_CLASS);
            } catch (ClassNotFoundException exception) {
                packageName = packageName.contains(".") ? packageName.substring(0, packageName.lastIndexOf('.')) : "";
                if (TextUtils.isEmpty(packageName)) {
                    return null;
                }
            }
        }
    }

    /**
     * Accepts only a sequence of exactly two integers, each in range of n. The pair is then
     * encoded again and compared with the input bytes, so any input that does not encode back to
     * identical bytes is rejected as malformed. Elements that are not integers fail with
     * ClassCastException.
     */
    @Override
    public BigInteger[] decode(BigInteger n, byte[] signature) throws IOException {
        Asn1Sequence sequence = (Asn1Sequence) Asn1Primitive.fromByteArray(signature);
        if (sequence.size() == 2) {
            BigInteger r = ((Asn1Integer) sequence.getObjectAt(0)).getValue();
            this.checkRange(n, r);
            BigInteger s = ((Asn1Integer) sequence.getObjectAt(1)).getValue();
            this.checkRange(n, s);
            if (Arrays.equals(this.encode(n, r, s), signature)) {
                return new BigInteger[]{r, s};
            }

            throw new IllegalArgumentException("Malformed signature");
        } else {
            throw new IllegalArgumentException("Malformed signature");
        }
    }

    /**
     * Each value is range-checked before it is added, so an out-of-range r fails before s is
     * looked at. The output is the DER encoding of the two integers.
     */
    @Override
    public byte[] encode(BigInteger n, BigInteger r, BigInteger s) throws IOException {
        Asn1Vector v = new Asn1Vector();
        this.checkRange(n, r);
        v.add(new Asn1Integer(r));
        this.checkRange(n, s);
        v.add(new Asn1Integer(s));
        return new DerSequence(v).getEncoded("DER");
    }

    /**
     * Both arguments are checked non-null before the span is attached with the fixed flags value
     * 33.
     */
    public static final void setSpanRange(Spannable tag, Object span, int start, int end) {
        Preconditions.checkNotNull(tag, "<this>");
        Preconditions.checkNotNull(span, "span");
        tag.setSpan(span, start, end, 33);
    }

    /**
     * A new LockImpl on each call, constructed with false.
     */
    public static Lock createDefaultLock() {
        return new LockImpl(false);
    }

    /**
     * Registers a DisposeOnCancellation for continuation as the cancel handler of dispatcher. The
     * cast requires dispatcher to be a ResumableContinuationImpl.
     */
    public static final void subscribeWith(ResumableContinuation dispatcher, Disposable continuation) {
        DisposeOnCancellation innerContinuation = new DisposeOnCancellation(continuation);
        ((ResumableContinuationImpl) dispatcher).onCancel(innerContinuation);
    }

    /**
     * Parent data of any other type, or null, yields null. getFlexWeight then turns that into
     * weight 0, and computeFlexSize treats the child as fixed.
     */
    public static final FlexParentData getFlexData(IntrinsicMeasurable measurable) {
        Object parentData = measurable.getParentData();
        if (parentData instanceof FlexParentData) {
            return (FlexParentData) parentData;
        }
        return null;
    }

    public static final float getFlexWeight(FlexParentData flexData) {
        return flexData == null ? 0.0f : flexData.weight;
    }

    /**
     * Only arrangement is null-checked. Spacing moves ahead of arrangement in the constructor's
     * argument order.
     */
    public static final MeasurePolicy createMeasurePolicy(AxisOrientation orientation, ArrangementFunction arrangement, float spacing, CrossAlignment crossAlignment) {
        Preconditions.checkNotNull(arrangement, "arrangement");
        return new FlexMeasurePolicy(orientation, spacing, arrangement, crossAlignment);
    }

    /**
     * Returns a new, empty ConcurrentHashMap on each call.
     */
    @Override
    public Object c() {
        return new ConcurrentHashMap<>();
    }

    /**
     * Accepts 0 <= i < n and returns i unchanged. A null n imposes only the sign check. For
     * example, with n = 7, 6 passes while 7 and -1 throw.
     */
    public BigInteger checkRange(BigInteger n, BigInteger i) {
        if (!(i.signum() < 0) && (n == null || !(i.compareTo(n) >= 0))) {
            return i;
        } else {
            throw new IllegalArgumentException("Value out of range");
        }
    }

    /**
     * Returns what zzpa.zzd produces; FlagsHolder.INSTANCE is read first.
     */
    @Override
    public Object createDefaultInstance() {
        Flags extensions = FlagsHolder.INSTANCE;
        return zzpa.zzd();
    }
}
