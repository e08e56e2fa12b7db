/*
 * Binds a fixed index to an IndexCallback so it fits where a Kotlin no-argument function is
 * expected; invoke passes the stored index and returns the listener's result.
 */
package app.ui.callback;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class IndexedCallback implements Function0 {

    public final IndexCallback listener;

    public final int index;

    public IndexedCallback(IndexCallback listener, int index) {
        this.listener = listener;
        this.index = index;
    }


    @Override
    public Unit invoke() {
        return listener.accept(index);
    }


    public interface IndexCallback {
        Unit accept(int i);
    }
}
