// Stand-in for the Facebook Audience Network's test settings: keeps the test device ids.
package com.facebook.ads.internal.settings;

import java.util.HashSet;
import java.util.Set;

public class AdInternalSettings {
    private static final Set<String> testDevices = new HashSet<>();

    public static void addTestDevice(String deviceId) {
        testDevices.add(deviceId);
    }
}
