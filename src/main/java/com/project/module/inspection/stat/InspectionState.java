/*
 * Holds one process-wide enabled flag in a static field that starts false, read and written
 * through the accessors of the INSTANCE singleton.
 */
package com.project.module.inspection.stat;

public final class InspectionState {
    public static boolean enabled;
    public static final InspectionState INSTANCE;

    public final boolean isEnabled() {
        return enabled;
    }

    public final void setEnabled(boolean value) {
        enabled = value;
    }

    static {
        InspectionState instance = new InspectionState();
        INSTANCE = instance;
    }
}
