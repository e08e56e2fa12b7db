/*
 * Adapts Function0 to IndexedCallback.Listener: invoke passes the index fixed at construction to
 * onRetryClick and returns its result.
 */
package app.census.callback;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class IndexedCallback implements Function0 {
    public final Listener listener;
    public final int index;

    public IndexedCallback(Listener listener, int index) {
        this.listener = listener;
        this.index = index;
    }

    @Override
    public Unit invoke() {
        return listener.onRetryClick(index);
    }

    public interface Listener {
        Unit onRetryClick(int index);
    }
}
