package app.util

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import logging.Logger
import java.time.Instant
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.ZoneId

/** Subscribes on the IO scheduler. */
fun <T : Any> Single<T>.subscribeOnIo(): Single<T> = subscribeOn(Schedulers.io())

fun Completable.subscribeOnIo(): Completable = subscribeOn(Schedulers.io())

/** Records the error with the app logger and passes it on unchanged. */
fun <T : Any> Single<T>.logError(): Single<T> = doOnError { Logger.getInstance().recordException(it) }

fun Completable.logError(): Completable = doOnError { Logger.getInstance().recordException(it) }

/** Epoch milliseconds as the date of the device zone. */
fun Long.toLocalDate(): LocalDate = Instant.ofEpochMilli(this).atZone(ZoneId.systemDefault()).toLocalDate()

/** Epoch milliseconds as the date and time of the device zone. */
fun Long.toLocalDateTime(): LocalDateTime = Instant.ofEpochMilli(this).atZone(ZoneId.systemDefault()).toLocalDateTime()
