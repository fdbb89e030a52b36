// Stand-in for the Unity Ads banner (an ad service, not rebuilt): an empty view.
package com.unity3d.services.banners;

import android.app.Activity;
import android.view.View;

public class BannerView extends View {
    public BannerView(Activity activity, String placementId, UnityBannerSize size) {
        super(activity);
    }

    public void load() {
        // no banner to fetch
    }
}
