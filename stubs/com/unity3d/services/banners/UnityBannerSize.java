// Stand-in for the Unity Ads banner size (an ad service, not rebuilt).
package com.unity3d.services.banners;

public class UnityBannerSize {
    /**
     * Width and height are dropped, while the real class keeps them.
     */
    public UnityBannerSize(int width, int height) {
    }
}
