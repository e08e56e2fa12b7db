/*
 * Variable ids that the binding classes compare in setVariable and in their field-change
 * callbacks.
 */
package app.map.core;

public class BindingIds {
    public static final int ALL_ID = 0;
    public static final int VIEW_MODEL_ID = 7;
    public static final int CITY_ID = 13;
}
