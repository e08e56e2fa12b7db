/*
 * Integer handles for the loading view's empty-data and network-error icons.
 */
package net.cyvodex.ui.loadingview;

public final class R$drawable {
    public static final int ic_data_empty = 2131230909;
    public static final int ic_network_error = 2131230926;
}
