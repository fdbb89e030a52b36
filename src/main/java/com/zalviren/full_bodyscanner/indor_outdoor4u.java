/*
 * Asks the user to pick indoor or outdoor, with an ad banner and a preloaded interstitial, and
 * opens select_body_5 for either choice without passing it along. Ad setup follows the same order
 * as the other ad screens: start the SDK, load the banner into banner_ad, then load the
 * interstitial.
 */
package com.zalviren.full_bodyscanner;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.unity3d.ads.UnityAds;
import com.unity3d.services.banners.BannerView;
import com.unity3d.services.banners.UnityBannerSize;

public class indor_outdoor4u extends AppCompatActivity {

    LinearLayout bannerAd;
    String GameID = "4875611";
    String BannerID = "Banner_Android";
    String InterID = "Interstitial_Android";
    Boolean TestMode = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_indor_outdoor3b);

        bannerAd = findViewById(R.id.banner_ad);

        // Every ad screen uses the same game ID and placement names, so initialize is called again
        // each time one of them is created.
        UnityAds.initialize(this, GameID, TestMode);
        BannerView customBottomBanner = new BannerView(this, BannerID, new UnityBannerSize(320, 50));
        customBottomBanner.load();
        bannerAd.addView(customBottomBanner);

        loadInterstital();

        ImageView btnInDor = findViewById(R.id.btindor);
        ImageView btnOutDor = findViewById(R.id.btnoutdor);

        btnInDor.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Requests the interstitial and starts the next activity in the same tap; this
                // screen stays on the back stack.
                UnityAds.show(indor_outdoor4u.this, InterID);
                Intent intent = new Intent(indor_outdoor4u.this, select_body_5.class);
                startActivity(intent);
            }
        });

        btnOutDor.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UnityAds.show(indor_outdoor4u.this, InterID);
                Intent intent = new Intent(indor_outdoor4u.this, select_body_5.class);
                startActivity(intent);
            }
        });
    }

    /**
     * Example: if initialization finishes 2 s after this call, the isInitialized check fails and
     * the load waits for the retry at 5 s. If it takes longer than 5 s, the retry still loads
     * without checking.
     */
    private void loadInterstital() {
        if (UnityAds.isInitialized()) {
            UnityAds.load(InterID);
        } else {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    UnityAds.load(InterID);
                }
            }, 5000);
        }
    }
}
