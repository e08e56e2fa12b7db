/*
 * Holds two public integer constants, 0 and 13, with no behaviour.
 */
package app.databinding.inspection;

public class InspectionConstants {
    public static final int VALUE_NONE = 0;
    public static final int VALUE_LIMIT = 13;
}
