// Stand-in for the shrinker-merged Long.asLocalDateTime extension of com.google.gson.internal (not served): epoch millis -> LocalDateTime in the system zone.
@file:JvmName("DateConversionsKt")
package com.google.gson.internal

import java.time.Instant
import java.time.LocalDateTime
import java.time.ZoneId

val Long.asLocalDateTime: LocalDateTime
    get() = LocalDateTime.ofInstant(Instant.ofEpochMilli(this), ZoneId.systemDefault())
