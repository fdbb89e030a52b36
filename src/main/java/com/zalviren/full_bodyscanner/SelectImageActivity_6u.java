/*
 * Lets the user pick a gallery image and then opens ScanActivity7, with an ad banner and
 * interstitial on the screen. The click handler requests the interstitial and launches the picker.
 * onActivityResult continues only when the result carries this request code, succeeded and
 * returned data. The picked image is never read; only the fact that a pick happened is used.
 */
package com.zalviren.full_bodyscanner;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.unity3d.ads.UnityAds;
import com.unity3d.services.banners.BannerView;
import com.unity3d.services.banners.UnityBannerSize;

public class SelectImageActivity_6u extends AppCompatActivity {

    LinearLayoutCompat selectImage;
    /**
     * Request code that ties the gallery result back to this request in onActivityResult.
     */
    private static int RESULT_LOAD_IMAGE = 1;
    LinearLayout bannerAd;
    String GameID = "4875611";
    String BannerID = "Banner_Android";
    String InterID = "Interstitial_Android";
    Boolean TestMode = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_image4);
        selectImage = findViewById(R.id.selectImage);
        bannerAd = findViewById(R.id.banner_ad);

        UnityAds.initialize(this, GameID, TestMode);
        BannerView bottomBanner = new BannerView(this, BannerID, new UnityBannerSize(320, 50));
        bottomBanner.load();
        bannerAd.addView(bottomBanner);

        loadInterstital();

        selectImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The interstitial is requested and the picker started in the same tap, so the ad
                // and the picker open together.
                UnityAds.show(SelectImageActivity_6u.this, InterID);
                Intent galleryIntent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                startActivityForResult(galleryIntent, RESULT_LOAD_IMAGE);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick gives a result code other than RESULT_OK, or no data, so the user stays
        // on this screen.
        if (requestCode == RESULT_LOAD_IMAGE && resultCode == RESULT_OK && null != data) {

            Intent intent = new Intent(this, ScanActivity7.class);
            startActivity(intent);

        }
    }

    /**
     * Same deferred load as the other ad screens: load now if the SDK is initialized, otherwise
     * one unchecked retry after 5 s.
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
