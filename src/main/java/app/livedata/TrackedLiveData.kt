package app.livedata

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

/**
 * @desc   : MutableLiveData 的子类
 */
class TrackedLiveData<T> : MutableLiveData<T>() {

    private val observers by lazy {
        mutableListOf<Observer<in T>>()
    }

    /**
     * 通过observe或observeForever直接注册到LiveData的订阅者（观察者），需要在ViewModel销毁的动作中remove掉，否则会发生内存泄露。
     *
     * 然而，loadLiveData.removeAllObservers()是会导致loadLiveData的所有订阅者被移除而不再接受消息通知，这恐怕不是你所需要的，因此需要将该LiveData中的订阅者统一维护，在适当的时机进行清空。
     */
    fun clearObservers() {
        // Both lifecycle-bound and forever observers are removed from LiveData here, and from the
        // list, so each may be registered again.
        for (observer in observers.toList()) {
            removeObserver(observer)
        }
    }

    /**
     * LiveData also calls this when a lifecycle-bound observer's owner is destroyed, so the list
     * forgets it and a later observe registers it again.
     */
    override fun removeObserver(observer: Observer<in T>) {
        observers.remove(observer)
        super.removeObserver(observer)
    }

    /**
     * 代理observe方法，维护订阅者
     */
    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        // A repeated observer is ignored, so each observer is tracked and registered once.
        if (observers.contains(observer)) {
            return
        }
        observers.add(observer)
        // LiveData drops a lifecycle-bound observer on destroy through removeObserver, which also
        // drops it from this list.
        super.observe(owner, observer)
    }

    /**
     * 代理observeForever方法，维护订阅者
     */
    override fun observeForever(observer: Observer<in T>) {
        if (observers.contains(observer)) {
            return
        }
        observers.add(observer)
        super.observeForever(observer)
    }
}
