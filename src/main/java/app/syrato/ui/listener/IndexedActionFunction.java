/*
 * Wraps an IndexedAction and the index it was built with as a Kotlin no-argument function. invoke
 * passes that index and returns the action's result, so one action can be bound to several
 * positions.
 */
package app.syrato.ui.listener;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Function0 that calls an {@link IndexedAction} with a fixed index.
 */
public final class IndexedActionFunction implements Function0<Unit> {

    public interface IndexedAction {

        /**
         * 带位置
         */
        Unit perform(int position);

    }

    public final IndexedAction action;
    public final int index;

    public IndexedActionFunction(IndexedAction action, int index) {
        this.action = action;
        this.index = index;
    }

    @Override
    public Unit invoke() {
        return action.perform(index);
    }
}
