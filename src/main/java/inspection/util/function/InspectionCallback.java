/*
 * Wraps an InspectionListener and a position fixed at construction; each invoke call passes that
 * same position to onSelected and returns the listener's result.
 */
package inspection.util.function;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * 调用时把固定的位置交给监听器的 Function0
 */
public final class InspectionCallback implements Function0 {
    public final InspectionListener listener;
    public final int position;

    public InspectionCallback(InspectionListener listener, int position) {
        this.listener = listener;
        this.position = position;
    }

    @Override
    public Unit invoke() {
        return listener.onSelected(position);
    }


    public interface InspectionListener {
        Unit onSelected(int position);
    }
}
