/*
 * Wraps RxJava Observables with scheduler shortcuts, a minimum-delay operator and a subscribe
 * helper that checks Result responses. The helper inspects the code of each emitted Result before
 * passing the item on. An UN_LOGIN code throws ClickParamException, which sends the stream to the
 * login-expired handler. Any other non-OK code throws ResultException, whose message reaches
 * onError. Every other throwable is mapped to a user-facing message with a numeric code. Because
 * RxJava turns a throw inside onNext into an error, every failure lands in the same error lambda.
 * onFinally runs after either error or completion.
 */
package app.binding

import com.cyvodex.app.base.model.Result
import com.cyvodex.app.base.model.ResultEnum
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.net.ConnectException
import java.net.SocketException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.concurrent.TimeUnit
import retrofit2.HttpException

val emptyNextAction: (Any?) -> Unit = NoOpConsumer

val emptyErrorAction: (String?, Throwable?) -> Unit = NoOpErrorHandler

val emptyCompleteAction: () -> Unit = NoOpAction

val loginExpiredAction: (String) -> Unit = LoginExpiredHandler

/**
 * Computed once on first use, so later changes to the resource are not picked up.
 */
val animationDelay by lazy { AnimationDelayProvider() }

// Holds each item back until at least [delay] ms have passed since this call.
fun <T> Observable<T>.delayAtLeast(delay: Long = animationDelay.toLong()): Observable<T> {
    // The start time is captured when delayAtLeast is called, not at subscription, so a late
    // subscriber may see no delay at all. Example: with a delay of 350, an item handled 100 ms
    // after the call waits the remaining 250 ms.
    val start = System.currentTimeMillis()
    return concatMap { result ->
        val remaining = delay + start - System.currentTimeMillis()
        if (remaining <= 0) Observable.just(result) else Observable.timer(remaining, TimeUnit.MILLISECONDS).flatMap { Observable.just(result) }
    }
}

fun <T> Observable<T>.ioToIo(): Observable<T> =
    subscribeOn(Schedulers.io()).observeOn(Schedulers.io())

fun <T> Observable<T>.ioToMain(): Observable<T> =
    subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())

@JvmName("ioToMainOf")
fun <T> ioToMain(source: Observable<T>): Observable<T> = source.ioToMain()

@JvmName("subscribeWithHandlersOf")
fun <T> subscribeWithHandlers(
    source: Observable<T>,
    onError: (String?, Throwable?) -> Unit = emptyErrorAction,
    onFinally: () -> Unit = emptyCompleteAction,
    onComplete: () -> Unit = emptyCompleteAction,
    onNext: (T) -> Unit = emptyNextAction
): Disposable = source.subscribeWithHandlers(onError, onFinally, onComplete, onNext)

fun <T> Observable<T>.subscribeWithHandlers(
    onError: (String?, Throwable?) -> Unit = emptyErrorAction,
    onFinally: () -> Unit = emptyCompleteAction,
    onComplete: () -> Unit = emptyCompleteAction,
    onNext: (T) -> Unit = emptyNextAction
): Disposable = subscribe({ result ->
    val response = result
    // Non-Result items skip the code check and go straight to onNext.
    if (response is Result<*>) {
        val code = response.code
        // 1 is success, -2 means the login has expired
        when {
            code == ResultEnum.OK -> Unit
            code == ResultEnum.UN_LOGIN -> throw ClickParamException(response.message)
            else -> throw ResultException(response.message)
        }
    }
    onNext(response)
}, { throwable ->
    when (throwable) {
        is ClickParamException -> loginExpiredAction("")
        is ResultException -> onError(throwable.message, throwable)
        else -> {
            // Example: an HttpException whose message contains 500 yields the 10002 text; the 400
            // check runs first.
            val errorMessage = when (throwable) {
                is HttpException -> {
                    val httpError = throwable
                    when {
                        httpError.message?.contains("400") == true -> "网络异常或服务器异常\n(10001)"
                        httpError.message?.contains("500") == true -> "网络异常或服务器异常\n(10002)"
                        else -> "网络异常或服务器异常\n(10003,${httpError.message})"
                    }
                }
                is SocketTimeoutException -> "连接超时，请重试\n(10004)"
                is ConnectException -> "连接超时，请重试\n(10006)"
                is SocketException -> "连接超时，请重试\n(10005)"
                is UnknownHostException -> "网络异常，请重试\n(10007)"
                else -> "网络异常或服务器异常\n(10000,${throwable.message})"
            }
            onError(errorMessage, throwable)
        }
    }
    // Runs after every error branch, including the login-expired one.
    onFinally()
}, {
    onComplete()
    // On normal termination onComplete runs before onFinally.
    onFinally()
})
