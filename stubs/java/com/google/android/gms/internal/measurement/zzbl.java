// Stand-in for play-services-measurement's internal operation enum (zzbl), named by cart/ErrorReporter only; its name() is read.
package com.google.android.gms.internal.measurement;

public enum zzbl {
}
