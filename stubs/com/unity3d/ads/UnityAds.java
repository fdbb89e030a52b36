// Stand-in for the Unity Ads SDK (an ad service, not rebuilt): no ad network is reached.
package com.unity3d.ads;

import android.app.Activity;
import android.content.Context;

public final class UnityAds {
    private static boolean initialized;

    public static void initialize(Context context, String gameId, boolean testMode) {
        // Here gameId is ignored and the flag is set at once; the real SDK initializes later.
        initialized = true;
    }

    public static boolean isInitialized() {
        return initialized;
    }

    public static void load(String placementId) {
        // no ad to fetch
    }

    public static void show(Activity activity, String placementId) {
        // no ad to show
    }
}
