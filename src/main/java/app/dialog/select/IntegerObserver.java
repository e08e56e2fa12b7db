/*
 * Forwards each value emitted by an Integer LiveData to onValueChanged while the given lifecycle
 * owner is active.
 */
package app.dialog.select;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

/**
 * 观察 {@code LiveData<Integer>}，数值变化时回调 onValueChanged
 */
public abstract class IntegerObserver {
    public final void observe(LifecycleOwner owner, LiveData<Integer> stringLength) {
        stringLength.observe(owner, new Observer<Integer>() {
            @Override
            public void onChanged(Integer newLength) {
                // The value is passed on unchecked and can be null if the LiveData holds null.
                IntegerObserver.this.onValueChanged(newLength);
            }
        });
    }

    // 数值变化时回调
    public abstract void onValueChanged(Integer value);
}
