package com.cyvodex.minzongwei.extension

import app.binding.subscribeWithHandlers
import com.cyvodex.app.base.model.Result
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.BiFunction
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit

/**
 * Subscribes on the io scheduler and delivers on the main thread.
 */
fun <T> Observable<T>.applySchedulers(): Observable<T> =
        subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())

fun <T> Observable<T>.ioMain(): Observable<T> = applySchedulers()

fun <T> Observable<T>.toResult(): Observable<T> = applySchedulers()

/**
 * The Result stream as it is: subscribeResult sends a Result whose code isn't 1 to the error
 * callback.
 */
fun <T> Observable<Result<T>>.handleResult(): Observable<Result<T>> = this

/**
 * Resubscribes up to [times] times when the source fails.
 */
fun <T> Observable<T>.withRetry(times: Long = 3L): Observable<T> = retry(times)

/**
 * Subscribes to a Result source. A Result whose code isn't 1 goes to the error callback with its
 * message, as do network failures (with a message for the user); finish runs after success or
 * error. The callbacks are taken under either of their names.
 */
fun <T> Observable<Result<T>>.subscribeResult(
        error: ((String, Throwable?) -> Unit)? = null,
        finish: (() -> Unit)? = null,
        onError: ((String, Throwable?) -> Unit)? = null,
        onComplete: (() -> Unit)? = null,
        onSuccess: ((Result<T>) -> Unit)? = null,
        success: ((Result<T>) -> Unit)? = null
): Disposable = subscribeWithHandlers(
        onError = { msg, throwable ->
            (error ?: onError)?.invoke(msg ?: "", throwable)
        },
        onFinally = {
            (finish ?: onComplete)?.invoke()
        },
        onNext = {
            (success ?: onSuccess)?.invoke(it)
        })

fun <T> subscribeResult(
        observable: Observable<Result<T>>,
        onError: ((String, Throwable?) -> Unit)? = null,
        onComplete: (() -> Unit)? = null,
        onSuccess: ((Result<T>) -> Unit)? = null
): Disposable = observable.subscribeResult(onError = onError, onComplete = onComplete, onSuccess = onSuccess)

/**
 * Subscribes with named callbacks. An error, including one thrown by [onNext], goes to [onError]
 * with its message; [onFinal] runs after the error or the completion.
 */
fun <T : Any> Observable<T>.subscribeBy(
        onError: (String, Throwable) -> Unit = { _, _ -> },
        onFinal: () -> Unit = {},
        onComplete: () -> Unit = {},
        onNext: (T) -> Unit = {}
): Disposable = subscribe({ onNext(it) }, {
    onError(it.message ?: "", it)
    onFinal()
}, {
    onComplete()
    onFinal()
})

fun <T : Any> Observable<T>.subscribeSafely(
        onError: (String, Throwable) -> Unit = { _, _ -> },
        onComplete: () -> Unit = {},
        onNext: (T) -> Unit = {}
): Disposable = subscribeBy(onError = onError, onComplete = onComplete, onNext = onNext)

/**
 * Fails with a TimeoutException when no item comes within [millis] ms.
 */
fun <T> Observable<T>.withTimeout(millis: Long): Observable<T> = timeout(millis, TimeUnit.MILLISECONDS)

/**
 * Resubscribes after a failure, waiting [delayMillis] ms before each of at most [times] retries.
 */
fun <T> Observable<T>.retryWithDelay(times: Int = 3, delayMillis: Long = 1000L): Observable<T> =
        retryWhen { errors ->
            errors.zipWith(Observable.range(1, times + 1), BiFunction<Throwable, Int, Pair<Throwable, Int>> { e, i -> e to i })
                    .flatMap { (e, i) ->
                        if (i > times) Observable.error<Long>(e) else Observable.timer(delayMillis, TimeUnit.MILLISECONDS)
                    }
        }

/**
 * Emits each item, as a success Result, after [millis] ms.
 */
fun <T> Observable<T>.showWithDelay(millis: Long): Observable<Result<T>> =
        delay(millis, TimeUnit.MILLISECONDS).map { Result<T>(code = 1, data = it) }

/**
 * Thrown to end a Result stream with an error message.
 */
class ApiException(message: String) : RuntimeException(message)
