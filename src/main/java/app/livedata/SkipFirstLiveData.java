/*
 * MutableLiveData whose observers miss the value already held when they subscribe and see only
 * later values. Each observer passed to observe or observeForever is wrapped, and the wrapper
 * decides when it is created whether to drop its first callback. Forever wrappers are kept in a
 * map so that removeObserver can unregister the wrapper instead of the caller's observer.
 */
package app.livedata;

import java.util.HashMap;
import java.util.Map;

import androidx.annotation.MainThread;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

public final class SkipFirstLiveData<T> extends MutableLiveData<T> {

    /**
     * Keyed by the caller's observer; registering the same observer forever twice keeps only the
     * latest wrapper.
     */
    private final Map<Observer<? super T>, Observer<T>> foreverWrappers = new HashMap<>();

    @MainThread
    @Override
    public void observe(final LifecycleOwner owner, final Observer<? super T> o) {
        super.observe(owner, (new Observer<T>() {
            // Skips the value already held when observing starts
            public boolean skipFirst = SkipFirstLiveData.this.getValue() != null;


            @Override
            public void onChanged(T t) {
                if (this.skipFirst) {
                    this.skipFirst = false;
                    return;
                }
                o.onChanged(t);
            }


        }));
    }

    @MainThread
    @Override
    public void observeForever(final Observer<? super T> o) {
        Observer<T> wrapper = (new Observer<T>() {
            public boolean skipFirst = SkipFirstLiveData.this.getValue() != null;

            @Override
            public void onChanged(T t) {
                if (this.skipFirst) {
                    this.skipFirst = false;
                    return;
                }
                o.onChanged(t);
            }

        });
        foreverWrappers.put(o, wrapper);
        super.observeForever(wrapper);
    }

    @MainThread
    @Override
    public void removeObserver(final Observer<? super T> observer) {
        Observer<T> wrapper = foreverWrappers.remove(observer);
        super.removeObserver(wrapper != null ? wrapper : observer);
    }
}
