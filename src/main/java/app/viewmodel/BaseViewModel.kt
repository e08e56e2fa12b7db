/*
 * Base ViewModel that gathers RxJava disposables and tracked LiveData subscriptions, then releases
 * both in onCleared. Subclasses call addDisposable for each subscription and observeAndTrack for
 * each forever observer. onCleared clears the CompositeDisposable, which disposes every added
 * item, and empties the observer list of each tracked LiveData.
 */
package app.viewmodel

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import app.livedata.TrackedLiveData
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import com.blankj.utilcode.util.LogUtils

/**
 * @desc   : 基类 ViewModel
 */
abstract class BaseViewModel : ViewModel() {

    private val compositeDisposable by lazy {
        CompositeDisposable()
    }

    private val liveDatas by lazy {
        mutableListOf<TrackedLiveData<*>>()
    }

    // 创建一个添加 disposable 的 lambda，但并未使用
    init {
        { disposable: Disposable -> compositeDisposable.add(disposable) }
    }

    /**
     * 非静态方法 添加 disposable
     */
    fun addDisposable(disposable: Disposable) {
        compositeDisposable.add(disposable)
    }

    /**
     * 将并liveData放入liveDatas，并注册监听
     */
    fun <T> observeAndTrack(liveData: TrackedLiveData<T>, observer: Observer<T>) {
        liveData.observeForever(observer)
        // The same LiveData can enter this list more than once; a second clearObservers call on it
        // finds nothing left to remove.
        liveDatas.add(liveData)
    }

    override fun onCleared() {
        super.onCleared()
        LogUtils.d("request count=" + compositeDisposable.size() + ", clear")
        // 清除 Disposable
        compositeDisposable.clear()
        // 清除 liveData Observer
        for (liveData in liveDatas) {
            liveData.clearObservers()
        }
    }

}
