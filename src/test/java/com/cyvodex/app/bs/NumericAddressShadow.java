package com.cyvodex.app.bs;

import android.net.InetAddresses;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Robolectric answers InetAddresses.isNumericAddress by resolving the name, so "localhost" counts as an IP literal and
 * the OSS SDK then sends a null Host header; a device answers only for literals. Lets photo uploads reach the
 * replacement at http://localhost:PORT/.
 */
@Implements(InetAddresses.class)
public class NumericAddressShadow {
    @Implementation
    public static boolean isNumericAddress(String address) {
        return address.matches("[0-9.]+") || address.contains(":");
    }
}
