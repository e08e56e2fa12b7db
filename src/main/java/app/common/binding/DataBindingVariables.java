package app.common.binding;

/** Data binding variable ids used by the common module's layouts. */
public class DataBindingVariables {
    /**
     * ALL is the field id of a whole-value change; MODEL and VIEW_MODEL select the setVariable
     * targets.
     */
    public static final int ALL = 0;
    public static final int MODEL = 7;
    public static final int VIEW_MODEL = 13;
}
