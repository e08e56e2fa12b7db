/*
 * Lookup table from a TimeUnit ordinal to a small switch index.
 */
package app.binding;

import java.util.concurrent.TimeUnit;

public final class TimeUnitMappings {
    /**
     * Indexed by ordinal; MILLISECONDS through HOURS get 1 to 4, and every other unit stays at the
     * int default 0.
     */
    public static final int[] $EnumSwitchMapping$0 = new int[TimeUnit.values().length];

    static {
        $EnumSwitchMapping$0[TimeUnit.MILLISECONDS.ordinal()] = 1;
        $EnumSwitchMapping$0[TimeUnit.SECONDS.ordinal()] = 2;
        $EnumSwitchMapping$0[TimeUnit.MINUTES.ordinal()] = 3;
        $EnumSwitchMapping$0[TimeUnit.HOURS.ordinal()] = 4;
    }
}
