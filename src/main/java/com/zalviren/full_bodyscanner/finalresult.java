/*
 * Shows the final result image with an ad banner and shows an interstitial 10 s after the screen
 * opens. The image is one of five drawables, img_0 to img_4, picked at random and looked up by
 * name through getResourceID, so it does not depend on any earlier choice or picked image.
 */
package com.zalviren.full_bodyscanner;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.unity3d.ads.UnityAds;
import com.unity3d.services.banners.BannerView;
import com.unity3d.services.banners.UnityBannerSize;

import java.util.Random;

public class finalresult extends AppCompatActivity {

    LinearLayout bannerAd;

    final Random random = new Random();
    String GameID = "4875611";
    String BannerID = "Banner_Android";
    String InterID = "Interstitial_Android";
    Boolean TestMode = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_finalresult);


        // Scheduled before initialize and loadInterstital run; the 10 s delay leaves time for both
        // to finish before show is called.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                UnityAds.show(finalresult.this, InterID);
            }
        }, 10000);

        bannerAd = findViewById(R.id.banner_ad);

        UnityAds.initialize(this, GameID, TestMode);
        BannerView BottomBanner = new BannerView(this, BannerID, new UnityBannerSize(320, 50));
        BottomBanner.load();
        bannerAd.addView(BottomBanner);

        loadInterstital();

        ImageView imageView = findViewById(R.id.image_result);
        // nextInt(5) yields 0 to 4, so the name runs from img_0 to img_4; for example, 3 gives
        // img_3.
        String imageLink = "img_" + random.nextInt(5);
        imageView.setImageDrawable(getResources().getDrawable(getResourceID(imageLink, "drawable", getApplicationContext())));
    }

    /**
     * getIdentifier returns 0 when no resource of that name and type exists in the app's package.
     * That case becomes an IllegalArgumentException instead of an invalid ID passed to
     * getDrawable.
     */
    protected static final int getResourceID(final String resName, final String resType, final Context ctx) {
        final int ResourceID = ctx.getResources().getIdentifier(resName, resType, ctx.getApplicationInfo().packageName);
        if (ResourceID == 0) {
            throw new IllegalArgumentException("No resource string found with name " + resName);
        } else {
            return ResourceID;
        }
    }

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
