package app.livedata;

import android.util.Log;

import androidx.annotation.MainThread;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * A LiveData that delivers each value set through setValue() only once.
 *
 * <p>
 * Note that only one observer is going to be notified of changes.
 */
public final class SingleLiveEvent<T> extends MutableLiveData<T> {
    public final static String TAG = "SingleLiveEvent";
    /**
     * Set by setValue and cleared by the first delivery, so an observer that re-subscribes later
     * does not receive the same value again.
     */
    public final AtomicBoolean pending = new AtomicBoolean(false);

    @MainThread
    @Override
    public void observe(LifecycleOwner owner, final Observer<? super T> observer) {
        if (hasActiveObservers()) {
            Log.w(TAG, "Multiple actives registered but only one will be notified of changes.");
        }

        super.observe(owner, new Observer<T>() {
            @Override
            public void onChanged(T t) {
                // compareAndSet lets only one of several active observers receive each value.
                if (pending.compareAndSet(true, false)) {
                    observer.onChanged(t);
                }
            }
        });
    }

    /**
     * postValue also ends here on the main thread, so posted values are marked pending too.
     */
    @Override
    public void setValue(T value) {
        // Must be set before super.setValue, which dispatches to active observers at once, and
        // they test this flag.
        pending.set(true);
        super.setValue(value);
    }
}
